package callme.co.in.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of uploadprofilepic: status is "success" or "failed"; profileimg is the stored picture's address.
 */
public class ImageUploadResponse {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("profileimg")
    @Expose
    private String profileimg;

    /**
     * Returned as sent. Compare it with the text "success", and allow for null when the key is
     * missing.
     */
    public String getStatus() {
        return status;
    }

    public String getProfileimg() {
        return profileimg;
    }
}
