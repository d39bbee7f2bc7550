/*
 * Tests the profile screen with native graphics, so bitmaps keep real pixels. Each test signs a
 * client in, opens the profile from the drawer, and checks what the screen, the local server and
 * the local database hold after loading, saving, a refused email, going offline or changing the
 * picture. The picture test drives the gallery pick and the crop activity by hand, passing each
 * started intent's result back to MainActivity.
 */
package callme.co.in;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import callme.co.in.Activities.MainActivity;
import callme.co.in.DataBaseOperations.CallMeDbAdapter;

import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

/** See and edit my profile, change my profile picture. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserProfileTest extends ServerTestBase {

    /**
     * The cast covers EditText fields too, since EditText is a TextView.
     */
    private static String field(Fragment screen, int id) {
        return ((TextView) screen.requireView().findViewById(id)).getText().toString();
    }

    /**
     * Joins columns 2 and 4 of the first stored row, which the assertions show are the last name
     * and the email. At least one client row must exist.
     */
    private static String storedRow() {
        CallMeDbAdapter dbAdapter = new CallMeDbAdapter(context());
        Cursor row = dbAdapter.onOpenDb().onGetClientDataForEditProfile();
        row.moveToFirst();
        String text = row.getString(2) + " " + row.getString(4);
        dbAdapter.onClose();
        return text;
    }

    private Fragment openProfile() {
        signInAsha();
        MainActivity main = startMain();
        Fragment screen = openFromDrawer(main, R.id.nav_profile);
        // Waiting for Asha's mobile shows the server's profile has filled the form before a test
        // edits it.
        waitFor(() -> field(screen, R.id.etMobileEditProfile).equals("9000000001"));
        return screen;
    }

    @Test
    public void profileOfAClientTheServerDoesNotHoldOpensEmpty() {
        // Client 99 is signed in with a null email. After every answer has been handled, the form
        // stays empty and the fragment is still resumed.
        signIn(99, "Zoya", "Khan", "9000000099", null, "1", "Maharashtra", "11", "Pune", "111", "Kothrud", "F");
        Fragment screen = openFromDrawer(startMain(), R.id.nav_profile);
        waitForAnswers();
        assertEquals("", field(screen, R.id.etFirstNameEditProfile));
        assertTrue(screen.isResumed());
    }

    @Test
    public void onlineProfileLoadsAndSavesOnServerAndLocally() throws Exception {
        Fragment screen = openProfile();
        assertEquals("Asha", field(screen, R.id.etFirstNameEditProfile));
        assertEquals("Kothrud", field(screen, R.id.tvAreaEditProfile));
        ((EditText) screen.requireView().findViewById(R.id.etLastNameEditProfile)).setText("Deshmukh");
        // Saves the edit. Once the toast appears, both the server copy and the local row must show
        // the new last name.
        screen.requireView().findViewById(R.id.btnEditUserProfile).performClick();
        waitFor(() -> "Data is Updated Successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(get("getClientdetails?clientid=1").contains("\"lastname\":\"Deshmukh\""));
        assertEquals("Deshmukh asha@example.com", storedRow());
    }

    @Test
    public void refusedEmailIsRestoredToTheLastSavedOne() throws Exception {
        Fragment screen = openProfile();
        EditText email = screen.requireView().findViewById(R.id.etEmailEditProfile);
        email.setText("asha.p@example.com");
        screen.requireView().findViewById(R.id.btnEditUserProfile).performClick();
        waitFor(() -> "Data is Updated Successfully".equals(ShadowToast.getTextOfLatestToast()));
        // The second save uses an email the server refuses. The field must return to the last
        // saved address, not to Asha's first one.
        email.setText("ravi@example.com");
        screen.requireView().findViewById(R.id.btnEditUserProfile).performClick();
        waitFor(() -> "This email is linked with another mobile number, update failed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("asha.p@example.com", field(screen, R.id.etEmailEditProfile));
        assertTrue(get("getClientdetails?clientid=1").contains("\"email\":\"asha.p@example.com\""));
        assertEquals("Patil asha.p@example.com", storedRow());
    }

    @Test
    public void offlineShowsTheStoredProfileReadOnly() {
        signInAsha();
        goOffline();
        // Offline, the form is filled from the local row, and the stored F reads as Female.
        // Editing is disabled, save is hidden and the no-network message is shown.
        Fragment screen = openFromDrawer(startMain(), R.id.nav_profile);
        View view = screen.requireView();
        assertEquals("Asha", field(screen, R.id.etFirstNameEditProfile));
        assertEquals("Female", field(screen, R.id.tvGenderEditProfile));
        assertFalse(view.findViewById(R.id.etEmailEditProfile).isEnabled());
        assertEquals(View.VISIBLE, view.findViewById(R.id.tvNoNetworkErrorUserProfileFragment).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.btnEditUserProfile).getVisibility());
    }

    @Test
    public void galleryPictureIsCroppedUploadedAndStored() throws Exception {
        Fragment screen = openProfile();
        Activity main = screen.requireActivity();
        File photo = new File(context().getCacheDir(), "photo.png");
        // A 200 by 100 solid red source, so the 100 by 100 picture the server later holds shows a
        // square was cut from it.
        Bitmap wide = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        wide.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            wide.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        screen.requireView().findViewById(R.id.btnUpdateImage).performClick();
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // performItemClick needs a view, so the adapter builds one for item 0, the gallery choice
        // confirmed by ACTION_GET_CONTENT below.
        items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);
        ShadowActivity.IntentForResult gallery = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        // Delivers the gallery result as if the picker had returned this file's Uri.
        shadowOf(main).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        ShadowActivity.IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
        // The crop activity is built from the intent MainActivity started. Its result code and
        // data are forwarded back the same way.
        CropImageActivity cropScreen = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        shadowOf(main).receiveResult(crop.intent, shadowOf(cropScreen).getResultCode(), shadowOf(cropScreen).getResultIntent());

        waitFor(() -> "Image Updated Successfully".equals(ShadowToast.getTextOfLatestToast()));
        ImageView shown = screen.requireView().findViewById(R.id.imgProfile);
        // A red channel above 200 at pixel (50, 50) shows the displayed bitmap is the new red
        // picture.
        waitFor(() -> shown.getDrawable() instanceof BitmapDrawable
                && Color.red(((BitmapDrawable) shown.getDrawable()).getBitmap().getPixel(50, 50)) > 200);
        // The server stores client 1's picture as profilepic/1.jpg.
        String url = server.url() + "profilepic/1.jpg";
        assertTrue(get("getClientdetails?clientid=1").contains("\"profileurl\":\"" + url + "\""));
        Bitmap served;
        try (InputStream in = new URL(url).openStream()) {
            served = BitmapFactory.decodeStream(in);
        }
        assertEquals(100, served.getWidth());
        assertEquals(100, served.getHeight());
        CallMeDbAdapter dbAdapter = new CallMeDbAdapter(context());
        Cursor header = dbAdapter.onOpenDb().onGetClientDataForNavHeader();
        header.moveToFirst();
        // Column 4 of the navigation header row holds the stored picture address.
        assertEquals(url, header.getString(4));
        dbAdapter.onClose();
    }
}
