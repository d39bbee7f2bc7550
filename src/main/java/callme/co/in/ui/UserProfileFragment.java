/*
 * Shows the profile of the client whose id is kept in the local database and lets it be edited
 * while a network connection exists. setupClientDataPage chooses the source: with a connection it
 * enables the form, reads the client id locally and asks the server for details through
 * getUserDetails; without one it locks the form and fills it from the locally stored profile.
 * Every tap goes through onClick, which either validates and sends an edit with
 * editClientProfileOnServer or opens an address or image picker whose answer returns in
 * onActivityResult. After an accepted edit or a successful image upload, the local row is
 * rewritten from what the form currently shows.
 */
package callme.co.in.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import callme.co.in.Activities.AddressListActivity;
import callme.co.in.CommonClasses.CommonFunctions;
import callme.co.in.Contracts.Constants;
import callme.co.in.DataBaseOperations.CallMeDbAdapter;
import callme.co.in.R;
import callme.co.in.apis.ApiClient;
import callme.co.in.apis.ApiInterface;
import callme.co.in.models.ClientsData.ClientData;
import callme.co.in.models.ClientsData.ClientDetail;
import callme.co.in.models.ClientsData.Records;
import callme.co.in.models.ImageUploadResponse;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserProfileFragment extends Fragment implements View.OnClickListener {
    private static final String TAG = "UserProfileFragment";
    /**
     * Request code for AddressListActivity. It differs from 101 and 102, the gallery and camera
     * codes, so onActivityResult can tell the answers apart.
     */
    private int addressSelectionRequestCode = 2;
    private EditText etFName, etLName, etMobile, etEmail;
    private TextView tvStateEditProfile, tvCityEditProfile, tvAreaEditProfile;
    private Spinner spinnerGenderEditProfile;
    private Button btnEditUserProfile;
    private ArrayAdapter spinnerGenderAdapter;
    private TextView tvStateIdEditProfile, tvCityIdEditProfile, tvAreaIdEditProfile,
            tvGenderEditProfile, tvNoNetworkError;
    private RelativeLayout llButtons;
    private AppCompatImageButton btnRefreshProfile;
    private SwipeRefreshLayout swipeRefreshLayout;
    private Intent intentAddressListActivity;
    /**
     * Address level that the picker was last opened for: 1 state, 2 city, 3 area. onActivityResult
     * reads this field, not the returned intent, to decide which field to fill, so it must be set
     * before each picker starts.
     */
    private int getFor;
    private ApiInterface apiInterface;
    private CallMeDbAdapter callMeDbAdapter;
    /**
     * These fields are shared by the load, save and upload paths. gender changes form: onClick
     * sets it to a letter code ("M", "F" or "N"), and a server load turns "M" or "F" into "Male"
     * or "Female".
     */
    private String gender, clientId, fName, lName, mobile, email, stateId, stateName, cityId, cityName
            , areaId, areaName;
    /**
     * Last email loaded from the server or accepted by it. A rejected edit puts it back into the
     * email field.
     */
    private String previousEmail;
    private ImageView imgProfile;
    private AppCompatImageButton btnUpdateImage;
    /**
     * Picture URL from the latest server load or upload. It is written into the local row whenever
     * an edit is saved.
     */
    private String profileUrl;

    /**
     * Only inflates the layout. Views are looked up in onViewCreated, once the hierarchy exists.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_user_profile, container, false);
    }

    /**
     * Binds views and listeners, creates the API client and database adapter, then loads the page
     * once. Swipe-to-refresh and the refresh button reload it later through the same method.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //initailizing all fields

        etFName = view.findViewById(R.id.etFirstNameEditProfile);
        etLName = view.findViewById(R.id.etLastNameEditProfile);
        etMobile = view.findViewById(R.id.etMobileEditProfile);
        etEmail = view.findViewById(R.id.etEmailEditProfile);
        tvStateEditProfile = view.findViewById(R.id.tvStateEditProfile);
        tvCityEditProfile = view.findViewById(R.id.tvCityEditProfile);
        tvAreaEditProfile = view.findViewById(R.id.tvAreaEditProfile);
        tvStateIdEditProfile = view.findViewById(R.id.tvStateIdEditProfile);
        tvCityIdEditProfile = view.findViewById(R.id.tvCityIdEditProfile);
        tvAreaIdEditProfile = view.findViewById(R.id.tvAreaIdEditProfile);
        tvGenderEditProfile = view.findViewById(R.id.tvGenderEditProfile);
        imgProfile = view.findViewById(R.id.imgProfile);
        llButtons = view.findViewById(R.id.llButtons);
        spinnerGenderEditProfile = view.findViewById(R.id.spinnerGenderEditProfile);
        btnEditUserProfile = view.findViewById(R.id.btnEditUserProfile);
        btnUpdateImage = view.findViewById(R.id.btnUpdateImage);
        btnRefreshProfile = view.findViewById(R.id.btnRefreshProfile);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshEditProfileFragment);
        // The fragment is the single listener for six views. onClick tells them apart by comparing
        // references.
        btnEditUserProfile.setOnClickListener(this);
        tvStateEditProfile.setOnClickListener(this);
        tvCityEditProfile.setOnClickListener(this);
        tvAreaEditProfile.setOnClickListener(this);
        btnUpdateImage.setOnClickListener(this);
        btnRefreshProfile.setOnClickListener(this);

        tvNoNetworkError = view.findViewById(R.id.tvNoNetworkErrorUserProfileFragment);

        //initialize the retrofit client

        apiInterface = ApiClient.GetClient().create(ApiInterface.class);

        //initialize the database

        callMeDbAdapter = new CallMeDbAdapter(getContext());

        // A pull reloads the whole page. setupClientDataPage clears the refreshing indicator
        // itself at its end.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setupClientDataPage();
            }
        });

        // First load. The gender spinner has no adapter until this runs, and onClick reads its
        // selected item.
        setupClientDataPage();
    }

    @Override
    public void onClick(View v) {
        // Runs on every tap, not only on save, so gender always holds a letter code after any
        // click. For example, "Male" becomes "M", "Female" becomes "F", and the "Select Gender"
        // hint becomes "N", which blocks saving.
        gender = spinnerGenderEditProfile.getSelectedItem().toString();
        if (gender.equals("Male"))
            gender = "M";
        else if (gender.equals("Female"))
            gender = "F";
        else
            gender = "N";

        // Checks run in order, and only the first failure shows its toast. An empty email passes,
        // because validateEmail accepts it. The address checks compare against the placeholder
        // texts that onActivityResult writes when a higher level changes, so choosing a new state
        // forces the city and area to be picked again before a save.
        if (v == btnEditUserProfile) {
            v.startAnimation(CommonFunctions.ButtonAnimation(getContext()));
            if (etFName.getText().length() == 0)
                Toast.makeText(getContext(), "Please Enter First Name", Toast.LENGTH_SHORT).show();
            else if (etLName.getText().length() == 0)
                Toast.makeText(getContext(), "Please Enter Last Name", Toast.LENGTH_SHORT).show();
            else if (!validateEmail())
                Toast.makeText(getContext(), "Please Enter Valid Email ID", Toast.LENGTH_SHORT).show();
            else if (gender.equals("N"))
                Toast.makeText(getContext(), "Please Select Gender", Toast.LENGTH_SHORT).show();
            else if (tvStateEditProfile.getText().toString().equals("Please Select State"))
                Toast.makeText(getContext(), "Please Select State", Toast.LENGTH_SHORT).show();
            else if (tvCityEditProfile.getText().toString().equals("Please Select City"))
                Toast.makeText(getContext(), "Please Select City", Toast.LENGTH_SHORT).show();
            else if (tvAreaEditProfile.getText().toString().equals("Please Select Area / Town / Village"))
                Toast.makeText(getContext(), "Please Select Area / Town / Village", Toast.LENGTH_SHORT).show();
            else
                editClientProfileOnServer(clientId, etFName.getText().toString(), etLName.getText().toString()
                        , gender, etEmail.getText().toString(), stateId, cityId, areaId);
        }

        // Opens the state list. getFor is set first so the result is written to the state field.
        if (v == tvStateEditProfile) {
            getFor = 1;
            intentAddressListActivity = new Intent(getContext(), AddressListActivity.class);
            intentAddressListActivity.putExtra("getFor", "1");
            startActivityForResult(intentAddressListActivity, addressSelectionRequestCode);
        }
        // City list for the current stateId. stateId comes from the server load or from the latest
        // state pick.
        if (v == tvCityEditProfile) {
            getFor = 2;
            intentAddressListActivity = new Intent(getContext(), AddressListActivity.class);
            intentAddressListActivity.putExtra("getFor", "2");
            intentAddressListActivity.putExtra("StateID", stateId);
            startActivityForResult(intentAddressListActivity, addressSelectionRequestCode);
        }
        // Area list for the current cityId. The shown city name is also passed along.
        if (v == tvAreaEditProfile) {
            getFor = 3;
            intentAddressListActivity = new Intent(getContext(), AddressListActivity.class);
            intentAddressListActivity.putExtra("getFor", "3");
            intentAddressListActivity.putExtra("CityID", cityId);
            intentAddressListActivity.putExtra("CityName", tvCityEditProfile.getText().toString());
            startActivityForResult(intentAddressListActivity, addressSelectionRequestCode);
        }

        // The dialog cannot be cancelled by tapping outside it, so one of the three items must be
        // chosen. Index 0 opens the gallery (request 101), 1 opens the camera (request 102), and 2
        // just closes it.
        if (v == btnUpdateImage) {
            final String[] items = {"Select from Gallery", "Capture from Camera", "Cancel"};
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext());
            builder.setTitle("Select from following");
            builder.setCancelable(false);
            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == 0) {
                        Intent pickImage = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        pickImage.setType("image/*");
                        // setType clears the data URI given to the constructor, and setAction
                        // replaces ACTION_PICK. What is actually sent is a GET_CONTENT request for
                        // any image type.
                        pickImage.setAction(Intent.ACTION_GET_CONTENT);
                        startActivityForResult(pickImage, 101);
                    }
                    if (which == 1) {
                        // No output URI is given, so the camera returns only a small thumbnail
                        // bitmap in the "data" extra, which is read in onActivityResult.
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        startActivityForResult(intent, 102);
                    }
                    if (which == 2)
                        dialog.dismiss();
                }
            });

            builder.create();
            builder.show();
        }

        // Same reload as swipe-to-refresh.
        if (v == btnRefreshProfile) {
            setupClientDataPage();
        }
    }

    /**
     * Rebuilds the gender adapter on every call, which resets the spinner to index 0 until data
     * arrives. The branch is chosen by connectivity at call time: online loads from the server,
     * offline loads from the local database and makes the form read-only, with gender shown as
     * text.
     */
    public void setupClientDataPage() {
        String[] genderList = new String[]{"Select Gender", "Male", "Female"};

        spinnerGenderAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_item, genderList);

        spinnerGenderAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinnerGenderEditProfile.setAdapter(spinnerGenderAdapter);

        if (CommonFunctions.isNetworkAvailable(getContext())) {
            etFName.setEnabled(true);
            etLName.setEnabled(true);
            etEmail.setEnabled(true);
            tvStateEditProfile.setEnabled(true);
            tvCityEditProfile.setEnabled(true);
            tvAreaEditProfile.setEnabled(true);
            tvGenderEditProfile.setVisibility(View.GONE);
            spinnerGenderEditProfile.setVisibility(View.VISIBLE);
            btnEditUserProfile.setVisibility(View.VISIBLE);
            tvNoNetworkError.setVisibility(View.GONE);
            llButtons.setVisibility(View.VISIBLE);
            // Only the client id is read locally here. The rest comes from the server. With
            // several rows the last id wins; with none, clientId keeps its earlier value, which is
            // null on the first call.
            callMeDbAdapter.onOpenDb();
            Cursor cursor = callMeDbAdapter.onGetClientId();
            while (cursor.moveToNext()) {
                clientId = cursor.getString(0);
            }
            cursor.close();
            callMeDbAdapter.onClose();
            // Asynchronous. This method returns and stops the refresh indicator before the server
            // answers.
            getUserDetails(clientId);
        } else {
            etFName.setEnabled(false);
            etLName.setEnabled(false);
            etMobile.setEnabled(false);
            etEmail.setEnabled(false);
            tvStateEditProfile.setEnabled(false);
            tvCityEditProfile.setEnabled(false);
            tvAreaEditProfile.setEnabled(false);
            spinnerGenderEditProfile.setVisibility(View.GONE);
            tvGenderEditProfile.setVisibility(View.VISIBLE);
            btnEditUserProfile.setVisibility(View.GONE);
            tvNoNetworkError.setVisibility(View.VISIBLE);
            llButtons.setVisibility(View.GONE);
            callMeDbAdapter.onOpenDb();

            // Columns are read by position, 0 through 11: id, first name, last name, mobile,
            // email, state id and name, city id and name, area id and name, gender. The query must
            // keep this order.
            Cursor cursor = callMeDbAdapter.onGetClientDataForEditProfile();
            while (cursor.moveToNext()) {
                clientId = cursor.getString(0);
                fName = cursor.getString(1);
                lName = cursor.getString(2);
                mobile = cursor.getString(3);
                email = cursor.getString(4);
                stateId = cursor.getString(5);
                stateName = cursor.getString(6);
                cityId = cursor.getString(7);
                cityName = cursor.getString(8);
                areaId = cursor.getString(9);
                areaName = cursor.getString(10);
                gender = cursor.getString(11);

                // A missing email is shown as explanatory text inside the disabled email field.
                if (email == null)
                    email = "No Registered Email Id";

                // Any stored value other than "M", "F" included, is shown as Female and selects
                // spinner index 2.
                if (gender.equals("M")) {
                    gender = "Male";
                    spinnerGenderEditProfile.setSelection(1);
                } else {
                    gender = "Female";
                    spinnerGenderEditProfile.setSelection(2);
                }

                // Darker text keeps the disabled fields readable.
                etFName.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                etLName.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                etMobile.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                etEmail.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                tvStateEditProfile.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                tvCityEditProfile.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                tvAreaEditProfile.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                tvGenderEditProfile.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                etFName.setText(fName);
                etLName.setText(lName);
                etMobile.setText(mobile);
                etEmail.setText(email);
                tvStateEditProfile.setText(stateName);
                tvCityEditProfile.setText(cityName);
                tvAreaEditProfile.setText(areaName);
                tvGenderEditProfile.setText(gender);
            }

            cursor.close();
            callMeDbAdapter.onClose();
        }
        // Runs in both branches, so a swipe always ends its spinner.
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Fetches the profile for clientId and fills the form when the answer arrives. Retrofit on
     * Android delivers callbacks on the main thread, so widgets can be set directly.
     */
    public void getUserDetails(String clientId) {
        // A failed call is told in a toast, and the form keeps its previous contents.
        Call<ClientData> call = apiInterface.getClientDetails("YOUR_API_KEY", clientId, "json");

        call.enqueue(new Callback<ClientData>() {
            @Override
            public void onResponse(Call<ClientData> call, Response<ClientData> response) {
                if (response.isSuccessful()) {
                    // When several details hold records the last one wins. previousEmail is
                    // captured here, and again on each saved edit, so a rejected edit can roll back
                    // the email field.
                    List<ClientDetail> clientDetailList = response.body().getClientDetails();
                    for (int num = 0; num < clientDetailList.size(); num++) {
                        Records record = clientDetailList.get(num).getRecords();
                        if (record != null) {
                            fName = record.getFirstname();
                            lName = record.getLastname();
                            mobile = record.getMobile();
                            email = record.getEmail();
                            stateId = record.getStateno();
                            stateName = record.getStatename();
                            cityId = record.getCityno();
                            cityName = record.getCity();
                            areaName = record.getArea();
                            areaId = record.getAreano();
                            gender = record.getGender();
                            profileUrl = record.getProfileurl();
                            previousEmail = email;
                        }
                    }
                    // An area id of "0" means no specific area, so a city-wide label is shown
                    // instead. An answer with no record leaves areaId and gender null.
                    if ("0".equals(areaId))
                        areaName = "Any where in " + cityName;
                    // The id text views hold the ids next to the shown names. onActivityResult
                    // later reads stateId, cityId and areaId back from them.
                    etFName.setText(fName);
                    etLName.setText(lName);
                    etMobile.setText(mobile);
                    etEmail.setText(email);
                    tvStateEditProfile.setText(stateName);
                    tvStateIdEditProfile.setText(stateId);
                    tvCityEditProfile.setText(cityName);
                    tvCityIdEditProfile.setText(cityId);
                    tvAreaEditProfile.setText(areaName);
                    tvAreaIdEditProfile.setText(areaId);
                    // Both Picasso caches are skipped, so a picture replaced at the same URL is
                    // fetched again. The avatar drawable is shown while loading and on error.
                    Picasso.get().load(profileUrl).placeholder(R.drawable.ic_profile_avatar).
                            error(R.drawable.ic_profile_avatar).networkPolicy(NetworkPolicy.NO_CACHE)
                            .memoryPolicy(MemoryPolicy.NO_CACHE).into(imgProfile);
                    // Maps the server code to a spinner index. For example, "M" selects 1 and "F"
                    // selects 2, while "N", null or anything else selects 0, "Select Gender",
                    // which onClick refuses to save until the user picks one.
                    if ("M".equals(gender)) {
                        gender = "Male";
                        spinnerGenderEditProfile.setSelection(1);
                    } else if ("F".equals(gender)) {
                        gender = "Female";
                        spinnerGenderEditProfile.setSelection(2);
                    } else {
                        spinnerGenderEditProfile.setSelection(0);
                    }
                }
            }

            @Override
            public void onFailure(Call<ClientData> call, Throwable t) {
                // The answer may arrive after the fragment has left its activity, when getContext
                // has nothing to show a toast with.
                if (isAdded())
                    Toast.makeText(getContext(), "Could not load the profile, please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Adds nothing. The page is loaded in onViewCreated and on refresh, not on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Sends the edited profile and, if the server accepts it, copies it to the local database. A
     * one-element array is used so the anonymous callback can set the flag from inside.
     */
    public void editClientProfileOnServer(String clientid, String fname, String lname, String gender
            , String email, String stateno, String cityno, String areano) {
        final boolean[] isDataPreparedForSave = {false};
        Call<ClientData> call = apiInterface.editClientprofile("X", "YOUR_API_KEY"
                , clientid, fname, lname, gender, email, stateno, cityno, areano, "json");

        call.enqueue(new Callback<ClientData>() {
            @Override
            public void onResponse(Call<ClientData> call, Response<ClientData> response) {
                // Each detail with a non-null result counts. "false" shows the rejection toast and
                // restores the email, and any other value marks the edit as accepted. Details with
                // a null result are skipped, so an answer carrying only those saves nothing and
                // shows nothing.
                if (response.isSuccessful()) {
                    List<ClientDetail> clientDetailList = response.body().getClientDetails();
                    for (int num = 0; num < clientDetailList.size(); num++) {
                        String responseStatus = clientDetailList.get(num).getResult();
                        if (responseStatus != null) {
                            // A "false" result means the email belongs to another mobile number;
                            // the field is reset to the last loaded or saved email and nothing is
                            // saved locally.
                            if (responseStatus.equals("false")) {
                                Toast.makeText(getContext(), "This email is linked with another mobile number, update failed", Toast.LENGTH_SHORT).show();
                                etEmail.setText(previousEmail);
                            } else
                                isDataPreparedForSave[0] = true;
                        }
                    }
                    if (isDataPreparedForSave[0]) {
                        // Here email is the parameter, the address just submitted, not the field.
                        // A later rejected edit therefore rolls back to this accepted value.
                        previousEmail = email;
                        callMeDbAdapter.onOpenDb();
                        // Local values are taken from the current widgets, not from the arguments,
                        // except the ids and gender. "99" is passed as is, and profileUrl keeps
                        // the last value loaded from the server or returned by an upload.
                        boolean isUpdated = callMeDbAdapter.onEditClientDetails(clientid, etFName.getText().toString()
                                , etLName.getText().toString(), etMobile.getText().toString(), etEmail.
                                        getText().toString(), "99", stateno, tvStateEditProfile
                                                .getText().toString(), cityno, tvCityEditProfile.
                                                        getText().toString(), areano, tvAreaEditProfile.getText().
                                                                toString(), gender, profileUrl);
                        callMeDbAdapter.onClose();
                        // The success toast depends on the local write returning true. A false
                        // return is silent.
                        if (isUpdated)
                            Toast.makeText(getContext(), "Data is Updated Successfully", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ClientData> call, Throwable t) {
                // Network or parsing failure. The form keeps the user's unsent edits.
                if (isAdded())
                    Toast.makeText(getContext(), "Update failed, please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public boolean validateEmail() {
        String email = etEmail.getText().toString().trim();
        boolean emailMatcher = true;
        if (email.length() != 0) {
            Pattern pattern;
            Matcher matcher;

            final String PATTERN_EMAIL = "[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})";

            pattern = Pattern.compile(PATTERN_EMAIL);
            matcher = pattern.matcher(email);
            emailMatcher = matcher.matches();
        }
        return emailMatcher;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Address answers are routed by getFor. Picking a state resets the city and area labels to
        // their placeholders, and picking a city resets the area. Each branch also clears the
        // matching selection flag in Constants.
        if (requestCode == addressSelectionRequestCode && resultCode == Activity.RESULT_OK) {
            if (getFor == 1) {
                tvStateEditProfile.setText(data.getStringExtra("addressName"));
                tvStateIdEditProfile.setText(data.getStringExtra("addressId"));
                // The id field is copied from the text view just set, so the id sent on save
                // matches what is shown.
                stateId = tvStateIdEditProfile.getText().toString();
                Constants.isStateSelected = false;
                tvCityEditProfile.setText("Please Select City");
                tvAreaEditProfile.setText("Please Select Area / Town / Village");
            } else if (getFor == 2) {
                tvCityEditProfile.setText(data.getStringExtra("addressName"));
                tvCityIdEditProfile.setText(data.getStringExtra("addressId"));
                cityId = tvCityIdEditProfile.getText().toString();
                Constants.isCitySelected = false;
                tvAreaEditProfile.setText("Please Select Area / Town / Village");
            } else if (getFor == 3) {
                tvAreaEditProfile.setText(data.getStringExtra("addressName"));
                tvAreaIdEditProfile.setText(data.getStringExtra("addressId"));
                areaId = tvAreaIdEditProfile.getText().toString();
                Constants.isAreaSelected = false;
            }
        }
        // The gallery and camera answers both lead to the cropper. A cancelled pick returns a
        // non-OK code and does nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 101) {
                Log.e(TAG, "onActivityResult: " + data.getData());
                // Square 4:4 crop. Passing this fragment to start sends the crop result back to
                // this onActivityResult.
                CropImage.activity(data.getData()).
                        setGuidelines(CropImageView.Guidelines.ON)
                        .setMultiTouchEnabled(true)
                        .setActivityTitle("Crop Image")
                        .setAspectRatio(4, 4)
                        .start(getContext(), this);
            }
            if (requestCode == 102) {
                // Thumbnail from the camera's "data" extra.
                Bitmap photo = (Bitmap) data.getExtras().get("data");
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                photo.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                // Saves the thumbnail into the shared image store. The returned content URI string
                // becomes the crop input.
                String path = MediaStore.Images.Media.insertImage(getContext().getContentResolver()
                        , photo, "Title", null);
                Log.e(TAG, "onActivityResult: " + Uri.parse(path));
                CropImage.activity(Uri.parse(path))
                        .setAspectRatio(4, 4)
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .setMultiTouchEnabled(true)
                        .setActivityTitle("Crop Image")
                        .start(getContext(), this);
            }
        }
        // Only a successful crop is uploaded; a crop error is told in a toast.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // Runs for OK and for error results. Any other result, such as a cancelled crop, falls
            // through with no action.
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = result.getUri();
                uploadImage(resultUri);

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
                Log.e(TAG, "onActivityResult: Failed to crop image", error);
                Toast.makeText(getContext(), "Could not crop the image", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Uploads the cropped picture as multipart form data: the client id as a plain-text part and
     * the file under the field name "userfile". The file path is taken from the URI, so the code
     * relies on the crop result being a file URI.
     */
    private void uploadImage(Uri resultUri) {
        File file = new File(resultUri.getPath());
        RequestBody clientIdBody = RequestBody.create(MediaType.parse("text/plain"), clientId);
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);
        final MultipartBody.Part body = MultipartBody.Part.createFormData("userfile", file.getName(), requestFile);
        Call<ImageUploadResponse> call=apiInterface.uploadProfilePic(clientIdBody,body);
        call.enqueue(new Callback<ImageUploadResponse>() {
            @Override
            public void onResponse(Call<ImageUploadResponse> call, Response<ImageUploadResponse> response) {
                if(response.isSuccessful()){
                    // Only "success" updates the picture and the local row. "failed" and any other
                    // status are just logged, with no message to the user.
                    if(response.body().getStatus().equals("success")){
                        Log.e(TAG, "onResponse: "+response.body().getProfileimg());
                        // Shows the URL that the upload returned, skipping caches so a changed
                        // image at the same URL appears.
                        profileUrl = response.body().getProfileimg();
                        Picasso.get().load(profileUrl).memoryPolicy(MemoryPolicy.NO_CACHE)
                                .placeholder(R.drawable.ic_profile_avatar)
                                .error(R.drawable.ic_profile_avatar)
                                .networkPolicy(NetworkPolicy.NO_CACHE)
                                .into(imgProfile);
                        Toast.makeText(getContext(), "Image Updated Successfully", Toast.LENGTH_SHORT).show();
                        callMeDbAdapter.onOpenDb();
                        // The local row is rewritten with the form's current texts and the new
                        // picture URL. gender holds the letter code set when the update-image
                        // button was tapped, unless a reload has since replaced it with a word.
                        callMeDbAdapter.onEditClientDetails(clientId, etFName.getText().toString()
                                , etLName.getText().toString(), etMobile.getText().toString(), etEmail.
                                        getText().toString(), "99", stateId, tvStateEditProfile
                                                .getText().toString(), cityId, tvCityEditProfile.
                                                        getText().toString(), areaId, tvAreaEditProfile.getText().
                                                                toString(), gender, response.body().getProfileimg());

                        callMeDbAdapter.onClose();

                    }else if(response.body().getStatus().equals("failed")){
                        Log.e(TAG, "onResponse: Failed to upload image" );
                    }
                }else
                    Log.e(TAG, "onResponse: Failed to upload image . response is not success" );
            }

            @Override
            public void onFailure(Call<ImageUploadResponse> call, Throwable t) {
                // A network failure is only logged. The picture shown and the local row stay
                // unchanged.
                Log.e(TAG, "onResponse: Failed to upload image and Error occured.."+t.getLocalizedMessage() );
            }
        });
    }
}
