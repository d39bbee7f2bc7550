/*
 * Gson model of a merchant listing response that holds Listinglist entries and Areadatum buckets
 * from this package. It has the same keys as AffListingListData minus totalresult, and here each
 * bucket is keyed by top category rather than by area.
 */
package callme.co.in.models.AffMerDatas;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AffMerData {

    @SerializedName("listinglist")
    @Expose
    private List<Listinglist> listinglist = null;

    @SerializedName("areadata")
    @Expose
    private List<Areadatum> areadata = null;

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

}
