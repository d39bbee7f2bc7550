/*
 * Holds one statement line: when it was added, the two party names, a particulars text, and the
 * credit earned, spent and left. Each value maps to its annotated JSON key. All seven values are
 * Strings, and instances can come from Gson or from the seven-argument constructor.
 */
package callme.co.in.models.CMCStatementsData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Record {

    /**
     * The date is kept as the raw string from the response, with no format applied or checked.
     */
    @SerializedName("date_added")
    @Expose
    private String dateAdded;
    @SerializedName("from_name")
    @Expose
    private String fromName;
    @SerializedName("to_name")
    @Expose
    private String toName;
    @SerializedName("particulars")
    @Expose
    private String particulars;
    /**
     * Earned, spent and balance amounts arrive as text. Nothing here checks that the balance
     * matches earned minus spent, so sums need parsing by the caller.
     */
    @SerializedName("credit_earn")
    @Expose
    private String creditEarn;
    @SerializedName("credit_spent")
    @Expose
    private String creditSpent;
    @SerializedName("credit_balance")
    @Expose
    private String creditBalance;

    /**
     * Because this is the only constructor and it takes arguments, Gson cannot call it and builds
     * instances without running it. Code that creates a record directly must pass the seven values
     * in this order, with dateAdded first and creditBalance last.
     */
    public Record(String dateAdded, String fromName, String toName, String particulars, String creditEarn, String creditSpent, String creditBalance) {
        this.dateAdded = dateAdded;
        this.fromName = fromName;
        this.toName = toName;
        this.particulars = particulars;
        this.creditEarn = creditEarn;
        this.creditSpent = creditSpent;
        this.creditBalance = creditBalance;
    }

    public String getDateAdded() {
        return dateAdded;
    }

    public void setDateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    public String getFromName() {
        return fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public String getToName() {
        return toName;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public String getParticulars() {
        return particulars;
    }

    public void setParticulars(String particulars) {
        this.particulars = particulars;
    }

    public String getCreditEarn() {
        return creditEarn;
    }

    public void setCreditEarn(String creditEarn) {
        this.creditEarn = creditEarn;
    }

    public String getCreditSpent() {
        return creditSpent;
    }

    public void setCreditSpent(String creditSpent) {
        this.creditSpent = creditSpent;
    }

    public String getCreditBalance() {
        return creditBalance;
    }

    public void setCreditBalance(String creditBalance) {
        this.creditBalance = creditBalance;
    }

}
