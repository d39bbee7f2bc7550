/*
 * Wraps the new-client reply, whose array sits under the JSON key "New client". That key cannot be
 * a Java identifier, so @SerializedName maps it to newClient, which stays null when the key is
 * absent.
 */
package callme.co.in.models.NewClientsData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewClientData {
    @SerializedName("New client")
    @Expose
    private List<NewClient> newClient = null;

    public List<NewClient> getNewClient() {
        return newClient;
    }

    public void setNewClient(List<NewClient> newClient) {
        this.newClient = newClient;
    }

}
