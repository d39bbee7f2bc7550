/*
 * Collects a client's name, mobile, email, gender and state/city/area, then registers a new client
 * or edits an existing one through the server API. The launching intent must carry a numeric
 * "client_id" extra. Zero leads onClick to sendClientDetailsToServer; any other value prefills the
 * form in onCreate and leads onClick to editClientProfileOnServer. The address labels are filled
 * from AddressListActivity results in onActivityResult, with getFor remembering which level was
 * asked for. After a confirmed server save, both paths write the client row through
 * CallMeDbAdapter, request credits, set "IsLogin" in "LoginPreferences", open MainActivity and
 * finish.
 */
package callme.co.in.Activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import callme.co.in.CommonClasses.CommonFunctions;
import callme.co.in.Contracts.Constants;
import callme.co.in.DataBaseOperations.CallMeDbAdapter;
import callme.co.in.R;
import callme.co.in.apis.ApiClient;
import callme.co.in.apis.ApiInterface;
import callme.co.in.models.ClientsData.ClientData;
import callme.co.in.models.ClientsData.ClientDetail;
import callme.co.in.models.NewClientsData.NewClient;
import callme.co.in.models.NewClientsData.NewClientData;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewUserProfileActivity extends AppCompatActivity implements View.OnClickListener {

    private EditText etFName, etLName, etMobile, etEmail;
    private TextView tvStateRegister, tvCityRegister, tvAreaRegister, tvTermsConditions, tvStateIdRegister,
            tvCityIdRegister, tvAreaIdRegister;
    private AppCompatButton btnRegister;
    private ApiInterface apiInterface;
    private CallMeDbAdapter callMeDbAdapter;
    private ArrayAdapter spinnerGenderAdapter;

    /**
     * Form values shared between onClick and the Retrofit callbacks: onClick copies the widget
     * texts into them just before a submit, and the callbacks read them back when writing the
     * local row. profile is only assigned by the prefill, so a new registration passes null for
     * it.
     */
    private String fName, lName, mobile, email, gender, state, city, area,stateId, cityId, areaId, profile, clientId;
    private Spinner spinnerGenderRegistration;
    private CheckBox checkBoxTerms;
    private SharedPreferences sharedPreferences;

    private Intent intentAddressListActivity;
    /**
     * One request code serves all three address levels, so onActivityResult cannot tell them apart
     * by code and relies on getFor instead.
     */
    private int addressSelectionRequestCode = 2;
    /**
     * getFor holds 1, 2 or 3 for the address level last requested; checkClientId is the parsed
     * "client_id" extra, where 0 selects the new-client path throughout this class.
     */
    private int getFor, checkClientId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_user_profile);


        Bundle bundle = getIntent().getExtras();

        // Integer.valueOf throws NumberFormatException if "client_id" is missing or not a whole
        // number, and a null extras bundle fails here as well, so the caller must always pass this
        // extra.
        checkClientId = Integer.valueOf(bundle.getString("client_id"));
        String mob = bundle.getString("mobile");


        etFName = findViewById(R.id.etFirstNameRegistration);
        etLName = findViewById(R.id.etLastNameRegistration);
        etMobile = findViewById(R.id.etMobileRegistration);
        etEmail = findViewById(R.id.etEmailRegistration);
        tvStateRegister = findViewById(R.id.tvStateRegistration);
        tvCityRegister = findViewById(R.id.tvCityRegistration);
        tvAreaRegister = findViewById(R.id.tvAreaRegistration);
        tvStateIdRegister = findViewById(R.id.tvStateIdRegistration);
        tvCityIdRegister = findViewById(R.id.tvCityIdRegistration);
        tvAreaIdRegister = findViewById(R.id.tvAreaIdRegistration);
        tvTermsConditions = findViewById(R.id.tvTermsAndConditionRegistration);
        spinnerGenderRegistration = findViewById(R.id.spinnerGenderRegistration);
        btnRegister = findViewById(R.id.btnRegisterNewUserRegistration);
        btnRegister.setOnClickListener(this);
        tvStateRegister.setOnClickListener(this);
        tvCityRegister.setOnClickListener(this);
        tvAreaRegister.setOnClickListener(this);
        tvTermsConditions.setOnClickListener(this);

        sharedPreferences = getSharedPreferences("LoginPreferences", MODE_PRIVATE);

        etMobile.setText(mob);

        checkBoxTerms = findViewById(R.id.checkboxTermsRegistration);


        apiInterface = ApiClient.GetClient().create(ApiInterface.class);
        callMeDbAdapter = new CallMeDbAdapter(this);

        // Positions 0, 1 and 2 are what the prefill selects for an unknown, "M" and "F" gender,
        // and onClick maps the selected text back to "N", "M" or "F", so this order must stay in
        // step with both.
        String[] genderType = {"Select Gender", "Male", "Female"};
        spinnerGenderAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, genderType);
        spinnerGenderAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerGenderRegistration.setAdapter(spinnerGenderAdapter);


        // An existing client: prefill the form with the passed profile
        if (checkClientId != 0) {


            fName = bundle.getString("first_name");
            lName = bundle.getString("last_name");
            String mobileNumber = bundle.getString("mobile");
            email = bundle.getString("email");
            state = bundle.getString("state_name");
            city = bundle.getString("city_name");
            area = bundle.getString("area_name");
            stateId = bundle.getString("state_id");
            cityId = bundle.getString("city_id");
            areaId = bundle.getString("area_id");
            profile = bundle.getString("profile_image_url");

            etFName.setText(fName);
            etLName.setText(lName);
            etMobile.setText(mobileNumber);
            etEmail.setText(email);
            tvStateRegister.setText(state);
            tvCityRegister.setText(city);
            tvAreaRegister.setText(area);
            tvStateIdRegister.setText(stateId);
            tvCityIdRegister.setText(cityId);
            tvAreaIdRegister.setText(areaId);

            // An area id of "0" is shown as the whole city, e.g. city "Pune" gives "Any where in
            // Pune", while the id label still holds "0" for a later edit. areaId and gender must
            // be present in the extras, or the equals calls in this branch throw.
            if(areaId.equals("0")){
                tvAreaRegister.setText("Any where in "+city);
            }

            gender = bundle.getString("gender");
            if (gender.equals("M")) {
                spinnerGenderRegistration.setSelection(1);
            } else if (gender.equals("F")) {
                spinnerGenderRegistration.setSelection(2);
            } else {
                spinnerGenderRegistration.setSelection(0);
            }
        }


    }

    @Override
    public void onClick(View v) {

        // Only the gender mapping and the register branch depend on the network check. The address
        // and terms handlers below run for every click, so an offline tap on the state label shows
        // the connection toast and still opens the list.
        if (CommonFunctions.isNetworkAvailable(NewUserProfileActivity.this)) {

            // After any online click the field holds "M", "F" or "N"; "Select Gender" becomes "N",
            // which the checks below reject.
            gender = spinnerGenderRegistration.getSelectedItem().toString();

            if (gender.equals("Male")) {
                gender = "M";
            } else if (gender.equals("Female")) {
                gender = "F";
            } else {
                gender = "N";
            }


            if (v == btnRegister) {

                v.startAnimation(CommonFunctions.ButtonAnimation(NewUserProfileActivity.this));

                // Checks run in this order and only the first failure is shown. An empty email
                // passes because validateEmail accepts it. The address checks compare each label
                // with the placeholder text that onActivityResult writes when a higher level
                // changes, so picking a new state forces city and area to be picked again.
                if (etFName.getText().length() == 0) {
                    Toast.makeText(NewUserProfileActivity.this, "Please Enter First Name", Toast.LENGTH_SHORT).show();
                } else if (etLName.getText().length() == 0) {
                    Toast.makeText(NewUserProfileActivity.this, "Please Enter Last Name", Toast.LENGTH_SHORT).show();
                } else if (!checkBoxTerms.isChecked()) {
                    Toast.makeText(NewUserProfileActivity.this, "Please agree Terms and Condition", Toast.LENGTH_SHORT).show();
                } else if (!validateEmail()) {
                    Toast.makeText(NewUserProfileActivity.this, "Please Enter Valid Email ID", Toast.LENGTH_SHORT).show();
                } else if (gender.equals("N")) {
                    Toast.makeText(NewUserProfileActivity.this, "Please Select Gender", Toast.LENGTH_SHORT).show();
                } else if (tvStateRegister.getText().toString().equals("Please Select State")) {
                    Toast.makeText(NewUserProfileActivity.this, "Please Select State", Toast.LENGTH_SHORT).show();
                } else if (tvCityRegister.getText().toString().equals("Please Select City")) {
                    Toast.makeText(NewUserProfileActivity.this, "Please Select City", Toast.LENGTH_SHORT).show();
                } else if (tvAreaRegister.getText().toString().equals("Please Select Area / Town / Village")) {
                    Toast.makeText(NewUserProfileActivity.this, "Please Select Area / Town / Village", Toast.LENGTH_SHORT).show();
                } else {
                    // The button is disabled to block a second submit while the request is in
                    // flight. A failed call, an error answer or a refused edit enables it again.
                    btnRegister.setEnabled(false);

                    // Values are read from the labels, so the ids sent are whatever the hidden id
                    // labels show after the prefill or the latest address picks.
                    fName = etFName.getText().toString();
                    lName = etLName.getText().toString();
                    mobile = etMobile.getText().toString();
                    email = etEmail.getText().toString();
                    state = tvStateRegister.getText().toString();
                    stateId = tvStateIdRegister.getText().toString();
                    city = tvCityRegister.getText().toString();
                    cityId = tvCityIdRegister.getText().toString();
                    area = tvAreaRegister.getText().toString();
                    areaId = tvAreaIdRegister.getText().toString();

                    if (checkClientId != 0) {
                        editClientProfileOnServer(String.valueOf(checkClientId), fName, lName,gender, email,
                                stateId, cityId, areaId);

                    } else {
                        sendClientDetailsToServer();

                    }
                }
            }

        } else {
            Toast.makeText(NewUserProfileActivity.this, "Please check the internet connection ", Toast.LENGTH_SHORT).show();
        }
        // Each branch sets getFor to the same number it passes as the "getFor" string extra, so
        // onActivityResult knows which labels to fill.
        if (v == tvStateRegister) {
            getFor = 1;
            intentAddressListActivity = new Intent(NewUserProfileActivity.this, AddressListActivity.class);
            intentAddressListActivity.putExtra("getFor", "1");
            startActivityForResult(intentAddressListActivity, addressSelectionRequestCode);
        }
        // The state id is read from its label, so asking for cities before any state is picked
        // sends whatever that label holds.
        if (v == tvCityRegister) {
            getFor = 2;
            intentAddressListActivity = new Intent(NewUserProfileActivity.this, AddressListActivity.class);
            intentAddressListActivity.putExtra("getFor", "2");
            intentAddressListActivity.putExtra("StateID", tvStateIdRegister.getText().toString());
            startActivityForResult(intentAddressListActivity, addressSelectionRequestCode);
        }
        // Unlike the city branch, the parent id comes from the cityId field, which the prefill or
        // a city pick in onActivityResult sets.
        if (v == tvAreaRegister) {
            getFor = 3;
            intentAddressListActivity = new Intent(NewUserProfileActivity.this, AddressListActivity.class);
            intentAddressListActivity.putExtra("getFor", "3");
            intentAddressListActivity.putExtra("CityID", cityId);
            intentAddressListActivity.putExtra("CityName", tvCityRegister.getText().toString());
            startActivityForResult(intentAddressListActivity, addressSelectionRequestCode);

        }

        if (v == tvTermsConditions) {
            startActivity(new Intent(NewUserProfileActivity.this, TermsConditionActivity.class));
        }


    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * This uses the fields that onClick collected just before it. A failed network call or an error
     * answer is shown and enables the register button again; a thrown exception leaves the screen
     * as it is.
     */
    public void sendClientDetailsToServer() {

        try {

            // Sends the fields read by onClick plus fixed "0" and "json" arguments; enqueue
            // returns at once and the callbacks below run later.
            Call<NewClientData> newClientDataCall = apiInterface.newClient("YOUR_API_KEY",
                    fName, lName, mobile,
                    email, stateId, cityId, areaId, "0", "0","0", gender, "json");

            newClientDataCall.enqueue(new Callback<NewClientData>() {
                @Override
                public void onResponse(Call<NewClientData> call, Response<NewClientData> response) {
                    if (response.isSuccessful()) {

                        // The id is taken from the last entry that has no error. If every entry
                        // has an error, newClientID stays 0: the server's error is shown and the
                        // register button enabled again, with nothing written locally.
                        List<NewClient> newClientDetails = response.body().getNewClient();
                        int newClientID = 0;
                        String errorDescription = "Some Problem Occurs";
                        for (int i = 0; i < newClientDetails.size(); i++) {
                            if (newClientDetails.get(i).getError() == null) {

                                // Example: for an entry with client 17 and no error followed by an
                                // error entry, the loop keeps 17 and registration proceeds despite
                                // the error entry.
                                newClientID = newClientDetails.get(i).getClientno();
                            } else {
                                errorDescription = newClientDetails.get(i).getError().getErrordescription();
                            }
                        }
                        if (newClientID == 0) {
                            Toast.makeText(NewUserProfileActivity.this, errorDescription, Toast.LENGTH_SHORT).show();
                            btnRegister.setEnabled(true);
                            return;
                        }

                        // The database is opened and closed around the single insert; the local
                        // row stores the server's newClientID along with the state, city and area
                        // names and their ids.
                        callMeDbAdapter.onOpenDb();
                        boolean statusOfClientInsertion = callMeDbAdapter.onInsertClientDetails(newClientID, fName, lName, mobile,
                                email, "99", stateId, state, cityId, city, areaId, area, gender, profile);
                        callMeDbAdapter.onClose();

                        if (statusOfClientInsertion) {

                           sendDataForCredits(newClientID);

                            // commit writes the login flag synchronously, so it is stored before
                            // MainActivity starts and this screen finishes.
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putBoolean("IsLogin", true);
                            editor.commit();
                            Toast.makeText(NewUserProfileActivity.this, "Registered successfully", Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(NewUserProfileActivity.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            Toast.makeText(NewUserProfileActivity.this, "Some Problem Occurs", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(NewUserProfileActivity.this, "Some Problem Occurs", Toast.LENGTH_SHORT).show();
                        btnRegister.setEnabled(true);
                    }
                }

                @Override
                public void onFailure(Call<NewClientData> call, Throwable t) {
                    Toast.makeText(NewUserProfileActivity.this, "Please check the internet connection ", Toast.LENGTH_SHORT).show();
                    btnRegister.setEnabled(true);

                }
            });


        } catch (Exception e) {

        }
    }

    /**
     * Queues one credit request for the given client id, the current cityId field and a fixed
     * source text. A success only shows "Done" and a failure is ignored, so its outcome never
     * changes the registration or edit that called it.
     */
    private void sendDataForCredits(int newClientID) {

        Call<String> stringCall = apiInterface.appDownloadCreditsToClient("YOUR_API_KEY",
                "json", String.valueOf(newClientID),cityId, "Android Application");

        stringCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                if(response.isSuccessful()){
                    Toast.makeText(NewUserProfileActivity.this, "Done", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }


    /**
     * The parameters shadow the fName, lName, gender, email, stateId, cityId and areaId fields and
     * the int checkClientId field. The local insert below combines these parameters with the
     * mobile, state, city, area and profile fields, and reaches the int id through
     * NewUserProfileActivity.this.
     */
    public void editClientProfileOnServer(final String checkClientId, final String fName, final String lName,
                                          final String gender, final String email, final String stateId, final String cityId,
                                          final String areaId) {

        // A one-element final array lets the anonymous callback set this flag, since a captured
        // local must be effectively final.
        final boolean[] isDataSaved = {false};

        Call<ClientData> finalCall = apiInterface.editClientprofile("X",
                "YOUR_API_KEY", checkClientId, fName, lName, gender, email
                , stateId, cityId, areaId, "json");

        finalCall.enqueue(new Callback<ClientData>() {
            @Override
            public void onResponse(Call<ClientData> call, Response<ClientData> response) {
                if (response.isSuccessful()) {
                    List<ClientDetail> clientDetails = response.body().getClientDetails();


                    // Each entry with result "false" shows its message and enables the register
                    // button again; any other non-null result marks the edit saved. Entries with a
                    // null result are skipped, and one saved entry is enough to proceed even if
                    // others said "false".
                    for (int i = 0; i < clientDetails.size(); i++) {

                        String result = clientDetails.get(i).getResult();

                        if (result != null) {


                            if (result.equals("false")) {

                                Toast.makeText(NewUserProfileActivity.this, clientDetails.get(i).getMessage(),
                                        Toast.LENGTH_SHORT).show();
                                btnRegister.setEnabled(true);

                            } else {
                                isDataSaved[0] = true;
                            }
                        }
                    }

                    if (isDataSaved[0]) {

                        callMeDbAdapter.onOpenDb();
                        // The existing client is written locally under its own id with the same
                        // insert used for new registrations, followed by the same credit request
                        // and login flag as that path.
                        boolean statusOfClientInsertion = callMeDbAdapter.onInsertClientDetails
                                (NewUserProfileActivity.this.checkClientId, fName, lName, mobile, email,
                                        "99", stateId, state, cityId, city, areaId, area, gender, profile);
                        callMeDbAdapter.onClose();

                        if (statusOfClientInsertion) {
                            Toast.makeText(NewUserProfileActivity.this, "Logged in Successfully", Toast.LENGTH_LONG).show();

                            sendDataForCredits(NewUserProfileActivity.this.checkClientId);


                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putBoolean("IsLogin", true);
                            editor.commit();
                            Intent intent = new Intent(NewUserProfileActivity.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            Toast.makeText(NewUserProfileActivity.this, "Some Problem Occurs", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Toast.makeText(NewUserProfileActivity.this, "Some Problem Occurs", Toast.LENGTH_SHORT).show();
                    btnRegister.setEnabled(true);
                }
            }

            @Override
            public void onFailure(Call<ClientData> call, Throwable t) {
                Toast.makeText(NewUserProfileActivity.this, "Please check the internet connection ", Toast.LENGTH_SHORT).show();
                btnRegister.setEnabled(true);
            }
        });
    }

    /**
     * Returns true for an empty or all-blank field, so email is optional; otherwise the trimmed
     * text must match the whole pattern.
     */
    public boolean validateEmail() {
        String email = etEmail.getText().toString().trim();
        if(email.length()==0){
            return true;
        }


        String regex = "[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})";

        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(email);

        return matcher.matches();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Other request codes and any result other than RESULT_OK are ignored, leaving the labels
        // as they were.
        if (requestCode == addressSelectionRequestCode) {
            if (resultCode == RESULT_OK) {

                // getFor: 1 = state, 2 = city, 3 = area
                if (getFor == 1) {
                    // A new state resets city and area to their placeholders, which the register
                    // checks reject until both are picked again; the hidden city and area id
                    // labels keep their old text.
                    tvStateRegister.setText(data.getStringExtra("addressName"));
                    tvStateIdRegister.setText(data.getStringExtra("addressId"));
                    stateId = tvStateIdRegister.getText().toString();
                    Constants.isStateSelected = false;
                    tvCityRegister.setText("Please Select City");
                    tvAreaRegister.setText("Please Select Area / Town / Village");
                } else if (getFor == 2) {
                    // cityId is updated as well as the label because the area request reads the
                    // field, not the label.
                    tvCityRegister.setText(data.getStringExtra("addressName"));
                    tvCityIdRegister.setText(data.getStringExtra("addressId"));
                    cityId = tvCityIdRegister.getText().toString();
                    Constants.isCitySelected = false;
                    tvAreaRegister.setText("Please Select Area / Town / Village");
                } else if (getFor == 3) {
                    // Area is the last level, so nothing below it is reset.
                    tvAreaRegister.setText(data.getStringExtra("addressName"));
                    tvAreaIdRegister.setText(data.getStringExtra("addressId"));
                    areaId = tvAreaIdRegister.getText().toString();
                    Constants.isAreaSelected = false;
                }

            }
        }
    }
}
