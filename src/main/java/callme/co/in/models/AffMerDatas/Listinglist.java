/*
 * Gson model of one listing entry that pairs a nextids string with its Record and Error block.
 * Both types resolve to this package, and AffListingListDatas.Listinglist reuses the same Record.
 */
package callme.co.in.models.AffMerDatas;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Listinglist {

    /**
     * Raw string; nothing here parses it.
     */
    @SerializedName("nextids")
    @Expose
    private String nextids;

    @SerializedName("record")
    @Expose
    private Record record;

    @SerializedName("error")
    @Expose
    private Error error;

    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }

    public String getNextids() {
        return nextids;
    }

    public void setNextids(String nextids) {
        this.nextids = nextids;
    }

    public Record getRecord() {
        return record;
    }

    public void setRecord(Record record) {
        this.record = record;
    }
}
