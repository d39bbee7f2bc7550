/*
 * Holds the category fields of one autocomplete suggestion. Gson copies each value from the
 * snake_case key in its annotation into the matching camelCase field. The class only stores and
 * returns the values.
 */
package callme.co.in.models.AutoCompletesData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Record {

    /**
     * All six fields, the ids and the sub-category flag included, are kept as text. Any arithmetic
     * or yes/no use needs parsing by the caller, and a value missing from the response stays null.
     */
    @SerializedName("categoryid")
    @Expose
    private String categoryid;
    @SerializedName("category_name")
    @Expose
    private String categoryName;
    /**
     * This holds another category's id as given. The class does no lookup or check to confirm that
     * category exists.
     */
    @SerializedName("parent_category_id")
    @Expose
    private String parentCategoryId;
    @SerializedName("link_path")
    @Expose
    private String linkPath;
    /**
     * This is a String flag rather than a boolean, so the caller decides which text counts as
     * true.
     */
    @SerializedName("is_subcat")
    @Expose
    private String isSubcat;
    /**
     * This is stored unparsed, like the other ids, and is null when the key is absent.
     */
    @SerializedName("plan_city_id")
    @Expose
    private String planCityId;

    public String getCategoryid() {
        return categoryid;
    }

    public void setCategoryid(String categoryid) {
        this.categoryid = categoryid;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getParentCategoryId() {
        return parentCategoryId;
    }

    public void setParentCategoryId(String parentCategoryId) {
        this.parentCategoryId = parentCategoryId;
    }

    public String getLinkPath() {
        return linkPath;
    }

    public void setLinkPath(String linkPath) {
        this.linkPath = linkPath;
    }

    public String getIsSubcat() {
        return isSubcat;
    }

    public void setIsSubcat(String isSubcat) {
        this.isSubcat = isSubcat;
    }

    public String getPlanCityId() {
        return planCityId;
    }

    public void setPlanCityId(String planCityId) {
        this.planCityId = planCityId;
    }

}
