/*
 * Gson model of one bucket grouped by top category: its id and name, a count and the lids string.
 * It shares the count and lids keys with the area bucket in AffListingListDatas but uses a
 * different grouping key.
 */
package callme.co.in.models.AffMerDatas;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Areadatum {

    @SerializedName("top_cat_id")
    @Expose
    private Integer topCatId;

    @SerializedName("count")
    @Expose
    private Integer count;

    @SerializedName("top_cat_name")
    @Expose
    private String topCatName;

    /**
     * Kept as one raw string; nothing here splits it.
     */
    @SerializedName("lids")
    @Expose
    private String lids;

    public Integer getTopCatId() {
        return topCatId;
    }

    public void setTopCatId(Integer topCatId) {
        this.topCatId = topCatId;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public String getTopCatName() {
        return topCatName;
    }

    public void setTopCatName(String topCatName) {
        this.topCatName = topCatName;
    }

    public String getLids() {
        return lids;
    }

    public void setLids(String lids) {
        this.lids = lids;
    }

}
