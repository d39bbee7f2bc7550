/*
 * Wraps the record object of one statelist entry. getRecord returns it, or null when the entry has
 * none.
 */
package callme.co.in.models.StatesData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of statelist.
 */
public class Statelist {

    @SerializedName("record")
    @Expose
    private Record record;

    public Record getRecord() {
        return record;
    }
}
