/*
 * Binds one area entry of a listing response: an area id, its name, a count and a "lids" string.
 * ListingData collects these in its "areadata" list.
 */
package callme.co.in.models.ListingDataRecords;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Areadatum {

    @SerializedName("areaid")
    @Expose
    private Integer areaid;
    /**
     * Boxed, so it is null when absent; unbox it only after a null check.
     */
    @SerializedName("count")
    @Expose
    private Integer count;
    @SerializedName("areaname")
    @Expose
    private String areaname;
    /**
     * Kept as one String; nothing in this class splits or parses it.
     */
    @SerializedName("lids")
    @Expose
    private String lids;

    public Integer getAreaid() {
        return areaid;
    }

    public void setAreaid(Integer areaid) {
        this.areaid = areaid;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public String getAreaname() {
        return areaname;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    public String getLids() {
        return lids;
    }

    public void setLids(String lids) {
        this.lids = lids;
    }

}
