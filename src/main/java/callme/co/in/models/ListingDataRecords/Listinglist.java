/*
 * Binds one element of ListingData's "listinglist" array: a listing record, its own error block
 * and a "nextids" string.
 */
package callme.co.in.models.ListingDataRecords;

import callme.co.in.models.AffMerDatas.Record;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Listinglist {
    /**
     * Held as one String; nothing here splits it.
     */
    @SerializedName("nextids")
    @Expose
    private String nextids;

    /**
     * The listing record that AffMerDatas holds, not CitiesData.Record.
     */
    @SerializedName("record")
    @Expose
    private Record record;
    /**
     * Resolves to ListingDataRecords.Error from this package, while the record type comes from
     * AffMerDatas through the import.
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
