/*
 * Carries the status block of a city response as three Gson-bound keys.
 */
package callme.co.in.models.CitiesData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Error {

    /**
     * Kept as a String rather than a boolean, so callers must compare its text.
     */
    @SerializedName("iserror")
    @Expose
    private String iserror;
    @SerializedName("errordescription")
    @Expose
    private String errordescription;
    /**
     * This boxed Integer stays null when the key is missing from the JSON, so unboxing it without
     * a check throws NullPointerException.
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
