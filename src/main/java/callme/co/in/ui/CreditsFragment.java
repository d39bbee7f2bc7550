/*
 * Fetches the client's credit records with Retrofit, sums the earned and spent amounts, and takes
 * the balance from the last record. It shows these totals above a list that CMCAdapter draws from
 * the same records. When offline it shows a message and makes no request. A failed or unusable
 * reply leaves the list empty and the summary hidden.
 */
package callme.co.in.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callme.co.in.CommonClasses.CommonFunctions;
import callme.co.in.R;
import callme.co.in.adapter.CMCAdapter;
import callme.co.in.apis.ApiClient;
import callme.co.in.apis.ApiInterface;
import callme.co.in.models.CMCStatementsData.CMCStatements;
import callme.co.in.models.CMCStatementsData.Record;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The signed-in client's credit statement from the server, with what was earned, spent and is left.
 */
public class CreditsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_records, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final RecyclerView rcvRecords = view.findViewById(R.id.rcvRecords);
        rcvRecords.setLayoutManager(new LinearLayoutManager(getContext()));
        final TextView tvRecordsMessage = view.findViewById(R.id.tvRecordsMessage);
        final TextView tvRecordsSummary = view.findViewById(R.id.tvRecordsSummary);

        // The check comes before any request, so offline users see the message instead of a blank
        // list.
        if (!CommonFunctions.isNetworkAvailable(getContext())) {
            tvRecordsMessage.setText(R.string.no_internet_error_msg);
            tvRecordsMessage.setVisibility(View.VISIBLE);
            return;
        }
        ApiInterface apiInterface = ApiClient.GetClient().create(ApiInterface.class);
        apiInterface.getCrStatementJson("YOUR_API_KEY", CommonFunctions.getClientId(getContext())).enqueue(new Callback<CMCStatements>() {
            @Override
            public void onResponse(Call<CMCStatements> call, Response<CMCStatements> response) {
                // isAdded drops replies that arrive after the fragment has left its activity, when
                // getContext would be null.
                if (!isAdded() || !response.isSuccessful() || response.body().getRecords() == null) {
                    return;
                }
                List<Record> records = response.body().getRecords();
                double earned = 0, spent = 0;
                for (Record record : records) {
                    // Each amount arrives as a string and is parsed as a double, so the sums can
                    // carry fractions.
                    earned += Double.parseDouble(record.getCreditEarn());
                    spent += Double.parseDouble(record.getCreditSpent());
                }
                // The balance is the last record's value as sent, not one computed from the sums.
                // With no records it shows 0.
                String balance = records.isEmpty() ? "0" : records.get(records.size() - 1).getCreditBalance();
                tvRecordsSummary.setText("Earned : " + format(earned) + "   Spent : " + format(spent) + "   Balance : " + balance);
                tvRecordsSummary.setVisibility(View.VISIBLE);
                rcvRecords.setAdapter(new CMCAdapter(getContext(), records));
            }

            // A network failure is ignored, so the screen stays as it was when the view was
            // created.
            @Override
            public void onFailure(Call<CMCStatements> call, Throwable t) {
            }
        });
    }

    /**
     * Whole numbers drop the decimal part, so 12.0 prints as 12 while 12.5 stays 12.5.
     */
    private static String format(double credits) {
        // Math.rint gives the nearest whole value, so equality means credits has no fraction. The
        // long cast then prints it without a trailing .0.
        return credits == Math.rint(credits) ? String.valueOf((long) credits) : String.valueOf(credits);
    }
}
