/*
 * Holds a parsed city response: Gson fills the "error" and "record" keys, while the address model
 * is set from code. Within this package, Error means the sibling class, not java.lang.Error.
 */
package callme.co.in.models.CitiesData;

import callme.co.in.models.CommonAddressModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Citylist {
    private CommonAddressModel commonAddressModel;
    @SerializedName("error")
    @Expose
    private Error error;
    @SerializedName("record")
    @Expose
    private Record record;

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
