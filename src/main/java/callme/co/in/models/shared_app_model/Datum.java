/*
 * Gson fills a referred client's fields from the getappreferences data. A static DiffUtil callback
 * lets a list adapter decide which rows to keep, move or redraw when a new list arrives. Identity
 * rests on clientid alone, while content equality compares toString text that joins every field.
 * Any new field that should trigger a redraw must therefore be added to toString.
 */
package callme.co.in.models.shared_app_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

/**
 * One referred client.
 */
public class Datum {

    /** Two entries are the same client when their ids match, and unchanged when every field matches. */
    public static final DiffUtil.ItemCallback<Datum> itemCallback = new DiffUtil.ItemCallback<Datum>() {
        @Override
        public boolean areItemsTheSame(@NonNull Datum oldItem, @NonNull Datum newItem) {
            // Objects.equals treats two null ids as equal, so entries that lack a clientid are all
            // matched as the same item.
            return Objects.equals(oldItem.clientid, newItem.clientid);
        }

        @Override
        public boolean areContentsTheSame(@NonNull Datum oldItem, @NonNull Datum newItem) {
            // DiffUtil only calls this for pairs that areItemsTheSame matched. A false result
            // makes the adapter rebind that row.
            return Objects.equals(oldItem.toString(), newItem.toString());
        }
    };

    @SerializedName("clientid")
    @Expose
    private String clientid;

    @SerializedName("firstname")
    @Expose
    private String firstname;

    @SerializedName("lastname")
    @Expose
    private String lastname;

    @SerializedName("mobile")
    @Expose
    private String mobile;

    @SerializedName("city_name")
    @Expose
    private String cityName;

    @SerializedName("state_name")
    @Expose
    private String stateName;

    @SerializedName("pvc")
    @Expose
    private String pvc;

    @SerializedName("aff_id")
    @Expose
    private String affId;

    @SerializedName("rpv")
    @Expose
    private String rpv;

    public String getClientid() {
        return clientid;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCityName() {
        return cityName;
    }

    public String getStateName() {
        return stateName;
    }

    public String getPvc() {
        return pvc;
    }

    public String getAffId() {
        return affId;
    }

    public String getRpv() {
        return rpv;
    }

    @NonNull
    @Override
    public String toString() {
        // Fields are joined in a fixed order with single spaces, and an unset field appears as the
        // word null. For example, id 7, first name A and the rest unset give "7 A null null null
        // null null null null".
        return clientid + " " + firstname + " " + lastname + " " + mobile + " " + cityName + " " + stateName
                + " " + pvc + " " + affId + " " + rpv;
    }
}
