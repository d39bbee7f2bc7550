/*
 * Status block for client replies. Unlike the error classes in the other model packages, it
 * carries a Boolean under "records" instead of an Integer "rowcount".
 */
package callme.co.in.models.ClientsData;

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
     * A Boolean wrapper has three states: true, false, or null when the key is missing.
     */
    @SerializedName("records")
    @Expose
    private Boolean records;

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

    public Boolean getRecords() {
        return records;
    }

    public void setRecords(Boolean records) {
        this.records = records;
    }
}
