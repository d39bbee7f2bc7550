/*
 * Shows the listings for a search text in a city, both taken from the fragment's arguments, and
 * lets the user narrow them to one area. areaId starts at 0, alongside the Any where label, and
 * changes when onResume finds an area picked in AddressListActivity through Constants. Each fetch
 * clears and refills one records list given to the adapter once, and then notifies the adapter.
 */
package callme.co.in.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callme.co.in.Activities.AddressListActivity;
import callme.co.in.CommonClasses.CommonFunctions;
import callme.co.in.Contracts.Constants;
import callme.co.in.R;
import callme.co.in.adapter.ListingDataAdapter;
import callme.co.in.apis.ApiClient;
import callme.co.in.apis.ApiInterface;
import callme.co.in.models.AffMerDatas.Record;
import callme.co.in.models.ListingDataRecords.ListingData;
import callme.co.in.models.ListingDataRecords.Listinglist;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The listings that the server finds for a category's search text in a city, narrowed to an area
 * once one is picked in the area list.
 */
public class ListingFragment extends Fragment {

    /**
     * areaId stays 0 until an area is picked, and that value is sent with every request until
     * then.
     */
    private String searchText, cityId, cityName, areaId = "0";
    private TextView tvAreaFilter, tvNoListings;
    private RecyclerView rcvListings;
    /**
     * Final, so getRecords clears and refills this same list, the one handed to the adapter,
     * rather than building a new one.
     */
    private final List<Record> records = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_listing, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireArguments throws if the fragment was created without arguments, so searchText,
        // cityId and cityName must be passed in its bundle.
        searchText = requireArguments().getString("searchText");
        cityId = requireArguments().getString("cityId");
        cityName = requireArguments().getString("cityName");

        ((TextView) view.findViewById(R.id.tvListingTitle)).setText(searchText + " in " + cityName);
        tvNoListings = view.findViewById(R.id.tvNoListings);
        tvAreaFilter = view.findViewById(R.id.tvAreaFilter);
        tvAreaFilter.setText("Any where in " + cityName);
        tvAreaFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), AddressListActivity.class);
                // getFor 3, with this city's id and name, opens the area picker. The pick comes
                // back through Constants and is read in onResume.
                intent.putExtra("getFor", "3");
                intent.putExtra("CityID", cityId);
                intent.putExtra("CityName", cityName);
                intent.putExtra("viaConstants", true);
                startActivity(intent);
            }
        });
        rcvListings = view.findViewById(R.id.rcvListings);
        rcvListings.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvListings.setAdapter(new ListingDataAdapter(records, getContext(), "ListingData"));
        getRecords();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Constants.isAreaSelected) {
            // The flag is cleared before fetching, so a later resume does not fetch the same area
            // again.
            Constants.isAreaSelected = false;
            areaId = Constants.selectedAreaId;
            tvAreaFilter.setText(Constants.selectedAreaName);
            getRecords();
        }
    }

    private void getRecords() {
        ApiInterface apiInterface = ApiClient.GetClient().create(ApiInterface.class);
        // Sends the current areaId, so one call serves both the whole city and a single area.
        apiInterface.getRecords("YOUR_API_KEY", "json", searchText, cityId, areaId, "1",
                CommonFunctions.getClientId(getContext())).enqueue(new Callback<ListingData>() {
            @Override
            public void onResponse(Call<ListingData> call, Response<ListingData> response) {
                if (!isAdded()) {
                    return;
                }
                // The list is cleared even when the reply failed, so a bad reply empties the list
                // and shows the no-listings text.
                records.clear();
                if (response.isSuccessful() && response.body().getListinglist() != null) {
                    for (Listinglist entry : response.body().getListinglist()) {
                        // Entries without a record object are dropped, so only real listings count
                        // toward the empty check.
                        if (entry.getRecord() != null) {
                            records.add(entry.getRecord());
                        }
                    }
                }
                tvNoListings.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
                rcvListings.getAdapter().notifyDataSetChanged();
            }

            // On a network failure the previous results stay on screen unchanged.
            @Override
            public void onFailure(Call<ListingData> call, Throwable t) {
            }
        });
    }
}
