/*
 * Holds a merchant response's data: two text values under "mname" and "linfo", and a nested
 * "minfo" object that Gson parses into Minfo.
 */
package callme.co.in.models.CMCMerchantDatas;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("mname")
    @Expose
    private String mname;
    @SerializedName("linfo")
    @Expose
    private String linfo;
    /**
     * This is null if the response omits "minfo", so check it before reading its fields.
     */
    @SerializedName("minfo")
    @Expose
    private Minfo minfo;

    public String getMname() {
        return mname;
    }

    public void setMname(String mname) {
        this.mname = mname;
    }

    public String getLinfo() {
        return linfo;
    }

    public void setLinfo(String linfo) {
        this.linfo = linfo;
    }

    public Minfo getMinfo() {
        return minfo;
    }

    public void setMinfo(Minfo minfo) {
        this.minfo = minfo;
    }

}
