/*
 * Gson fills email from the data object of isAffiliateExistsJson's answer, and getEmail returns it
 * unchanged.
 */
package callme.co.in.models.IsAffMerExists;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The affiliate's details.
 */
public class Data {

    @SerializedName("email")
    @Expose
    private String email;

    public String getEmail() {
        return email;
    }
}
