/*
 * Handles incoming Firebase data messages. Each message is stored as a notification row, shown as
 * a system notification and marked as unread for the badge. onMessageReceived reads the date,
 * time, title, body, image and action_btn keys from the data map, and a missing key gives null,
 * which is stored and passed on as is. generateNotification builds a notification that opens
 * MainActivity and adds the image as a large picture when it loads. Any failure while building or
 * posting the notification is swallowed, so the row is still saved and the badge flag is still
 * set.
 */
package callme.co.in.Services;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import callme.co.in.Activities.MainActivity;
import callme.co.in.DataBaseOperations.CallMeDbAdapter;
import callme.co.in.DataBaseOperations.CallMeDbHelper;
import callme.co.in.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class CMFirebaseNotificationService extends FirebaseMessagingService {

    private static final String TAG = "CMFirebaseNotificationService";

    private SharedPreferences sharedPreferences;

    public static final String KEY_TASK_DESC = "key_task_desc";

    /**
     * A fixed id makes each new notification replace the one already shown instead of stacking.
     */
    public static int NOTIFICATION_ID = 1;

    CallMeDbHelper dbHelper = new CallMeDbHelper(this);

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // onInsertNotification opens the connection itself, so no onOpenDb call is needed before
        // it.
        CallMeDbAdapter dbAdapter = new CallMeDbAdapter(this.getApplicationContext());
        dbAdapter.onInsertNotification(remoteMessage.getData().get("date"),
                remoteMessage.getData().get("time"),
                remoteMessage.getData().get("title"),
                remoteMessage.getData().get("body"),
                remoteMessage.getData().get("image"));
        dbAdapter.onClose();

        generateNotification(remoteMessage.getData().get("body"),
                remoteMessage.getData().get("title"),
                remoteMessage.getData().get("image"),
                remoteMessage.getData().get("action_btn"));

        // commit writes synchronously, so the flag is stored before
        // MainActivity.changeNotificationStatus is called.
        sharedPreferences = getSharedPreferences("NotificationBadge", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("IsUnreadNotification", true);
        editor.commit();
        MainActivity.changeNotificationStatus(CMFirebaseNotificationService.this);

    }

    private void generateNotification(String body, String title, String image, String actionButton) {
        Bitmap largeIcon;

        Intent toMain;

        toMain = new Intent(this, MainActivity.class);

        // CLEAR_TOP removes any activities above an existing MainActivity in the task when the
        // notification is tapped.
        toMain.putExtra("toFavorite", true);
        toMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        try {

            PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
                    toMain, PendingIntent.FLAG_ONE_SHOT);

            Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            // On Android 8 and later, the notification only appears if a channel with the id
            // "CallMe" is registered.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "CallMe")
                    .setContentTitle(title)
                    .setContentText(body)
                    .setAutoCancel(true)
                    .setSound(uri)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setDefaults(NotificationCompat.DEFAULT_ALL)
                    .setContentIntent(contentIntent)
                    .setSmallIcon(R.mipmap.ic_launcher);

            // A null or empty image skips the download and leaves a text-only notification.
            if (image != null && !image.equals("")) {

                FutureTarget<Bitmap> futureTarget = Glide.with(this)
                        .asBitmap()
                        .load(image)
                        .submit();

                // Blocks until Glide has the bitmap; this runs on the messaging service's worker
                // thread, not the main thread. A picture that fails to load leaves the text
                // notification.
                try {
                    largeIcon = futureTarget.get();

                    builder.setLargeIcon(largeIcon)
                            .setStyle(new NotificationCompat.BigPictureStyle()
                                    .bigPicture(largeIcon)
                                    .bigLargeIcon(null));
                } catch (Exception e) {
                    Log.e(TAG, "generateNotification: picture not loaded", e);
                }

                // Releases Glide's request whether or not the load succeeded.
                Glide.with(this).clear(futureTarget);
            }

            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);

            notificationManager.notify(NOTIFICATION_ID, builder.build());

        } catch (Exception ignored) {
        }

    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        // The new token is only logged and is not stored or sent by this method.
        Log.e(TAG, "onNewToken");
    }
}
