/*
 * Gson model of an error block: a flag string, a description and a row count, the same shape as
 * the AffListingListDatas Error. Here too the name shadows java.lang.Error inside the package.
 */
package callme.co.in.models.AffMerDatas;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Error {

    @SerializedName("iserror")
    @Expose
    private String iserror;

    @SerializedName("errordescription")
    @Expose
    private String errordescription;

    /**
     * Boxed, so it is null when the key is absent.
     */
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
