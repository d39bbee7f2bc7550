/*
 * Gson model of the error block attached to a listing entry: a flag, a description and a row
 * count. Inside this package the simple name Error resolves to this class and shadows
 * java.lang.Error.
 */
package callme.co.in.models.AffListingListDatas;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Error {

    /**
     * A String, not a boolean, so callers compare its text rather than testing it directly.
     */
    @SerializedName("iserror")
    @Expose
    private String iserror;

    @SerializedName("errordescription")
    @Expose
    private String errordescription;

    @SerializedName("rowcount")
    @Expose
    private Integer rowcount;

    public String getIserror() {
        return iserror;
    }

    public void setIserror(String iserror) {
        this.iserror = iserror;
    }

    public String getErrordescription() {
        return errordescription;
    }

    public void setErrordescription(String errordescription) {
        this.errordescription = errordescription;
    }

    public Integer getRowcount() {
        return rowcount;
    }

    public void setRowcount(Integer rowcount) {
        this.rowcount = rowcount;
    }
}
