/*
 * Gson model of a single listing's details: identity, status flags, contact numbers, address
 * parts, location ids and names, rating figures and search relevance values. Gson fills every
 * field from the JSON key in its @SerializedName. Every field also carries @Expose, so a Gson
 * built to require @Expose still reads them all. Listinglist in both model packages holds one of
 * these. The getters and setters only read and write their field.
 */
package callme.co.in.models.AffMerDatas;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Record {

    /**
     * Kept as a String, so ids compare with equals and keep any leading zeros the server sends.
     */
    @SerializedName("listingmasterid")
    @Expose
    private String listingmasterid;

    @SerializedName("listingname")
    @Expose
    private String listingname;

    @SerializedName("aboutlisting")
    @Expose
    private String aboutlisting;

    /**
     * The is_* flags arrive as Strings, so callers must compare their text. By contrast, isfav and
     * isaffmerchant are Integers.
     */
    @SerializedName("is_active")
    @Expose
    private String isActive;

    @SerializedName("is_paid")
    @Expose
    private String isPaid;

    @SerializedName("is_publish")
    @Expose
    private String isPublish;

    @SerializedName("is_private")
    @Expose
    private String isPrivate;

    @SerializedName("is_verified")
    @Expose
    private String isVerified;

    /**
     * Boxed Integer, so an absent key gives null, and unboxing it into an int would then throw
     * NullPointerException.
     */
    @SerializedName("isfav")
    @Expose
    private Integer isfav;

    /**
     * recommended_flag and recommended_title are Strings, and nothing here requires the title to
     * be set when the flag is.
     */
    @SerializedName("recommended_flag")
    @Expose
    private String recommendedFlag;

    @SerializedName("recommended_title")
    @Expose
    private String recommendedTitle;

    /**
     * Raw string; nothing here limits it to a fixed set of values.
     */
    @SerializedName("search_type")
    @Expose
    private String searchType;

    /**
     * address, address2 and landmark are separate free-text parts, and nothing here joins them.
     */
    @SerializedName("address")
    @Expose
    private String address;

    @SerializedName("address2")
    @Expose
    private String address2;

    @SerializedName("landmark")
    @Expose
    private String landmark;

    /**
     * Typed Object, so Gson stores whatever JSON it finds: a string stays a String, a number
     * becomes a Double, an object a LinkedTreeMap, an array a List, and null stays null.
     */
    @SerializedName("website")
    @Expose
    private Object website;

    /**
     * mobile, mobile2, stdcode and landline1 are separate raw strings, and nothing here joins or
     * formats them.
     */
    @SerializedName("mobile")
    @Expose
    private String mobile;

    @SerializedName("mobile2")
    @Expose
    private String mobile2;

    @SerializedName("stdcode")
    @Expose
    private String stdcode;

    @SerializedName("landline1")
    @Expose
    private String landline1;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("zipcode")
    @Expose
    private String zipcode;

    /**
     * The location names sit beside the matching id fields further down, and the two are set
     * independently.
     */
    @SerializedName("countryname")
    @Expose
    private String countryname;

    @SerializedName("statename")
    @Expose
    private String statename;

    @SerializedName("cityname")
    @Expose
    private String cityname;

    @SerializedName("areaname")
    @Expose
    private String areaname;

    /**
     * String held apart from listingmasterid, and nothing here links the two.
     */
    @SerializedName("uniqueid")
    @Expose
    private String uniqueid;

    /**
     * ratingcount and totalrrcount are Strings while avgrating is an Integer, so sums or
     * comparisons need Integer.parseInt on the first two.
     */
    @SerializedName("ratingcount")
    @Expose
    private String ratingcount;

    @SerializedName("totalrrcount")
    @Expose
    private String totalrrcount;

    /**
     * Gson reads this with an int parser, so a fractional JSON value such as 4.5 fails
     * deserialization instead of rounding.
     */
    @SerializedName("avgrating")
    @Expose
    private Integer avgrating;

    @SerializedName("isaffmerchant")
    @Expose
    private Integer isaffmerchant;

    /**
     * listingphones is one more raw string next to the individual phone fields, and nothing here
     * keeps them in step.
     */
    @SerializedName("listingphones")
    @Expose
    private String listingphones;

    /**
     * The location ids are Strings here, whereas the area bucket in AffListingListDatas holds
     * areaid as an Integer.
     */
    @SerializedName("countryid")
    @Expose
    private String countryid;

    @SerializedName("stateid")
    @Expose
    private String stateid;

    @SerializedName("cityid")
    @Expose
    private String cityid;

    @SerializedName("areaid")
    @Expose
    private String areaid;

    /**
     * Separate from areaid; both are set independently, and nothing here checks that they agree.
     */
    @SerializedName("areamasterid")
    @Expose
    private String areamasterid;
    /**
     * Boxed, so null when absent; nothing here ties it to the entry's place in the list.
     */
    @SerializedName("position")
    @Expose
    private Integer position;

    /**
     * Raw string; nothing here validates or builds it.
     */
    @SerializedName("url")
    @Expose
    private String url;

    /**
     * Both relevance values are kept as Strings, so parse them before sorting by number, since
     * text order puts "10" before "9".
     */
    @SerializedName("relevance_boolean")
    @Expose
    private String relevanceBoolean;

    @SerializedName("relevance_natural")
    @Expose
    private String relevanceNatural;

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public String getListingmasterid() {
        return listingmasterid;
    }

    public void setListingmasterid(String listingmasterid) {
        this.listingmasterid = listingmasterid;
    }

    public String getListingname() {
        return listingname;
    }

    public void setListingname(String listingname) {
        this.listingname = listingname;
    }

    public String getRecommendedFlag() {
        return recommendedFlag;
    }

    public void setRecommendedFlag(String recommendedFlag) {
        this.recommendedFlag = recommendedFlag;
    }

    public String getRecommendedTitle() {
        return recommendedTitle;
    }

    public void setRecommendedTitle(String recommendedTitle) {
        this.recommendedTitle = recommendedTitle;
    }

    public String getSearchType() {
        return searchType;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public String getAreamasterid() {
        return areamasterid;
    }

    public void setAreamasterid(String areamasterid) {
        this.areamasterid = areamasterid;
    }

    public Integer getAvgrating() {
        return avgrating;
    }

    public void setAvgrating(Integer avgrating) {
        this.avgrating = avgrating;
    }

    public String getRatingcount() {
        return ratingcount;
    }

    public void setRatingcount(String ratingcount) {
        this.ratingcount = ratingcount;
    }

    public String getListingphones() {
        return listingphones;
    }

    public void setListingphones(String listingphones) {
        this.listingphones = listingphones;
    }

    public String getUniqueid() {
        return uniqueid;
    }

    public void setUniqueid(String uniqueid) {
        this.uniqueid = uniqueid;
    }

    public String getCountryid() {
        return countryid;
    }

    public void setCountryid(String countryid) {
        this.countryid = countryid;
    }

    public String getStateid() {
        return stateid;
    }

    public void setStateid(String stateid) {
        this.stateid = stateid;
    }

    public String getCityid() {
        return cityid;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

    public String getAreaid() {
        return areaid;
    }

    public void setAreaid(String areaid) {
        this.areaid = areaid;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    /**
     * Returns the raw Object, so check its runtime type with instanceof before casting, since it
     * may be a String, Double, map, list or null.
     */
    public Object getWebsite() {
        return website;
    }

    public void setWebsite(Object website) {
        this.website = website;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile2() {
        return mobile2;
    }

    public void setMobile2(String mobile2) {
        this.mobile2 = mobile2;
    }

    public String getStdcode() {
        return stdcode;
    }

    public void setStdcode(String stdcode) {
        this.stdcode = stdcode;
    }

    public String getLandline1() {
        return landline1;
    }

    public void setLandline1(String landline1) {
        this.landline1 = landline1;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public String getAboutlisting() {
        return aboutlisting;
    }

    public void setAboutlisting(String aboutlisting) {
        this.aboutlisting = aboutlisting;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public String getIsPaid() {
        return isPaid;
    }

    public void setIsPaid(String isPaid) {
        this.isPaid = isPaid;
    }

    public String getIsPublish() {
        return isPublish;
    }

    public void setIsPublish(String isPublish) {
        this.isPublish = isPublish;
    }

    public String getIsPrivate() {
        return isPrivate;
    }

    public void setIsPrivate(String isPrivate) {
        this.isPrivate = isPrivate;
    }

    public String getIsVerified() {
        return isVerified;
    }

    public void setIsVerified(String isVerified) {
        this.isVerified = isVerified;
    }

    /**
     * Returns the boxed value as stored, so compare it with equals or unbox it only after a null
     * check.
     */
    public Integer getIsfav() {
        return isfav;
    }

    public void setIsfav(Integer isfav) {
        this.isfav = isfav;
    }

    public Integer getIsaffmerchant() {
        return isaffmerchant;
    }

    public void setIsaffmerchant(Integer isaffmerchant) {
        this.isaffmerchant = isaffmerchant;
    }

    public String getTotalrrcount() {
        return totalrrcount;
    }

    public void setTotalrrcount(String totalrrcount) {
        this.totalrrcount = totalrrcount;
    }

    public String getCountryname() {
        return countryname;
    }

    public void setCountryname(String countryname) {
        this.countryname = countryname;
    }

    public String getStatename() {
        return statename;
    }

    public void setStatename(String statename) {
        this.statename = statename;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public String getAreaname() {
        return areaname;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRelevanceBoolean() {
        return relevanceBoolean;
    }

    public void setRelevanceBoolean(String relevanceBoolean) {
        this.relevanceBoolean = relevanceBoolean;
    }

    public String getRelevanceNatural() {
        return relevanceNatural;
    }

    public void setRelevanceNatural(String relevanceNatural) {
        this.relevanceNatural = relevanceNatural;
    }

}
