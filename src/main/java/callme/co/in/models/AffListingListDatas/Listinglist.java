/*
 * Gson model of one listing entry: a nextids string, the Record payload and an Error block. It
 * reuses the Record from AffMerDatas, while Error binds to this package's own class.
 */
package callme.co.in.models.AffListingListDatas;

import callme.co.in.models.AffMerDatas.Record;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Listinglist {

    @SerializedName("nextids")
    @Expose
    private String nextids;

    @SerializedName("record")
    @Expose
    private Record record;

    /**
     * A same-package type takes precedence over java.lang.Error, so this is the
     * AffListingListDatas model.
     */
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
