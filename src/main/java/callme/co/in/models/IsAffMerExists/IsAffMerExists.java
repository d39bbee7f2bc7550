/*
 * Gson parses the success flag and the nested data object. success is a boxed Boolean, so it stays
 * null when the key is missing and must be checked before unboxing.
 */
package callme.co.in.models.IsAffMerExists;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of isAffiliateExistsJson.
 */
public class IsAffMerExists {

    @SerializedName("success")
    @Expose
    private Boolean success;

    @SerializedName("data")
    @Expose
    private Data data;

    public Boolean getSuccess() {
        return success;
    }

    public Data getData() {
        return data;
    }
}
