/*
 * Gson parses the records array into card Record objects. getRecords returns that list, or null
 * when the key is absent.
 */
package callme.co.in.models.VCardDatas;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of getVcardListingJson.
 */
public class VCardData {

    @SerializedName("records")
    @Expose
    private List<Record> records;

    public List<Record> getRecords() {
        return records;
    }
}
