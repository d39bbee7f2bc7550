/*
 * Runs each Robolectric test against a local HTTP server started fresh for that test. Before each
 * test it clears static state the app keeps between runs: HomeFragment's city fields, the address
 * flags, the favourites flag, and the WorkManager and androidx.startup singletons. It then sets up
 * every content provider in the manifest so WorkManager is built again for this test's
 * application. The helpers sign a client in through the local database and the login preference,
 * launch MainActivity, tap drawer items and list rows, and pump the main looper until asynchronous
 * answers have been handled. startServer has to run before any helper that touches server, and
 * stopServer closes the server after each test.
 */
package callme.co.in;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.Intent;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.WorkManagerImpl;

import callme.co.in.Activities.AddressListActivity;
import callme.co.in.Activities.MainActivity;
import callme.co.in.Contracts.Constants;
import callme.co.in.DataBaseOperations.CallMeDbAdapter;
import callme.co.in.apis.ApiClient;
import callme.co.in.ui.FavoriteFragment;
import callme.co.in.ui.HomeFragment;

import com.google.android.material.navigation.NavigationView;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.server.ApiServer;

/** Starts the API server stand-in for each test and points the app at it. */
public abstract class ServerTestBase {

    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server take any free port, so url() is the only way to learn the
        // address. The address is then published as the system property named by
        // ApiClient.BASE_URL_PROPERTY.
        server = new ApiServer().start(0);
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.url());
        // field.set with a null target works only on static fields, so both are static and would
        // otherwise keep a city chosen in an earlier test. setAccessible lets this clear them even
        // though they are not public.
        for (String name : new String[]{"cityId", "cityName"}) {
            Field field = HomeFragment.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        // The chained assignment sets all three flags to false in one statement.
        Constants.isStateSelected = Constants.isCitySelected = Constants.isAreaSelected = false;
        FavoriteFragment.setIsNew(true);
        // Each test is a new start of the app: WorkManager is made again by its provider
        String[][] singletons = {{WorkManagerImpl.class.getName(), "sDelegatedInstance"},
                {WorkManagerImpl.class.getName(), "sDefaultInstance"}, {"androidx.startup.AppInitializer", "sInstance"}};
        // These statics would outlive the application Robolectric creates for each test. Clearing
        // them lets the provider setup below build fresh instances bound to this test's context.
        for (String[] singleton : singletons) {
            Field field = Class.forName(singleton[0]).getDeclaredField(singleton[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
        // The phone creates the content providers of the manifest as the app starts
        PackageInfo info = context().getPackageManager().getPackageInfo(context().getPackageName(), PackageManager.GET_PROVIDERS);
        for (ProviderInfo provider : info.providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
    }

    @After
    public void stopServer() {
        // Stopping the server here frees its port and ends its threads before the next test starts
        // another one.
        server.stop();
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** What the server answers now, read as any client would. */
    protected String get(String pathAndQuery) throws IOException {
        // The address is built by plain concatenation, so callers pass a path with no leading
        // slash, as in get("getClientdetails?clientid=1"). try-with-resources closes the stream,
        // and the body is decoded as UTF-8.
        try (InputStream in = new URL(server.url() + pathAndQuery).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Lets time pass on the phone until the condition holds, as the app's answers arrive. */
    protected static void waitFor(BooleanSupplier condition) {
        // The deadline is ten seconds of wall time. Each round advances the paused main looper by
        // 20 ms of simulated time and also sleeps 20 ms of real time, so HTTP threads can deliver
        // responses. A condition that turns true on the third check therefore costs about 40 ms on
        // each clock.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                // fail throws AssertionError, which ends the loop and the test.
                fail("condition not met in time");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Wrapping the checked exception lets callers pass lambdas without declaring
                // InterruptedException.
                throw new RuntimeException(e);
            }
        }
        // Runs tasks queued at the moment the condition turned true, such as view updates posted
        // by the same callback.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets time pass until every call to the server has been answered and its answer handled. */
    protected static void waitForAnswers() {
        // The cast holds only while ApiClient.GetClient() returns a Retrofit built on an
        // OkHttpClient. The wait ends once the dispatcher reports no call in flight.
        waitFor(() -> ((OkHttpClient) ApiClient.GetClient().callFactory()).dispatcher().runningCallsCount() == 0);
    }

    protected static void goOffline() {
        // A null active network makes connectivity checks see no connection for the rest of the
        // test.
        shadowOf((ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** A seeded client of the server, stored and signed in as registration leaves it. */
    protected static void signIn(int clientId, String first, String last, String mobile, String email, String stateId,
                                 String state, String cityId, String city, String areaId, String area, String gender) {
        // Writes a client row to the local database, then sets IsLogin in LoginPreferences.
        // MainActivity launched afterwards starts with this client signed in.
        CallMeDbAdapter dbAdapter = new CallMeDbAdapter(context());
        dbAdapter.onOpenDb();
        dbAdapter.onInsertClientDetails(clientId, first, last, mobile, email, "99", stateId, state, cityId, city, areaId,
                area, gender, null);
        dbAdapter.onClose();
        // commit() writes synchronously, so the flag is stored before any activity is launched.
        context().getSharedPreferences("LoginPreferences", Context.MODE_PRIVATE).edit().putBoolean("IsLogin", true).commit();
    }

    protected static void signInAsha() {
        // Tests depend on these exact values, for example the mobile 9000000001 that openProfile
        // waits for and the email checked in affiliate tests.
        signIn(1, "Asha", "Patil", "9000000001", "asha@example.com", "1", "Maharashtra", "11", "Pune", "111", "Kothrud", "F");
    }

    protected static MainActivity startMain() {
        return launchMain().get();
    }

    protected static ActivityController<MainActivity> launchMain() {
        // setup() moves the activity through create, start and resume. The controller is returned
        // so callers can pause and resume it around a child activity.
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** Finds the row of a list that reads name, after the list has been laid out. */
    protected static View row(RecyclerView list, String name) {
        // Called only for its side effect of laying the list out, so getChildCount counts bound
        // rows. The first row whose text contains name wins, so a name that is a prefix of another
        // can match the wrong row.
        rowsText(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i)).contains(name)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name + " in " + rowsText(list));
    }

    /**
     * Follows MainActivity into the list it opened (state, city or area), taps the row that reads
     * name there and comes back to MainActivity.
     */
    protected static void chooseInList(ActivityController<MainActivity> main, String name) {
        // Takes the intent MainActivity fired and pauses MainActivity as if it went to the
        // background. The picker is then built from that same intent so it receives the same
        // extras.
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        main.pause();
        AddressListActivity picker = Robolectric.buildActivity(AddressListActivity.class, intent).setup().get();
        RecyclerView list = picker.findViewById(R.id.rcvAddressList);
        // The adapter is set only once the picker's list has loaded, so rows are searched after
        // that.
        waitFor(() -> list.getAdapter() != null);
        row(list, name).performClick();
        if (!picker.isFinishing()) {
            throw new AssertionError("the list did not answer");
        }
        // Resuming MainActivity and draining the looper lets whatever MainActivity does on resume
        // run before the caller checks the result.
        main.resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a drawer item and returns the screen it shows. */
    protected static Fragment openFromDrawer(MainActivity activity, int itemId) {
        NavigationView navigationView = activity.findViewById(R.id.nav_view);
        // performIdentifierAction runs the item's handler as a tap would. Idling lets the
        // navigation transaction commit before the fragment is looked up.
        navigationView.getMenu().performIdentifierAction(itemId, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return currentScreen(activity);
    }

    protected static Fragment currentScreen(MainActivity activity) {
        // The primary navigation fragment of the nav host's child manager is the destination
        // currently shown.
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The texts a person reads in a list, row by row. */
    protected static String rowsText(RecyclerView list) {
        // Without a layout pass a RecyclerView has no children. An exact 480 by 4000 pixel size
        // binds every row that fits in that height, and rows beyond it are not read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            sb.append(text(list.getChildAt(i))).append('\n');
        }
        return sb.toString();
    }

    /**
     * Collects visible text depth-first. Hidden or gone views add nothing, and each non-empty
     * TextView adds its text plus a space. Buttons are TextViews, so a row holding "Pune,
     * Maharashtra", "PVC", "Call" and "SMS" reads "Pune, Maharashtra PVC Call SMS ". The TextView
     * check comes before the ViewGroup check.
     */
    protected static String text(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof android.widget.TextView) {
            CharSequence text = ((android.widget.TextView) view).getText();
            return text.length() == 0 ? "" : text + " ";
        }
        StringBuilder sb = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }
}
