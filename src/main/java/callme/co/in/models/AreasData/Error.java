/*
 * Maps the status block of an areas response: a flag, a description and a row count, each filled
 * from the JSON key named in its annotation.
 */
package callme.co.in.models.AreasData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * This class shares its simple name with java.lang.Error. Inside this package the name resolves to
 * this class, so here it means a status block, not a throwable.
 */
public class Error {

    /**
     * The flag arrives as text rather than a boolean, so any check on it is a string comparison.
     */
    @SerializedName("iserror")
    @Expose
    private String iserror;
    @SerializedName("errordescription")
    @Expose
    private String errordescription;
    /**
     * This is boxed, so a response without "rowcount" leaves it null instead of zero, and unboxing
     * it unchecked would throw.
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
