/*
 * Binds one city entry from the "record" key of a city response. Every field, numbers and flags
 * included, is kept as a String exactly as it appears in the JSON.
 */
package callme.co.in.models.CitiesData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Record {

    /**
     * Identifiers stay strings, so numeric comparison or sorting needs a parse first; as text,
     * "10" sorts before "9".
     */
    @SerializedName("stateno")
    @Expose
    private String stateno;
    @SerializedName("cityno")
    @Expose
    private String cityno;
    @SerializedName("cityname")
    @Expose
    private String cityname;
    /**
     * Like isused, this is a flag held as text, and a missing key leaves it null rather than
     * false.
     */
    @SerializedName("citydefault")
    @Expose
    private String citydefault;
    @SerializedName("citynameslug")
    @Expose
    private String citynameslug;
    @SerializedName("isused")
    @Expose
    private String isused;
    public String getStateno() {
        return stateno;
    }

    public void setStateno(String stateno) {
        this.stateno = stateno;
    }


    public String getCityno() {
        return cityno;
    }

    public void setCityno(String cityno) {
        this.cityno = cityno;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public String getCitydefault() {
        return citydefault;
    }

    public void setCitydefault(String citydefault) {
        this.citydefault = citydefault;
    }

    public String getCitynameslug() {
        return citynameslug;
    }

    public void setCitynameslug(String citynameslug) {
        this.citynameslug = citynameslug;
    }

    public String getIsused() {
        return isused;
    }

    public void setIsused(String isused) {
        this.isused = isused;
    }

}
