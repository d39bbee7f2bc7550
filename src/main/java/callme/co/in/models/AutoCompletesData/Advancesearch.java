/*
 * Wraps one autocomplete suggestion as a status block under "error" and the category details under
 * "record". Both types come from this package.
 */
package callme.co.in.models.AutoCompletesData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Advancesearch {

    /**
     * This resolves to this package's Error class, not java.lang.Error, because same-package types
     * win over java.lang names.
     */
    @SerializedName("error")
    @Expose
    private Error error;
    @SerializedName("record")
    @Expose
    private Record record;

    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }

    public Record getRecord() {
        return record;
    }

    public void setRecord(Record record) {
        this.record = record;
    }

}
