/*
 * Chooses the city whose categories to show and fills a three-column grid with them. The city id
 * and name are static, so they outlive any one fragment instance and other screens read them
 * through the getters. They are loaded from the database only while still null. Online, categories
 * come from getTophomepagekeyword and replace the stored table; offline, or after a network
 * failure, the stored table is shown instead. Changing city goes through AddressListActivity,
 * whose picks come back as Constants flags that onResume reads.
 */
package callme.co.in.ui;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callme.co.in.Activities.AddressListActivity;
import callme.co.in.CommonClasses.CommonFunctions;
import callme.co.in.Contracts.Constants;
import callme.co.in.DataBaseOperations.CallMeDbAdapter;
import callme.co.in.R;
import callme.co.in.adapter.CategoryAdapter;
import callme.co.in.apis.ApiClient;
import callme.co.in.apis.ApiInterface;
import callme.co.in.interfaces.SetupHeaderInterface;
import callme.co.in.models.CategoriesData.CategoryData;
import callme.co.in.models.CategoriesData.Keywordlist;
import callme.co.in.models.CategoriesData.Record;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The home screen: the categories of the current city (the client's registered one until it is
 * changed), from the server online and from the category table offline.
 */
public class HomeFragment extends Fragment {

    /**
     * Static, so a chosen city survives recreation of this fragment. Both stay null until the
     * first view creation reads them from the database.
     */
    private static String cityId, cityName;

    private TextView tvCityHome, tvNoNetworkHome;
    private RecyclerView rcvCategories;
    private CallMeDbAdapter dbAdapter;

    public static String getCityId() {
        return cityId;
    }

    public static String getCityName() {
        return cityName;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvCityHome = view.findViewById(R.id.tvCityHome);
        tvNoNetworkHome = view.findViewById(R.id.tvNoNetworkHome);
        rcvCategories = view.findViewById(R.id.rcvCategories);
        rcvCategories.setLayoutManager(new GridLayoutManager(getContext(), 3));
        dbAdapter = new CallMeDbAdapter(getContext());

        dbAdapter.onOpenDb();
        // Only read while unset, so a city picked later is not overwritten by the stored one when
        // the view is rebuilt.
        if (cityId == null) {
            Cursor cursor = dbAdapter.onGetCityForSelection();
            // Every row is walked and each one overwrites the last, so the final row's name and id
            // win.
            while (cursor.moveToNext()) {
                cityName = cursor.getString(0);
                cityId = cursor.getString(1);
            }
        }
        // moveToLast takes the newest row. The header is skipped when there are no rows or the
        // activity does not implement SetupHeaderInterface.
        Cursor header = dbAdapter.onGetClientDataForNavHeader();
        if (header.moveToLast() && getActivity() instanceof SetupHeaderInterface) {
            ((SetupHeaderInterface) getActivity()).onSetupUserDataForHeaderFromHome(
                    header.getString(0) + " " + header.getString(1), header.getString(3),
                    header.getString(2), header.getString(4));
        }
        // Closed before loadCategories runs, which reopens the database only when it needs it.
        dbAdapter.onClose();

        tvCityHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), AddressListActivity.class);
                // The picker starts with getFor 1. onResume then looks for a state pick in
                // Constants and continues with getFor 2 for that state.
                intent.putExtra("getFor", "1");
                intent.putExtra("viaConstants", true);
                startActivity(intent);
            }
        });
        loadCategories();
    }

    /** A state picked in the state list leads on to its cities; a picked city reloads the categories. */
    @Override
    public void onResume() {
        super.onResume();
        if (Constants.isStateSelected) {
            // The flag is cleared before the next screen starts, so coming back here does not
            // launch the city list a second time.
            Constants.isStateSelected = false;
            Intent intent = new Intent(getContext(), AddressListActivity.class);
            intent.putExtra("getFor", "2");
            intent.putExtra("StateID", Constants.selectedStateId);
            intent.putExtra("viaConstants", true);
            startActivity(intent);
        } else if (Constants.isCitySelected) {
            Constants.isCitySelected = false;
            // The picked city replaces the current one, and because the fields are static, later
            // instances keep it.
            cityId = Constants.selectedCityId;
            cityName = Constants.selectedCityName;
            loadCategories();
        }
    }

    private void loadCategories() {
        // The label is set before any request, so it updates even when the request fails.
        tvCityHome.setText(cityName);
        if (!CommonFunctions.isNetworkAvailable(getContext())) {
            tvNoNetworkHome.setVisibility(View.VISIBLE);
            showStoredCategories();
            return;
        }
        tvNoNetworkHome.setVisibility(View.GONE);
        ApiInterface apiInterface = ApiClient.GetClient().create(ApiInterface.class);
        apiInterface.getTophomepagekeyword("X", "YOUR_API_KEY", cityId, "json").enqueue(new Callback<CategoryData>() {
            @Override
            public void onResponse(Call<CategoryData> call, Response<CategoryData> response) {
                // Returns early if the fragment is gone or the reply has no list, leaving whatever
                // grid is already on screen.
                if (!isAdded() || !response.isSuccessful() || response.body().getKeywordlist() == null) {
                    return;
                }
                List<String> names = new ArrayList<>(), ids = new ArrayList<>(), urls = new ArrayList<>();
                dbAdapter.onOpenDb();
                // The stored table is emptied before the inserts, so after a valid reply it holds
                // exactly this list for later offline use.
                dbAdapter.onDeleteCategories();
                for (Keywordlist keyword : response.body().getKeywordlist()) {
                    Record record = keyword.getRecord();
                    if (record != null) {
                        names.add(record.getKeywordname());
                        ids.add(record.getKeywordno());
                        urls.add(record.getUrl());
                        // The third argument is the running count after each add, so the first
                        // valid record gets 1 and the third gets 3. Entries without a record are
                        // skipped and take no number.
                        dbAdapter.onInsertCategoryDetails(Integer.parseInt(record.getKeywordno()), record.getKeywordname(),
                                String.valueOf(names.size()), record.getUrl());
                    }
                }
                dbAdapter.onClose();
                // The adapter gets three parallel lists, where index i of each describes one
                // category, so they must stay the same length and order.
                rcvCategories.setAdapter(new CategoryAdapter(names, ids, urls, getActivity()));
            }

            @Override
            public void onFailure(Call<CategoryData> call, Throwable t) {
                // A network error falls back to the stored categories, but only while the fragment
                // is still attached.
                if (isAdded()) {
                    showStoredCategories();
                }
            }
        });
    }

    /**
     * Reads the stored categories in cursor order, taking column 0 as the id, 1 as the name and 2
     * as the URL, to fill the parallel lists the adapter expects.
     */
    private void showStoredCategories() {
        List<String> names = new ArrayList<>(), ids = new ArrayList<>(), urls = new ArrayList<>();
        dbAdapter.onOpenDb();
        Cursor cursor = dbAdapter.onGetCategoryDetails();
        while (cursor.moveToNext()) {
            ids.add(cursor.getString(0));
            names.add(cursor.getString(1));
            urls.add(cursor.getString(2));
        }
        dbAdapter.onClose();
        rcvCategories.setAdapter(new CategoryAdapter(names, ids, urls, getActivity()));
    }
}
