/*
 * Holds one keyword entry: a number, a name, a short description and a URL, each copied by Gson
 * from its annotated key.
 */
package callme.co.in.models.CategoriesData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Record {

    /**
     * The keyword number is stored as a String, so ordering or arithmetic on it needs parsing. It
     * is null when the key is absent.
     */
    @SerializedName("keywordno")
    @Expose
    private String keywordno;
    @SerializedName("keywordname")
    @Expose
    private String keywordname;
    @SerializedName("shortdescription")
    @Expose
    private String shortdescription;
    /**
     * The URL text is kept exactly as received, with no parsing or check on its form.
     */
    @SerializedName("url")
    @Expose
    private String url;

    public String getKeywordno() {
        return keywordno;
    }

    public void setKeywordno(String keywordno) {
        this.keywordno = keywordno;
    }

    public String getKeywordname() {
        return keywordname;
    }

    public void setKeywordname(String keywordname) {
        this.keywordname = keywordname;
    }

    public String getShortdescription() {
        return shortdescription;
    }

    public void setShortdescription(String shortdescription) {
        this.shortdescription = shortdescription;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
