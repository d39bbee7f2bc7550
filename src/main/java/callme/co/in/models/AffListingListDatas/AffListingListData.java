/*
 * Gson model of a listing response: a list of Listinglist entries, a list of per-area Areadatum
 * buckets and a total. Gson maps each JSON key named in @SerializedName onto its field. The plain
 * setters let code build one without any JSON.
 */
package callme.co.in.models.AffListingListDatas;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AffListingListData {

    @SerializedName("listinglist")
    @Expose
    private List<Listinglist> listinglist = null;

    @SerializedName("areadata")
    @Expose
    private List<Areadatum> areadata = null;

    /**
     * Boxed, so a response lacking the key leaves null rather than 0.
     */
    @SerializedName("totalresult")
    @Expose
    private Integer totalresult;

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
