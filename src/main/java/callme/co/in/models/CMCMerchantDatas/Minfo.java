/*
 * Holds the merchant details nested under "minfo". Gson fills each field from its snake_case key.
 * Every value, including the ids, the balance, the points and the date, is stored as a String
 * exactly as sent.
 */
package callme.co.in.models.CMCMerchantDatas;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Minfo {

    /**
     * This row id sits beside the listing and merchant ids. All three stay text and are never
     * compared or validated here.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("listingmaster_id")
    @Expose
    private String listingmasterId;
    @SerializedName("merchant_id")
    @Expose
    private String merchantId;
    /**
     * Balance and points are text, not numbers. Totals or comparisons need parsing first, and that
     * parsing must cope with null when the key is absent.
     */
    @SerializedName("cr_balance")
    @Expose
    private String crBalance;
    @SerializedName("deal_points")
    @Expose
    private String dealPoints;
    /**
     * This active state is a string flag, so any caller test on it compares text.
     */
    @SerializedName("is_active")
    @Expose
    private String isActive;
    /**
     * The date is kept as the raw string from the response. The class applies no date format or
     * parsing.
     */
    @SerializedName("date_added")
    @Expose
    private String dateAdded;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getListingmasterId() {
        return listingmasterId;
    }

    public void setListingmasterId(String listingmasterId) {
        this.listingmasterId = listingmasterId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getCrBalance() {
        return crBalance;
    }

    public void setCrBalance(String crBalance) {
        this.crBalance = crBalance;
    }

    public String getDealPoints() {
        return dealPoints;
    }

    public void setDealPoints(String dealPoints) {
        this.dealPoints = dealPoints;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public String getDateAdded() {
        return dateAdded;
    }

    public void setDateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

}
