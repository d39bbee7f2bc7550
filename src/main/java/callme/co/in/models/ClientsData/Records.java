/*
 * Gson fills each field of a client's profile from the JSON key named in its SerializedName
 * annotation. The getters only read those values back; with no setters, the object is only ever
 * filled by parsing.
 */
package callme.co.in.models.ClientsData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A client's stored profile.
 */
public class Records {

    @SerializedName("firstname")
    @Expose
    private String firstname;

    @SerializedName("lastname")
    @Expose
    private String lastname;

    @SerializedName("mobile")
    @Expose
    private String mobile;

    @SerializedName("email")
    @Expose
    private String email;

    /**
     * State, city and area each come as a number paired with a display name. The getters keep the
     * two apart, so a caller that needs both must read both.
     */
    @SerializedName("stateno")
    @Expose
    private String stateno;

    @SerializedName("statename")
    @Expose
    private String statename;

    /**
     * Numbers such as cityno arrive as strings, so callers compare or parse them as text. Any key
     * missing from the reply leaves its field null.
     */
    @SerializedName("cityno")
    @Expose
    private String cityno;

    @SerializedName("city")
    @Expose
    private String city;

    @SerializedName("area")
    @Expose
    private String area;

    @SerializedName("areano")
    @Expose
    private String areano;

    @SerializedName("gender")
    @Expose
    private String gender;

    @SerializedName("profileurl")
    @Expose
    private String profileurl;

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getStateno() {
        return stateno;
    }

    public String getStatename() {
        return statename;
    }

    public String getCityno() {
        return cityno;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getAreano() {
        return areano;
    }

    public String getGender() {
        return gender;
    }

    public String getProfileurl() {
        return profileurl;
    }
}
