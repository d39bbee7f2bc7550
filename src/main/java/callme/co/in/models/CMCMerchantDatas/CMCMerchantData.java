/*
 * Gson fills the private data field from the JSON key "data" by reflection.
 */
package callme.co.in.models.CMCMerchantDatas;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of getMerchantInfoByMerchantId.
 */
public class CMCMerchantData {

    @SerializedName("data")
    @Expose
    private Data data;
}
