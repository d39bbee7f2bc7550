/*
 * Top-level shape of an autocomplete response, whose "advancesearch" array Gson turns into a list
 * of suggestion wrappers.
 */
package callme.co.in.models.AutoCompletesData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AutoCompleteData {

    /**
     * This stays null when the response lacks the key, so check it before iterating.
     */
    @SerializedName("advancesearch")
    @Expose
    private List<Advancesearch> advancesearch = null;

    public List<Advancesearch> getAdvancesearch() {
        return advancesearch;
    }

    public void setAdvancesearch(List<Advancesearch> advancesearch) {
        this.advancesearch = advancesearch;
    }

}
