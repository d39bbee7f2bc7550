/*
 * Top-level listing response: a total count plus three lists, namely the listings themselves,
 * per-area counts and per-top-category counts. Gson reads each list from its JSON array, and
 * Listinglist, Areadatum and Topcatdatum bind the elements.
 */
package callme.co.in.models.ListingDataRecords;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListingData {
    @SerializedName("totalresult")
    @Expose
    private Integer totalresult;
    /**
     * The explicit null means a reply without this key leaves the list null, not empty, so callers
     * must check before iterating. The same holds for the other two lists.
     */
    @SerializedName("listinglist")
    @Expose
    private List<Listinglist> listinglist = null;
    @SerializedName("areadata")
    @Expose
    private List<Areadatum> areadata = null;
    @SerializedName("topcatdata")
    @Expose
    private List<Topcatdatum> topcatdata = null;

    public List<Topcatdatum> getTopcatdata() {
        return topcatdata;
    }

    public void setTopcatdata(List<Topcatdatum> topcatdata) {
        this.topcatdata = topcatdata;
    }

    public List<Listinglist> getListinglist() {
        return listinglist;
    }

    public void setListinglist(List<Listinglist> listinglist) {
        this.listinglist = listinglist;
    }

    public List<Areadatum> getAreadata() {
        return areadata;
    }

    public void setAreadata(List<Areadatum> areadata) {
        this.areadata = areadata;
    }

    public Integer getTotalresult() {
        return totalresult;
    }

    public void setTotalresult(Integer totalresult) {
        this.totalresult = totalresult;
    }

}
