/*
 * Gson target for the area list answer. arealist is null when the key is absent, which
 * AddressListActivity treats as an error.
 */
package callme.co.in.models.AreasData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of arealist.
 */
public class AreaData {

    @SerializedName("arealist")
    @Expose
    private List<Arealist> arealist;

    public List<Arealist> getArealist() {
        return arealist;
    }
}
