/*
 * Acts as the entry screen and the host of the navigation drawer. onCreate first checks the
 * LoginPreferences flag and leaves for verification when it is unset. Otherwise it wires the
 * drawer and action bar to one NavController. It then registers itself in a static weak reference,
 * which changeNotificationStatus uses from elsewhere. An intent extra requests the Favorites
 * screen and is read both at creation and for intents delivered to the running instance. A
 * WorkManager job decides in the background whether Become Affiliate stays visible, and header
 * data arrives through the SetupHeaderInterface callback.
 */
package callme.co.in.Activities;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import callme.co.in.CommonClasses.CommonFunctions;
import callme.co.in.R;
import callme.co.in.Services.MyWorker;
import callme.co.in.interfaces.SetupHeaderInterface;

import com.google.android.material.navigation.NavigationView;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;

/**
 * The launcher. A client that is not signed in is sent to the mobile verification; a signed-in
 * client gets the drawer with every screen of the app.
 */
public class MainActivity extends AppCompatActivity implements SetupHeaderInterface {

    /**
     * Holds the live instance without keeping it from being collected. It starts empty, so
     * changeNotificationStatus does nothing before any instance has registered.
     */
    private static WeakReference<MainActivity> runningActivity = new WeakReference<>(null);

    private NavController navController;
    private AppBarConfiguration appBarConfiguration;
    private NavigationView navigationView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences loginPreferences = getSharedPreferences("LoginPreferences", MODE_PRIVATE);
        // The check runs before setContentView. The return after finish keeps the rest of onCreate
        // from running without a layout, so navController stays null in that case.
        if (!loginPreferences.getBoolean("IsLogin", false)) {
            startActivity(new Intent(this, MobileVerificationActivity.class));
            finish();
            return;
        }

        setContentView(R.layout.activity_main);
        createNotificationChannel();

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        // The host fragment must exist in activity_main under nav_host_fragment. Its NavController
        // drives both the action bar and the drawer.
        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        navController = navHostFragment.getNavController();
        // These eight destinations are top level: they show the drawer toggle instead of an up
        // arrow. setOpenableLayout ties that toggle to the drawer.
        appBarConfiguration = new AppBarConfiguration.Builder(R.id.nav_home, R.id.nav_favorite, R.id.nav_profile,
                R.id.nav_notification, R.id.nav_share_app, R.id.nav_become_affiliate, R.id.nav_vcard, R.id.nav_credits)
                .setOpenableLayout(drawer)
                .build();
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
        NavigationUI.setupWithNavController(navigationView, navController);

        // Registration comes after the drawer is built, since showNotificationStatus, reached
        // through the static reference, reads navigationView.
        runningActivity = new WeakReference<>(this);
        showNotificationStatus();
        checkAffiliate();
        // Handles a launch that was itself opened from a notification.
        openFavoritesWhenAsked(getIntent());
    }

    /** Asks MyWorker whether the client is an affiliate; an affiliate does not see Become Affiliate. */
    private void checkAffiliate() {
        // The client id is read from the local database on this thread and handed to the worker as
        // input data.
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(MyWorker.class)
                .setInputData(new Data.Builder().putString("CLIENT_ID", CommonFunctions.getClientId(this)).build())
                .build();
        WorkManager workManager = WorkManager.getInstance(this);
        workManager.enqueue(request);
        // With this activity as lifecycle owner, updates stop when it is destroyed. onChanged runs
        // on each state change, but only a success carrying IS_AFFILIATE true hides the item. A
        // failure or a missing key leaves the item shown.
        workManager.getWorkInfoByIdLiveData(request.getId()).observe(this, new Observer<WorkInfo>() {
            @Override
            public void onChanged(WorkInfo workInfo) {
                if (workInfo != null && workInfo.getState() == WorkInfo.State.SUCCEEDED
                        && workInfo.getOutputData().getBoolean("IS_AFFILIATE", false)) {
                    navigationView.getMenu().findItem(R.id.nav_become_affiliate).setVisible(false);
                }
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        openFavoritesWhenAsked(intent);
    }

    /** A tap on a push notification opens the app on Favorites. */
    private void openFavoritesWhenAsked(Intent intent) {
        // navController is null when onCreate left early for verification, and the extra is then
        // ignored.
        if (navController != null && intent.getBooleanExtra("toFavorite", false)) {
            navController.navigate(R.id.nav_favorite);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // navigateUp opens the drawer on a top-level screen and goes back one destination
        // elsewhere. When it cannot act, the default up handling runs.
        return NavigationUI.navigateUp(navController, appBarConfiguration) || super.onSupportNavigateUp();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears only while the reference still points here. A newer instance that registered
        // before this one was destroyed therefore stays reachable.
        if (runningActivity.get() == this) {
            runningActivity.clear();
        }
    }

    private void createNotificationChannel() {
        // Notification channels exist only from API 26 (O), so older versions skip this. Creating
        // a channel again with the same id does not make a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("CallMe", "CallMe", NotificationManager.IMPORTANCE_HIGH);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
    }

    @Override
    public void onSetupUserDataForHeaderFromHome(String mSessionUserName, String mSessionUserEmail, String mSessionUserPhone, String mSessionUserImage) {
        // The header is the drawer's first header view. The three texts are set as given, null
        // included.
        View header = navigationView.getHeaderView(0);
        ((TextView) header.findViewById(R.id.tvNavHeaderName)).setText(mSessionUserName);
        ((TextView) header.findViewById(R.id.tvNavHeaderEmail)).setText(mSessionUserEmail);
        ((TextView) header.findViewById(R.id.tvNavHeaderPhone)).setText(mSessionUserPhone);
        ImageView image = header.findViewById(R.id.imgNavHeaderProfile);
        // A null or empty URL sets the default avatar directly. Otherwise Picasso shows that
        // avatar while loading and again if the load fails.
        if (TextUtils.isEmpty(mSessionUserImage)) {
            image.setImageResource(R.drawable.ic_profile_avatar);
        } else {
            Picasso.get().load(mSessionUserImage).placeholder(R.drawable.ic_profile_avatar)
                    .error(R.drawable.ic_profile_avatar).into(image);
        }
    }

    /** Marks the drawer's Notifications item while NotificationBadge/IsUnreadNotification is set. */
    private void showNotificationStatus() {
        // An absent flag counts as read.
        boolean unread = getSharedPreferences("NotificationBadge", MODE_PRIVATE).getBoolean("IsUnreadNotification", false);
        MenuItem item = navigationView.getMenu().findItem(R.id.nav_notification);
        item.setTitle(unread ? "Notifications \u25CF" : "Notifications");
    }

    /** Shows the unread state on the running MainActivity, from any thread. */
    public static void changeNotificationStatus(Context context) {
        // get returns null once the instance has been collected or cleared in onDestroy, and then
        // nothing happens. Otherwise the update is posted to its UI thread, where the menu must be
        // changed.
        final MainActivity activity = runningActivity.get();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.showNotificationStatus();
                }
            });
        }
    }
}
