/*
 * Binds one element of ListingData's "topcatdata" array, mapping snake_case JSON keys such as
 * "top_cat_count" to camelCase fields through @SerializedName.
 */
package callme.co.in.models.ListingDataRecords;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Topcatdatum {
    /**
     * Boxed, so it is null when the key is absent and unboxing needs a check.
     */
    @SerializedName("top_cat_count")
    @Expose
    private Integer topCatCount;
    @SerializedName("top_cat_name")
    @Expose
    private String topCatName;

    @SerializedName("top_cat_id")
    @Expose
    private Integer topCatId;

    public Integer getTopCatId() {
        return topCatId;
    }

    public void setTopCatId(Integer topCatId) {
        this.topCatId = topCatId;
    }

    public Integer getTopCatCount() {
        return topCatCount;
    }

    public void setTopCatCount(Integer topCatCount) {
        this.topCatCount = topCatCount;
    }

    /**
     * Declared among the accessors but bound like the other fields, since Gson reads fields
     * regardless of where they sit in the class.
     */
    @SerializedName("top_cat_lids")
    @Expose
    private String topCatLids;

    public String getTopCatName() {
        return topCatName;
    }

    public void setTopCatName(String topCatName) {
        this.topCatName = topCatName;
    }

    public String getTopCatLids() {
        return topCatLids;
    }

    public void setTopCatLids(String topCatLids) {
        this.topCatLids = topCatLids;
    }

}
