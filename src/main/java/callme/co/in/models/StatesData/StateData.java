/*
 * Gson parses the statelist array into Statelist entries, each wrapping one record. getStatelist
 * returns the list as parsed.
 */
package callme.co.in.models.StatesData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of statelist.
 */
public class StateData {

    @SerializedName("statelist")
    @Expose
    private List<Statelist> statelist;

    public List<Statelist> getStatelist() {
        return statelist;
    }
}
