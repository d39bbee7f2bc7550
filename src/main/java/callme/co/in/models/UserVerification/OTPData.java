package callme.co.in.models.UserVerification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of verifyotp: the client that holds the verified mobile, or 0 for a new number.
 */
public class OTPData {

    /**
     * Boxed: 0 marks an unregistered mobile, and null means the key was missing.
     */
    @SerializedName("clientid")
    @Expose
    private Integer clientid;

    @SerializedName("mobile")
    @Expose
    private String mobile;

    public Integer getClientid() {
        return clientid;
    }

    public String getMobile() {
        return mobile;
    }
}
