package callme.co.in.apis;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The Retrofit client of the app's API server. Its address is the system property
 * "callme.api.url", by default a server on this machine.
 */
public class ApiClient {

    public static final String BASE_URL_PROPERTY = "callme.api.url";
    private static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";
    private static Retrofit retrofit;

    public static String getBaseUrl() {
        return System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
    }

    /** One client per address: a changed setting gives a client for the new address. */
    public static synchronized Retrofit GetClient() {
        // The address must end in "/", or Retrofit's baseUrl throws. An address whose text changes
        // when parsed builds a new client on every call.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(getBaseUrl())) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(getBaseUrl())
                    // Answers reach the callbacks on the main thread, as the screens expect
                    .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
