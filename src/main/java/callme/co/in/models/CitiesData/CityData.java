/*
 * Gson maps the server's citylist array onto this holder, and getCitylist returns the parsed list,
 * or null when the key is absent.
 */
package callme.co.in.models.CitiesData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of citylist.
 */
public class CityData {

    @SerializedName("citylist")
    @Expose
    private List<Citylist> citylist;

    public List<Citylist> getCitylist() {
        return citylist;
    }
}
