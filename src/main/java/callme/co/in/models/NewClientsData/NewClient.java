package callme.co.in.models.NewClientsData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of newclient's answer: the new client's number, or an error.
 */
public class NewClient {

    @SerializedName("error")
    @Expose
    private Error error;

    @SerializedName("clientno")
    @Expose
    private Integer clientno;

    public Error getError() {
        return error;
    }

    /**
     * Boxed Integer, null when the entry has no clientno key. Check it before unboxing.
     */
    public Integer getClientno() {
        return clientno;
    }
}
