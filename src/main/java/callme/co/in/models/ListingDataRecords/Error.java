/*
 * Status block for listing replies. Its keys match the CitiesData and NewClientsData error
 * classes, but it is a separate type, so one cannot be assigned to another.
 */
package callme.co.in.models.ListingDataRecords;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Error {
    /**
     * A String flag, so it is compared as text.
     */
    @SerializedName("iserror")
    @Expose
    private String iserror;
    @SerializedName("errordescription")
    @Expose
    private String errordescription;
    /**
     * This Integer wrapper is null when the key is missing, not zero.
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
