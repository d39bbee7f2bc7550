/*
 * Binds the reply to a client lookup: status text from "result", "rowsaffected" and "message", an
 * error block, and the client data under "records". Error resolves to ClientsData.Error, whose own
 * records field is a Boolean and is separate from this Records object.
 */
package callme.co.in.models.ClientsData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClientDetail {

    @SerializedName("result")
    @Expose
    private String result;

    /**
     * A count delivered as a String; parse it before doing arithmetic on it.
     */
    @SerializedName("rowsaffected")
    @Expose
    private String rowsaffected;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("error")
    @Expose
    private Error error;

    /**
     * Gson leaves this null when the key is absent, so check it before reading.
     */
    @SerializedName("records")
    @Expose
    private Records records;


    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getRowsaffected() {
        return rowsaffected;
    }

    public void setRowsaffected(String rowsaffected) {
        this.rowsaffected = rowsaffected;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }

    public Records getRecords() {
        return records;
    }

    public void setRecords(Records records) {
        this.records = records;
    }
}
