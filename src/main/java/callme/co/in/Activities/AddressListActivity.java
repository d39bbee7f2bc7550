/*
 * Builds a searchable pick list for one address level from the API server. onCreate reads the
 * extras and picks one of three loaders. Each loader turns the answer into either raw records or
 * common address models, then show installs the adapter. The search box and the loaders meet only
 * through the filterable field: show sets it and the text watcher reads it. All three loaders
 * share one error path for a failed call, an unsuccessful status or a missing list.
 */
package callme.co.in.Activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Filterable;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callme.co.in.R;
import callme.co.in.adapter.AddressAdapter;
import callme.co.in.adapter.AreaListAdapter;
import callme.co.in.adapter.CityListAdapter;
import callme.co.in.adapter.StateListAdapter;
import callme.co.in.apis.ApiClient;
import callme.co.in.apis.ApiInterface;
import callme.co.in.models.AreasData.AreaData;
import callme.co.in.models.AreasData.Arealist;
import callme.co.in.models.CitiesData.CityData;
import callme.co.in.models.CitiesData.Citylist;
import callme.co.in.models.CommonAddressModel;
import callme.co.in.models.StatesData.StateData;
import callme.co.in.models.StatesData.Statelist;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the server's states (getFor "1"), the cities of StateID ("2") or the areas of CityID ("3")
 * under a search box. A tap answers the caller with addressName and addressId (AddressAdapter);
 * with the extra "viaConstants" the state, city and area adapters answer through Constants.
 */
public class AddressListActivity extends AppCompatActivity {

    private RecyclerView rcvAddressList;
    /**
     * Holds the adapter now on screen, seen as a filter source. It is null until the first answer
     * arrives, so text typed before then filters nothing.
     */
    private Filterable filterable;
    private ApiInterface apiInterface;
    /**
     * Read once in onCreate. The loaders' callbacks read it later to choose between the Constants
     * adapters and AddressAdapter.
     */
    private boolean viaConstants;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list);

        rcvAddressList = findViewById(R.id.rcvAddressList);
        rcvAddressList.setLayoutManager(new LinearLayoutManager(this));
        EditText etSearchAddress = findViewById(R.id.etSearchAddress);
        etSearchAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (filterable != null) {
                    // Each change filters with the whole current text, so deleting characters
                    // widens the list again.
                    filterable.getFilter().filter(s.toString());
                }
            }
        });

        apiInterface = ApiClient.GetClient().create(ApiInterface.class);
        viaConstants = getIntent().getBooleanExtra("viaConstants", false);
        String getFor = getIntent().getStringExtra("getFor");
        // Calling equals on the literal keeps a missing getFor extra (null) from throwing. Any
        // value other than "1", "2" or "3" leaves the title unset and the list empty.
        if ("1".equals(getFor)) {
            setTitle("Select State");
            loadStates();
        } else if ("2".equals(getFor)) {
            setTitle("Select City");
            loadCities(getIntent().getStringExtra("StateID"));
        } else if ("3".equals(getFor)) {
            setTitle("Select Area / Town / Village");
            // CityName is used only for the first "Any where in" row of the area list.
            loadAreas(getIntent().getStringExtra("CityID"), getIntent().getStringExtra("CityName"));
        }
    }

    /**
     * Every adapter handed here must implement Filterable, or the cast throws. The filter field is
     * replaced together with the adapter, so the search box acts on the list on screen.
     */
    private void show(RecyclerView.Adapter<?> adapter) {
        filterable = (Filterable) adapter;
        rcvAddressList.setAdapter(adapter);
    }

    private void showError() {
        Toast.makeText(this, getString(R.string.no_internet_error_msg), Toast.LENGTH_SHORT).show();
    }

    private void loadStates() {
        apiInterface.getStates("YOUR_API_KEY", "1", "json").enqueue(new Callback<StateData>() {
            @Override
            public void onResponse(Call<StateData> call, Response<StateData> response) {
                // Both an unsuccessful status and an answer without a statelist end here. Only
                // after this check is the body walked.
                if (!response.isSuccessful() || response.body().getStatelist() == null) {
                    showError();
                    return;
                }
                // One pass fills two parallel lists, so both possible adapters see the same
                // entries in the server's order. The full class name is needed because three
                // Record classes are in play.
                List<callme.co.in.models.StatesData.Record> records = new ArrayList<>();
                List<CommonAddressModel> addresses = new ArrayList<>();
                for (Statelist entry : response.body().getStatelist()) {
                    records.add(entry.getRecord());
                    // Only name and id are filled at this level; the last two fields of the model
                    // stay empty.
                    addresses.add(new CommonAddressModel(entry.getRecord().getStatename(), entry.getRecord().getStateno(), "", ""));
                }
                // viaConstants picks which of the two lists is used; the other one is built and
                // dropped.
                show(viaConstants ? new StateListAdapter(records, AddressListActivity.this)
                        : new AddressAdapter(addresses, AddressListActivity.this));
            }

            @Override
            public void onFailure(Call<StateData> call, Throwable t) {
                showError();
            }
        });
    }

    private void loadCities(String stateId) {
        // The StateID extra goes to the server as given. The same checks and two-list build as for
        // states follow.
        apiInterface.getCity("YOUR_API_KEY", stateId, "json").enqueue(new Callback<CityData>() {
            @Override
            public void onResponse(Call<CityData> call, Response<CityData> response) {
                if (!response.isSuccessful() || response.body().getCitylist() == null) {
                    showError();
                    return;
                }
                List<callme.co.in.models.CitiesData.Record> records = new ArrayList<>();
                List<CommonAddressModel> addresses = new ArrayList<>();
                for (Citylist entry : response.body().getCitylist()) {
                    records.add(entry.getRecord());
                    addresses.add(new CommonAddressModel(entry.getRecord().getCityname(), entry.getRecord().getCityno(), "", ""));
                }
                show(viaConstants ? new CityListAdapter(records, AddressListActivity.this)
                        : new AddressAdapter(addresses, AddressListActivity.this));
            }

            @Override
            public void onFailure(Call<CityData> call, Throwable t) {
                showError();
            }
        });
    }

    private void loadAreas(String cityId, final String cityName) {
        apiInterface.getArea("YOUR_API_KEY", cityId, "json").enqueue(new Callback<AreaData>() {
            @Override
            public void onResponse(Call<AreaData> call, Response<AreaData> response) {
                if (!response.isSuccessful() || response.body().getArealist() == null) {
                    showError();
                    return;
                }
                List<callme.co.in.models.AreasData.Record> records = new ArrayList<>();
                // The whole-city row is added before the loop, so with cityName "X" the list opens
                // with "Any where in X" (id "0") above the server's areas.
                List<CommonAddressModel> addresses = new ArrayList<>();
                // Area id "0" stands for the whole city
                addresses.add(new CommonAddressModel("Any where in " + cityName, "0", "", ""));
                for (Arealist entry : response.body().getArealist()) {
                    records.add(entry.getRecord());
                    addresses.add(new CommonAddressModel(entry.getRecord().getAreaname(), entry.getRecord().getAreano(), "", ""));
                }
                // The extra first row lives only in addresses, so the AreaListAdapter path shows
                // the server's areas alone.
                show(viaConstants ? new AreaListAdapter(records, AddressListActivity.this)
                        : new AddressAdapter(addresses, AddressListActivity.this));
            }

            @Override
            public void onFailure(Call<AreaData> call, Throwable t) {
                showError();
            }
        });
    }
}
