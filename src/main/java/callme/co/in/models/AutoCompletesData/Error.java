/*
 * Maps the status block of an autocomplete response: an error flag, a description and a row count,
 * each read from its annotated JSON key.
 */
package callme.co.in.models.AutoCompletesData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Within this package the name Error refers to this class, not java.lang.Error, so fields typed
 * Error here are plain data holders.
 */
public class Error {

    /**
     * The flag is a String, not a boolean, so tests on it compare text.
     */
    @SerializedName("iserror")
    @Expose
    private String iserror;
    @SerializedName("errordescription")
    @Expose
    private String errordescription;
    /**
     * Because this is an Integer, an absent "rowcount" gives null rather than 0, so check it
     * before unboxing.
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
