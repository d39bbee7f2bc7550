/*
 * Gson reads the "records" array into a list, which is null when the answer lacks that key.
 */
package callme.co.in.models.CMCStatementsData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of getCrStatementJson: the client's ledger.
 */
public class CMCStatements {

    @SerializedName("records")
    @Expose
    private List<Record> records;

    public List<Record> getRecords() {
        return records;
    }
}
