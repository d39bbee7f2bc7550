/*
 * One area as Gson reads it: id and name as strings from areano and areaname, each null if absent.
 * The default Gson that ApiClient uses ignores @Expose.
 */
package callme.co.in.models.AreasData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One area of a city.
 */
public class Record {

    @SerializedName("areano")
    @Expose
    private String areano;

    @SerializedName("areaname")
    @Expose
    private String areaname;

    public String getAreano() {
        return areano;
    }

    public String getAreaname() {
        return areaname;
    }
}
