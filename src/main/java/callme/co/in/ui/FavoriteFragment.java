/*
 * Shows the signed-in client's favorite listings in a pull-to-refresh list. Each view creation and
 * each pull runs onSetupData, which either shows a no-internet message or reads the client id from
 * the local database, builds the Retrofit service and a ListingDataAdapter over the shared
 * allRecords list, then calls getRecords when the static isNew flag allows. getRecords sends the
 * favorites request asynchronously and refills allRecords from the answer, or shows the
 * empty-favorites messages. Lifecycle callbacks set and clear the static flag, so it is shared by
 * every instance.
 */
package callme.co.in.ui;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import callme.co.in.CommonClasses.CommonFunctions;
import callme.co.in.DataBaseOperations.CallMeDbAdapter;
import callme.co.in.DataBaseOperations.CallMeDbHelper;
import callme.co.in.R;
import callme.co.in.adapter.ListingDataAdapter;
import callme.co.in.apis.ApiClient;
import callme.co.in.apis.ApiInterface;
import callme.co.in.models.ListingDataRecords.ListingData;
import callme.co.in.models.ListingDataRecords.Listinglist;
import callme.co.in.models.AffMerDatas.Record;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FavoriteFragment extends Fragment {
    private static final String TAG = "FavoriteFragment";
    private RecyclerView rcvFavorites;
    private RecyclerView.LayoutManager manager;
    private ListingDataAdapter listingDataAdapter;
    /**
     * The list the adapters display; getRecords clears and refills this same object in place, so
     * an adapter built in onSetupData shows whatever was fetched before.
     */
    List<Record> allRecords = new ArrayList<>();
    private List<String> area = new ArrayList<>();
    private CallMeDbAdapter dbAdapter;
    private CallMeDbHelper dbHelper;

    private ApiInterface apiInterface;
    private String clientId;
    private CallMeDbAdapter callMeDbAdapter;
    private SwipeRefreshLayout refreshLayout;
    private TextView tvErrorMsg;
    // Records are only fetched while this is true; set when an instance is created, by a pull and
    // on destroy, cleared on pause
    private static boolean isNew = true;
    private TextView tvNoFavMsg;

    public FavoriteFragment() {
        // Required empty public constructor
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh instance fetches even if an earlier instance paused and left the shared flag
        // false.
        setIsNew(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_favorite, container, false);

        refreshLayout = view.findViewById(R.id.swipeRefreshFavoriteFragment);
        tvErrorMsg = view.findViewById(R.id.tvErrorFavoriteFragment);
        tvNoFavMsg = view.findViewById(R.id.tvNoFavMsg);
        rcvFavorites = view.findViewById(R.id.rcvFavorites);


        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Set before onSetupData because after a pause the flag is false, and a pull would
                // otherwise only rebuild the adapter without fetching.
                setIsNew(true);
                onSetupData();
            }
        });

        onSetupData();



        return view;
    }

    /**
     * When offline, both the list and the no-favorites text are hidden and only a red 20sp error
     * is shown; nothing is fetched.
     */
    private void onSetupData() {

        if (CommonFunctions.isNetworkAvailable(getContext())){

            rcvFavorites.setVisibility(View.VISIBLE);
            tvErrorMsg.setText("");
            tvErrorMsg.setVisibility(View.GONE);

            tvNoFavMsg.setVisibility(View.GONE);

            // Must run before getRecords because the request sends clientId; if the query returns
            // no rows, clientId keeps its earlier value, null on the first call.
            getClientId();

            apiInterface = ApiClient.GetClient().create(ApiInterface.class);
            // A new adapter over the same allRecords each time, so records already held reappear
            // at once when no fetch follows.
            listingDataAdapter= new ListingDataAdapter(allRecords, getContext(),"FavData");
            dbHelper = new CallMeDbHelper(getContext());
            dbAdapter = new CallMeDbAdapter(getContext());
            manager = new LinearLayoutManager(getContext());
            rcvFavorites.setLayoutManager(manager);

            rcvFavorites.setAdapter(listingDataAdapter);

            // Fetching is skipped once this fragment has paused, until a new instance is created or
            // the list is pulled, so a view made again on this instance shows the records it already holds.
            if (isIsNew()){
                getRecords();
            }
        }else {

            tvNoFavMsg.setVisibility(View.GONE);
            rcvFavorites.setVisibility(View.GONE);

            tvErrorMsg.setTextColor(ContextCompat.getColor(getContext(), R.color.colorCallMeRed));
            tvErrorMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
            tvErrorMsg
                    .setText(getString(R.string.no_internet_error_msg));
            tvErrorMsg.setVisibility(View.VISIBLE);
        }

        // Runs synchronously, before the request answers, so the spinner stops as soon as the
        // request has been sent.
        refreshLayout.setRefreshing(false);
    }

    public void getRecords() {

        // The answer arrives later through these callbacks; by then the user may have left the
        // screen.
        apiInterface.getFavListJson("YOUR_API_KEY",clientId).enqueue(new Callback<ListingData>() {
            @Override
            public void onResponse(Call<ListingData> call, Response<ListingData> response) {

                // Clearing first makes a repeat fetch replace rather than append: 3 shown records
                // and a new answer of 2 leave 2 rows.
                allRecords.clear();
                listingDataAdapter.notifyDataSetChanged();
                if (response.isSuccessful()){
                    List<Listinglist> data = response.body().getListinglist();

                    for (int i = 0;i<data.size();i++){

                        Record record = data.get(i).getRecord();

                        // Entries without a record are skipped, so 5 entries with 1 null give 4
                        // rows.
                        if (record != null){

                            String name = record.getListingname();

                            allRecords.add(record);
                            // The adapter is rebuilt and reattached for each added record, each
                            // time over the same allRecords list.
                            listingDataAdapter = new ListingDataAdapter(allRecords, getContext(),"FavData");
                            rcvFavorites.setAdapter(listingDataAdapter);
                            listingDataAdapter.notifyDataSetChanged();

                            Log.e(TAG, "onResponse: Data -- " + name);
                            area.add(record.getAreaname());
                        }


                    }

                }else {

                    // A non-2xx status is treated as having no favorites: the list is hidden and
                    // both explanatory texts are shown.
                    rcvFavorites.setVisibility(View.GONE);
                    tvNoFavMsg.setVisibility(View.VISIBLE);

                    // The view's own context, which stays when the screen was left before the answer
                    tvErrorMsg.setTextColor(ContextCompat.getColor(tvErrorMsg.getContext(), R.color.colorPrimaryDark));
                    tvErrorMsg.setText("There are no Favorites to show now.");
                    tvNoFavMsg.setText("In this section you can add your frequently used listings by adding them to \" My Favorites \". \n you can do this just by tapping on the heart icon in front of any business listing name.");
                    tvErrorMsg.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ListingData> call, Throwable t) {
                // Covers transport and parsing failures; the no-internet message is shown, but the
                // list's visibility and its current rows are left unchanged.
                Log.e(TAG, "onResponse: Fail ----  "+ t );
                tvErrorMsg.setText(R.string.no_internet_error_msg);
                tvErrorMsg.setVisibility(View.VISIBLE);
            }
        });

    }

    public void getClientId() {
        // Opens the database, reads column 0 of every row so the last row's value wins, then
        // closes the cursor before the database.
        callMeDbAdapter = new CallMeDbAdapter(getContext());
        callMeDbAdapter.onOpenDb();

        Cursor cursor = callMeDbAdapter.onGetClientId();
        while (cursor.moveToNext()) {
            clientId = cursor.getString(0);
        }

        cursor.close();
        callMeDbAdapter.onClose();
    }

    // Whether the next view made fetches its records: a new instance, a pull or onDestroy sets it,
    // a pause clears it.
    public static boolean isIsNew() {
        return isNew;
    }

    public static void setIsNew(boolean isNew) {
        // Static, so the value applies to every FavoriteFragment instance, not just this one.
        FavoriteFragment.isNew = isNew;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Returning to this instance's view after a pause, for example from the back stack, reuses
        // the records already held instead of fetching again.
        setIsNew(false);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Restores the flag so the next fragment that builds a view fetches its records.
        setIsNew(true);
    }
}
