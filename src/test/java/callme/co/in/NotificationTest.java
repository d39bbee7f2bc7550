/*
 * Feeds push messages to the messaging service as the messaging library would, then checks the
 * results. It covers the posted system notification, the stored message list, the unread marker on
 * the drawer's Notifications item, and where a tap leads. Messages are delivered before or after
 * MainActivity starts, and the notification screens are then opened through the drawer, so stored
 * messages must outlive the service call.
 */
package callme.co.in;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import callme.co.in.Activities.MainActivity;
import callme.co.in.Services.CMFirebaseNotificationService;
import callme.co.in.apis.ApiClient;
import callme.co.in.apis.ApiInterface;
import callme.co.in.ui.FavoriteFragment;
import callme.co.in.ui.NotificationDetailsFragment;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** Receive a push notification; read and delete notifications. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NotificationTest extends ServerTestBase {

    /** Delivers a message as the messaging library does: onMessageReceived on a background thread. */
    private static void deliver(Map<String, String> data) {
        // setupService creates the service and runs its onCreate before any delivery.
        CMFirebaseNotificationService service = Robolectric.setupService(CMFirebaseNotificationService.class);
        Thread delivery = new Thread(() -> service.onMessageReceived(new RemoteMessage(data)));
        delivery.start();
        // Waiting until the thread ends means the service has finished its work before anything is
        // checked.
        waitFor(() -> !delivery.isAlive());
    }

    private static MenuItem notificationsItem(MainActivity main) {
        return ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_notification);
    }

    @Test
    public void messageIsStoredPostedAndMarkedUnread() throws Exception {
        // A 64 by 32 PNG is uploaded as client 1's profile picture, so the image URL in the
        // message below, profilepic/1.jpg, has a picture behind it.
        android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(64, 32, android.graphics.Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        ApiClient.GetClient().create(ApiInterface.class).uploadProfilePic(RequestBody.create(MediaType.parse("text/plain"), "1"),
                MultipartBody.Part.createFormData("userfile", "offer.png", RequestBody.create(MediaType.parse("image/png"), png.toByteArray())))
                .execute();
        signInAsha();
        MainActivity main = startMain();

        deliver(Map.of("title", "Diwali offer", "body", "20% off at Spice Garden", "date", "01/11/2026", "time", "10:30",
                "image", server.url() + "profilepic/1.jpg", "action_btn", ""));

        NotificationManager manager = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification is posted, on the given channel, with the message title.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("CallMe", notification.getChannelId());
        assertEquals("Diwali offer", notification.extras.getString(Notification.EXTRA_TITLE));
        // A picture extra shows that the image from the message's URL reached the notification.
        assertNotNull(notification.extras.get(Notification.EXTRA_PICTURE));
        // A new message sets the unread flag in preferences and adds the circle marker to the
        // drawer item's title.
        assertTrue(context().getSharedPreferences("NotificationBadge", Context.MODE_PRIVATE).getBoolean("IsUnreadNotification", false));
        assertEquals("Notifications \u25CF", notificationsItem(main).getTitle().toString());

        // The tap intent is read from the notification's PendingIntent. Starting MainActivity with
        // it must land on FavoriteFragment.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertTrue(tap.getBooleanExtra("toFavorite", false));
        MainActivity opened = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        assertTrue(currentScreen(opened) instanceof FavoriteFragment);
    }

    @Test
    public void listShowsNewestFirstOpensDetailsAndSwipeDeletes() throws Exception {
        signInAsha();
        deliver(Map.of("title", "Welcome", "body", "Thanks for joining", "date", "01/01/2026", "time", "09:00"));
        deliver(Map.of("title", "New listings", "body", "Ten plumbers joined", "date", "02/01/2026", "time", "18:45"));
        MainActivity main = startMain();

        Fragment list = openFromDrawer(main, R.id.nav_notification);
        RecyclerView rows = list.requireView().findViewById(R.id.rcvNotifications);
        // Two messages delivered in date order are listed newest first, so the 02/01 message sits
        // above the 01/01 one.
        assertEquals("New listings Ten plumbers joined 02/01/2026 18:45 \nWelcome Thanks for joining 01/01/2026 09:00 \n", rowsText(rows));
        // Opening the list clears the unread marker from the drawer item.
        assertEquals("Notifications", notificationsItem(main).getTitle().toString());

        // ItemTouchHelper attaches itself to the RecyclerView as an item decoration and keeps its
        // callback in the private field mCallback. Reflection reaches that swipe handler so the
        // test can swipe without touch events.
        Field callbackField = ItemTouchHelper.class.getDeclaredField("mCallback");
        callbackField.setAccessible(true);
        ItemTouchHelper.Callback swipe = (ItemTouchHelper.Callback) callbackField.get(rows.getItemDecorationAt(0));
        // Position 1 is the older message, and swiping it left removes it from the list.
        swipe.onSwiped(rows.findViewHolderForAdapterPosition(1), ItemTouchHelper.LEFT);
        assertEquals("New listings Ten plumbers joined 02/01/2026 18:45 \n", rowsText(rows));
        // Reopening the screen shows the deletion was stored, not only dropped from the adapter.
        Fragment again = openFromDrawer(main, R.id.nav_notification);
        assertEquals("New listings Ten plumbers joined 02/01/2026 18:45 \n", rowsText(again.requireView().findViewById(R.id.rcvNotifications)));

        row(again.requireView().findViewById(R.id.rcvNotifications), "New listings").performClick();
        // Idling the main looper lets the navigation posted by the tap run before the current
        // screen is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Fragment details = currentScreen(main);
        assertTrue(details instanceof NotificationDetailsFragment);
        assertEquals("Ten plumbers joined", ((TextView) details.requireView().findViewById(R.id.tvDetailsMessage)).getText().toString());
        assertEquals("02/01/2026 18:45", ((TextView) details.requireView().findViewById(R.id.tvDetailsDateTime)).getText().toString());
    }
}
