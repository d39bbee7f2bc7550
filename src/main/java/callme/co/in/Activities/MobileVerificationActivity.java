/*
 * Runs a two-step sign-in on one button. The first tap asks the server to send a code to the typed
 * number. Once the code field is visible, every later tap checks that code instead. A checked code
 * yields a client id: zero opens the registration form with only the mobile number, and any other
 * id triggers a third call whose profile fields are copied into the form's intent extras.
 */
package callme.co.in.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import callme.co.in.CommonClasses.CommonFunctions;
import callme.co.in.R;
import callme.co.in.apis.ApiClient;
import callme.co.in.apis.ApiInterface;
import callme.co.in.models.ClientsData.ClientData;
import callme.co.in.models.ClientsData.ClientDetail;
import callme.co.in.models.ClientsData.Records;
import callme.co.in.models.UserVerification.OTPData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Verifies the mobile number with the code that the server sends by SMS, then opens the
 * registration form: empty for a new number, prefilled with the profile of a known client.
 */
public class MobileVerificationActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The visibility of etOtp is the screen's only step state: hidden means no code has been sent
     * yet.
     */
    private EditText etMobile, etOtp;
    private AppCompatButton btnVerify;
    private ApiInterface apiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_verification);

        etMobile = findViewById(R.id.etMobileVerification);
        etOtp = findViewById(R.id.etOtpVerification);
        btnVerify = findViewById(R.id.btnVerifyMobile);
        btnVerify.setOnClickListener(this);

        apiInterface = ApiClient.GetClient().create(ApiInterface.class);
    }

    /** The first tap sends the code; once the code field shows, a tap checks the typed code. */
    @Override
    public void onClick(View v) {
        // The network check comes first, so with no connection no call is made and the step does
        // not advance.
        if (!CommonFunctions.isNetworkAvailable(MobileVerificationActivity.this)) {
            showNoConnection();
        } else if (etOtp.getVisibility() != View.VISIBLE) {
            sendOtp();
        } else {
            verifyOtp();
        }
    }

    private void showNoConnection() {
        Toast.makeText(MobileVerificationActivity.this, "Please check the internet connection ", Toast.LENGTH_SHORT).show();
    }

    private void sendOtp() {
        // The number is sent as typed, and the server's status decides whether it is accepted.
        apiInterface.verifyMobileGetOTP("YOUR_API_KEY", etMobile.getText().toString()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    // Showing the field is what sends the next tap to verifyOtp; the button label
                    // changes with it.
                    etOtp.setVisibility(View.VISIBLE);
                    btnVerify.setText("Verify");
                    Toast.makeText(MobileVerificationActivity.this, "A code is sent to your mobile by SMS", Toast.LENGTH_SHORT).show();
                } else {
                    // The code field stays hidden, so the next tap requests a code again.
                    Toast.makeText(MobileVerificationActivity.this, "Please Enter Valid Mobile Number", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                showNoConnection();
            }
        });
    }

    private void verifyOtp() {
        apiInterface.verifyOTPGetUserData("YOUR_API_KEY", etOtp.getText().toString(), "json").enqueue(new Callback<OTPData>() {
            @Override
            public void onResponse(Call<OTPData> call, Response<OTPData> response) {
                if (!response.isSuccessful()) {
                    Toast.makeText(MobileVerificationActivity.this, "Wrong code, please try again", Toast.LENGTH_SHORT).show();
                } else if (response.body().getClientid() == 0) {
                    Intent intent = new Intent(MobileVerificationActivity.this, NewUserProfileActivity.class);
                    intent.putExtra("client_id", "0");
                    intent.putExtra("mobile", response.body().getMobile());
                    startActivity(intent);
                    // finish removes this screen, so going back from the form does not return
                    // here.
                    finish();
                } else {
                    openClientProfile(String.valueOf(response.body().getClientid()));
                }
            }

            @Override
            public void onFailure(Call<OTPData> call, Throwable t) {
                showNoConnection();
            }
        });
    }

    /** A known client: the form gets the server's profile, read as My Profile reads it. */
    private void openClientProfile(final String clientId) {
        apiInterface.getClientDetails("YOUR_API_KEY", clientId, "json").enqueue(new Callback<ClientData>() {
            @Override
            public void onResponse(Call<ClientData> call, Response<ClientData> response) {
                // An unsuccessful answer does nothing. The screen stays with the code field shown,
                // and a new tap checks the code again.
                if (response.isSuccessful()) {
                    Intent intent = new Intent(MobileVerificationActivity.this, NewUserProfileActivity.class);
                    intent.putExtra("client_id", clientId);
                    // Every detail that has records writes the same extras, so with several
                    // details the last one with records wins. With none, the form gets only
                    // client_id.
                    for (ClientDetail clientDetail : response.body().getClientDetails()) {
                        Records record = clientDetail.getRecords();
                        if (record != null) {
                            intent.putExtra("first_name", record.getFirstname());
                            intent.putExtra("last_name", record.getLastname());
                            intent.putExtra("mobile", record.getMobile());
                            intent.putExtra("email", record.getEmail());
                            intent.putExtra("state_name", record.getStatename());
                            intent.putExtra("city_name", record.getCity());
                            intent.putExtra("area_name", record.getArea());
                            intent.putExtra("state_id", record.getStateno());
                            intent.putExtra("city_id", record.getCityno());
                            intent.putExtra("area_id", record.getAreano());
                            intent.putExtra("profile_image_url", record.getProfileurl());
                            intent.putExtra("gender", record.getGender());
                        }
                    }
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onFailure(Call<ClientData> call, Throwable t) {
                showNoConnection();
            }
        });
    }
}
