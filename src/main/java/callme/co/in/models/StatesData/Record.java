/*
 * Gson fills the state's number and name from stateno and statename. Both stay strings, and the
 * getters return them unchanged, or null when they are missing.
 */
package callme.co.in.models.StatesData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One state.
 */
public class Record {

    @SerializedName("stateno")
    @Expose
    private String stateno;

    @SerializedName("statename")
    @Expose
    private String statename;

    public String getStateno() {
        return stateno;
    }

    public String getStatename() {
        return statename;
    }
}
