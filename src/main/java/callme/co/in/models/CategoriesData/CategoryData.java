/*
 * Top-level shape of a category response. Its "keywordlist" array becomes a list of keyword
 * wrappers.
 */
package callme.co.in.models.CategoriesData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryData {

    /**
     * This remains null when the key is missing, so check it before iterating.
     */
    @SerializedName("keywordlist")
    @Expose
    private List<Keywordlist> keywordlist = null;

    public List<Keywordlist> getKeywordlist() {
        return keywordlist;
    }

    public void setKeywordlist(List<Keywordlist> keywordlist) {
        this.keywordlist = keywordlist;
    }

}
