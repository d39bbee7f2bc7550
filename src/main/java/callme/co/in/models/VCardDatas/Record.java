/*
 * Holds one card's listing id, name, paid flag and two URLs. It is filled either by Gson from the
 * records of getVcardListingJson or directly through the constructor, and the getters return the
 * values unchanged.
 */
package callme.co.in.models.VCardDatas;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One listing's digital visiting card.
 */
public class Record {

    @SerializedName("listingmaster_id")
    @Expose
    private String listingmasterId;

    @SerializedName("listingname")
    @Expose
    private String listingname;

    /**
     * Kept as text rather than a boolean, so the paid flag is whatever string the server sends.
     */
    @SerializedName("ispaidpackage")
    @Expose
    private String ispaidpackage;

    /**
     * virtual_url and download_url are mapped separately, so either one can be null without the
     * other.
     */
    @SerializedName("virtual_url")
    @Expose
    private String virtualUrl;

    @SerializedName("download_url")
    @Expose
    private String downloadUrl;

    public Record(String listingmasterId, String listingname, String ispaidpackage, String virtualUrl, String downloadUrl) {
        this.listingmasterId = listingmasterId;
        this.listingname = listingname;
        this.ispaidpackage = ispaidpackage;
        this.virtualUrl = virtualUrl;
        this.downloadUrl = downloadUrl;
    }

    public String getListingmasterId() {
        return listingmasterId;
    }

    public String getListingname() {
        return listingname;
    }

    public String getIspaidpackage() {
        return ispaidpackage;
    }

    public String getVirtualUrl() {
        return virtualUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
