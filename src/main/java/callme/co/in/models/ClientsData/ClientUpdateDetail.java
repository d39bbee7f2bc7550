/*
 * Binds the reply to a client update. It has the same status keys as ClientDetail but no "records"
 * data, so only the result text, row count, message and error block are read.
 */
package callme.co.in.models.ClientsData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClientUpdateDetail {
    @SerializedName("result")
    @Expose
    private String result;

    @SerializedName("rowsaffected")
    @Expose
    private String rowsaffected;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Resolves to ClientsData.Error, so the error's records flag is a Boolean.
     */
    @SerializedName("error")
    @Expose
    private Error error;

    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }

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
}
