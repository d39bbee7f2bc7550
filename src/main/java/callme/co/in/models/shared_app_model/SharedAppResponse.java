package callme.co.in.models.shared_app_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of getappreferences: the clients that a client referred.
 */
public class SharedAppResponse {

    /**
     * Null when data is absent. Otherwise the list keeps the order of the JSON array.
     */
    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }
}
