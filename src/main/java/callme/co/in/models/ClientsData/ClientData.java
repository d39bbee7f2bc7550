/*
 * Holds the clientdetails array that Gson parses from the server's answer. getClientDetails
 * returns that list as parsed, or null if the key was missing.
 */
package callme.co.in.models.ClientsData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of getClientdetails and editClientprofile.
 */
public class ClientData {

    @SerializedName("clientdetails")
    @Expose
    private List<ClientDetail> clientDetails;

    public List<ClientDetail> getClientDetails() {
        return clientDetails;
    }
}
