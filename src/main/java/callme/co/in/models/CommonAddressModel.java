/*
 * Holds one address-picker entry. The constructor sets the name, id, count and lids once, and no
 * method reassigns them, so a changed entry means building a new object.
 */
package callme.co.in.models;

/**
 * One state, city or area offered by the address picker.
 */
public class CommonAddressModel {

    private String addressName;
    private String addressId;
    private String addressCount;
    private String lids;

    public CommonAddressModel(String addressName, String addressId, String addressCount, String lids) {
        this.addressName = addressName;
        this.addressId = addressId;
        this.addressCount = addressCount;
        this.lids = lids;
    }

    public String getAddressName() {
        return addressName;
    }

    public String getAddressId() {
        return addressId;
    }

    public String getAddressCount() {
        return addressCount;
    }

    public String getLids() {
        return lids;
    }
}
