/*
 * Gson model of one area bucket in a listing response: its id and name, a count and the lids
 * string, each filled from the JSON key in its annotation.
 */
package callme.co.in.models.AffListingListDatas;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Areadatum {

    @SerializedName("count")
    @Expose
    private Integer count;
    /**
     * Kept as one raw string; nothing here splits or parses it.
     */
    @SerializedName("lids")
    @Expose
    private String lids;
    @SerializedName("areaname")
    @Expose
    private String areaname;

    /**
     * Integer here, while Record holds areaid as a String, so matching a bucket to a record needs
     * a conversion such as String.valueOf.
     */
    @SerializedName("areaid")
    @Expose
    private Integer areaid;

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
