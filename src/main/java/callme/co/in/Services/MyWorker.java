package callme.co.in.Services;

import android.content.Context;

import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import callme.co.in.Contracts.Constants;
import callme.co.in.apis.ApiClient;
import callme.co.in.apis.ApiInterface;
import callme.co.in.models.IsAffMerExists.IsAffMerExists;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Asks the server whether the client in input CLIENT_ID is an affiliate and returns IS_AFFILIATE.
 */
public class MyWorker extends Worker {

    Context context;

    public MyWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }

    @Override
    public Result doWork() {

        String clientId = getInputData().getString("CLIENT_ID");

        ApiInterface apiInterface = ApiClient.GetClient().create(ApiInterface.class);
        Call<IsAffMerExists> isAffMerCall = apiInterface.isAffiliateExistsJson("YOUR_API_KEY", clientId);

        boolean isAffiliate = false;
        Data outputData = Data.EMPTY;

        try {

            Response<IsAffMerExists> response = isAffMerCall.execute();
            // body() is null on a non-2xx response, which then leaves the output empty.
            if (response.isSuccessful()) {
                isAffiliate = response.body().getSuccess();
                // Side effect: stores the email in a shared static for other screens.
                Constants.AFFILIATE_EMAIL_ID = response.body().getData().getEmail();
                outputData = new Data.Builder().putBoolean("IS_AFFILIATE", isAffiliate).build();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }


        // Reports success even after an IOException or an error status, with empty output data,
        // so IS_AFFILIATE is then absent.
        return Result.success(outputData);
    }
}
