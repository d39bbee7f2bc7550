/*
 * Holds one area entry as Gson reads it from JSON. The "error" and "record" keys fill the two
 * annotated fields, and the app sets a separate address model by hand.
 */
package callme.co.in.models.AreasData;

import callme.co.in.models.CommonAddressModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Arealist {
    @SerializedName("error")
    @Expose
    private Error error;

    @SerializedName("record")
    @Expose
    private Record record;

    private CommonAddressModel commonAddressModel;

    public CommonAddressModel getCommonAddressModel() {
        return commonAddressModel;
    }

    public void setCommonAddressModel(CommonAddressModel commonAddressModel) {
        this.commonAddressModel = commonAddressModel;
    }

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
