/*
 * Fetches the signed-in client's digital visiting cards and shows them from the local database
 * rather than straight from the reply. Online, a successful answer replaces the whole v-card table
 * before the list is read back. Offline or on failure, the table is read as it stands, so the last
 * saved cards stay visible. Every path ends in showStoredCards, which rebuilds the adapter from
 * the table.
 */
package callme.co.in.ui;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callme.co.in.CommonClasses.CommonFunctions;
import callme.co.in.DataBaseOperations.CallMeDbAdapter;
import callme.co.in.R;
import callme.co.in.adapter.VCardAdapter;
import callme.co.in.apis.ApiClient;
import callme.co.in.apis.ApiInterface;
import callme.co.in.models.VCardDatas.Record;
import callme.co.in.models.VCardDatas.VCardData;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The digital visiting cards of the signed-in client's listings: the server's cards replace the
 * local v-card table, and the screen shows the table, so the cards stay there offline.
 */
public class VCardFragment extends Fragment {

    private RecyclerView rcvRecords;
    private TextView tvRecordsMessage;
    private CallMeDbAdapter dbAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_records, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rcvRecords = view.findViewById(R.id.rcvRecords);
        rcvRecords.setLayoutManager(new LinearLayoutManager(getContext()));
        tvRecordsMessage = view.findViewById(R.id.tvRecordsMessage);
        dbAdapter = new CallMeDbAdapter(getContext());

        // Without a network, the no-internet text is made visible before the stored cards are
        // read. That also stops showStoredCards from replacing it with the empty-list message.
        if (!CommonFunctions.isNetworkAvailable(getContext())) {
            tvRecordsMessage.setText(R.string.no_internet_error_msg);
            tvRecordsMessage.setVisibility(View.VISIBLE);
            showStoredCards();
            return;
        }
        ApiInterface apiInterface = ApiClient.GetClient().create(ApiInterface.class);
        apiInterface.getVcardListingJson("YOUR_API_KEY", CommonFunctions.getClientId(getContext())).enqueue(new Callback<VCardData>() {
            @Override
            public void onResponse(Call<VCardData> call, Response<VCardData> response) {
                // The reply can arrive after the fragment has left its activity. There is then no
                // context to use, so nothing is done.
                if (!isAdded()) {
                    return;
                }
                // Only a successful answer that has a record list clears the table. Any other
                // answer leaves the saved cards in place.
                if (response.isSuccessful() && response.body().getRecords() != null) {
                    dbAdapter.onOpenDb();
                    // All stored cards are deleted first, so cards no longer on the server
                    // disappear. Then each record is inserted in the reply's order.
                    dbAdapter.onDeleteVCard();
                    for (Record record : response.body().getRecords()) {
                        dbAdapter.onInsertVCardData(Integer.parseInt(record.getListingmasterId()), record.getListingname(),
                                record.getIspaidpackage(), record.getVirtualUrl(), record.getDownloadUrl());
                    }
                    dbAdapter.onClose();
                }
                showStoredCards();
            }

            @Override
            public void onFailure(Call<VCardData> call, Throwable t) {
                if (isAdded()) {
                    showStoredCards();
                }
            }
        });
    }

    private void showStoredCards() {
        List<Record> records = new ArrayList<>();
        dbAdapter.onOpenDb();
        Cursor cursor = dbAdapter.onGetVCard();
        // The first five columns of each row become one Record, in cursor column order.
        while (cursor.moveToNext()) {
            records.add(new Record(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                    cursor.getString(3), cursor.getString(4)));
        }
        dbAdapter.onClose();
        // The empty message is set only when no other message is showing. Offline with an empty
        // table, the no-internet text stays.
        if (records.isEmpty() && tvRecordsMessage.getVisibility() != View.VISIBLE) {
            tvRecordsMessage.setText("You have no listings with a digital visiting card yet.");
            tvRecordsMessage.setVisibility(View.VISIBLE);
        }
        // A new adapter is set on every call, replacing the one from any earlier load.
        rcvRecords.setAdapter(new VCardAdapter(getActivity(), records));
    }
}
