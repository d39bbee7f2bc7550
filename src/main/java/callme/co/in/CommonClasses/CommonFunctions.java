/*
 * Static helpers with no shared state: a connectivity check, a press animation, keyboard hiding
 * and a client id read from the local database.
 */
package callme.co.in.CommonClasses;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;

import callme.co.in.DataBaseOperations.CallMeDbAdapter;

/**
 * Helpers shared by the screens.
 */
public class CommonFunctions {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network at all gives false, as does one that is not connected.
        return info != null && info.isConnected();
    }

    /** A short press: the button shrinks a little and comes back. */
    public static Animation ButtonAnimation(Context context) {
        // Scales both axes from 1 to 0.9 around the view's centre. 100 ms shrinking plus one
        // reversed repeat of 100 ms makes 200 ms in all, ending at full size.
        Animation animation = new ScaleAnimation(1f, 0.9f, 1f, 0.9f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(100);
        animation.setRepeatCount(1);
        animation.setRepeatMode(Animation.REVERSE);
        return animation;
    }

    public static void closeKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // Without a focused view there is no window token to pass, so nothing happens.
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** The signed-in client's id from CallMeDB (the last client row), or null before sign-in. */
    public static String getClientId(Context context) {
        String clientId = null;
        CallMeDbAdapter dbAdapter = new CallMeDbAdapter(context);
        dbAdapter.onOpenDb();
        Cursor cursor = dbAdapter.onGetClientId();
        // Walks every row and keeps the last one, so rows A then B give B. An empty result leaves
        // null.
        while (cursor.moveToNext()) {
            clientId = cursor.getString(0);
        }
        dbAdapter.onClose();
        return clientId;
    }
}
