/*
 * Tests the share-app screen and the become-affiliate drawer item and page against the local
 * server, with Asha or Ravi signed in. The directs test walks the list down two generations and
 * back up, checking totals, card colours, call and SMS intents and the share chooser. Other tests
 * cover the offline messages and how the affiliate check decides whether the drawer shows Become
 * affiliate. The helpers read only visible text, so a hidden label compares as an empty string.
 */
package callme.co.in;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkQuery;

import callme.co.in.Activities.MainActivity;
import callme.co.in.Contracts.Constants;
import callme.co.in.apis.ApiClient;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Share the app and follow my directs; become an affiliate; know whether I am one. */
@RunWith(RobolectricTestRunner.class)
public class ShareAppTest extends ServerTestBase {

    /**
     * Returns "" for a hidden or gone view, so waiting on exact text cannot match a label that is
     * still hidden.
     */
    private static String shown(Fragment screen, int id) {
        TextView view = screen.requireView().findViewById(id);
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
    }

    /**
     * Assumes each row's root is a CardView. getDefaultColor reads the colour used in the default
     * state.
     */
    private static int cardColour(RecyclerView list, String name) {
        return ((CardView) row(list, name)).getCardBackgroundColor().getDefaultColor();
    }

    /**
     * Resolves a colour resource to the same ARGB int the card reports, so the two can be compared
     * directly.
     */
    private static int colour(int id) {
        return ContextCompat.getColor(context(), id);
    }

    /**
     * Reads the menu item's visibility flag, which works without opening the drawer.
     */
    private static boolean becomeAffiliateShown(MainActivity main) {
        return ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_become_affiliate).isVisible();
    }

    @Test
    public void directsGoDownAGenerationAndBackToTheTop() {
        signInAsha();
        MainActivity main = startMain();
        Fragment screen = openFromDrawer(main, R.id.nav_share_app);
        RecyclerView list = screen.requireView().findViewById(R.id.rcvDirectsList);
        // The total appears only after the server has answered, so the wait gates every check
        // below it. Asha's seeded data holds three directs.
        waitFor(() -> shown(screen, R.id.tvTotalDirects).equals("Total Directs : 3"));
        assertEquals("Generation 1 : My Directs", shown(screen, R.id.tvGenerationWithName));
        assertEquals(colour(R.color.colorCardOrange), cardColour(list, "Ravi Kumar"));
        assertEquals(colour(R.color.colorCardYellow), cardColour(list, "Meera Shah"));
        assertEquals(colour(R.color.colorWhite), cardColour(list, "Vikram Rao"));
        // Row text joins the row's visible TextViews in layout order, including the Call and SMS
        // button labels.
        assertTrue(text(row(list, "Ravi Kumar")).contains("Pune, Maharashtra PVC Affiliate RPV : 800 Call SMS"));

        // getNextStartedActivity consumes the intent it returns, so the SMS check below reads the
        // next one.
        row(list, "Ravi Kumar").findViewById(R.id.btnMakeACall).performClick();
        assertEquals("tel:9000000002", shadowOf(main).getNextStartedActivity().getDataString());
        row(list, "Meera Shah").findViewById(R.id.btnSendSMS).performClick();
        assertEquals("smsto:9000000003", shadowOf(main).getNextStartedActivity().getDataString());

        // Tapping a row loads that direct's own directs as generation 2.
        row(list, "Ravi Kumar").performClick();
        waitFor(() -> shown(screen, R.id.tvGenerationWithName).equals("Generation 2 : Ravi Kumar's Directs"));
        assertEquals(colour(R.color.colorCardGreen), cardColour(list, "Neha Joshi"));
        assertEquals(colour(R.color.colorWhite), cardColour(list, "Arjun Nair"));
        // In generation 2 the call button is gone.
        assertEquals(View.GONE, row(list, "Neha Joshi").findViewById(R.id.btnMakeACall).getVisibility());

        // Neha has no directs, so the screen shows its empty message and a total of 0.
        row(list, "Neha Joshi").performClick();
        waitFor(() -> shown(screen, R.id.tvNoDirects).equals("No directs yet"));
        assertEquals("Total Directs : 0", shown(screen, R.id.tvTotalDirects));
        // Previous goes back one generation, and top returns to generation 1.
        screen.requireView().findViewById(R.id.btnGoToPreviousDirect).performClick();
        waitFor(() -> shown(screen, R.id.tvGenerationWithName).equals("Generation 2 : Ravi Kumar's Directs"));
        screen.requireView().findViewById(R.id.btnGoToTop).performClick();
        waitFor(() -> shown(screen, R.id.tvGenerationWithName).equals("Generation 1 : My Directs"));
        // The list refills after the header changes, so the test waits for a row before checking
        // that the contact buttons are visible again.
        waitFor(() -> rowsText(list).contains("Vikram Rao"));
        assertEquals(View.VISIBLE, row(list, "Ravi Kumar").findViewById(R.id.btnMakeACall).getVisibility());
        assertEquals(View.VISIBLE, row(list, "Meera Shah").findViewById(R.id.btnSendSMS).getVisibility());

        screen.requireView().findViewById(R.id.btnShareApp).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual share intent in EXTRA_INTENT, and only its text is checked.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Find every local business of your city on CallMe."));
    }

    @Test
    public void offlineShowsTheNoNetworkText() {
        signInAsha();
        // Going offline before startMain means the app sees no network from its first screen.
        goOffline();
        Fragment screen = openFromDrawer(startMain(), R.id.nav_share_app);
        assertEquals(context().getString(R.string.no_internet_error_msg), shown(screen, R.id.tvNoNetworkErrorShareApp));
        // Uses the screen's activity because the MainActivity from startMain was not kept.
        Fragment page = openFromDrawer((MainActivity) screen.requireActivity(), R.id.nav_become_affiliate);
        assertEquals(context().getString(R.string.no_internet_error_msg), shown(page, R.id.tvNoNetwork));
    }

    @Test
    public void affiliateDoesNotSeeBecomeAffiliate() {
        signInAsha();
        // AFFILIATE_EMAIL_ID is static and could hold a value from an earlier test. Clearing it
        // means the assertion proves this launch stored Asha's email.
        Constants.AFFILIATE_EMAIL_ID = null;
        MainActivity main = startMain();
        waitFor(() -> !becomeAffiliateShown(main));
        assertEquals("asha@example.com", Constants.AFFILIATE_EMAIL_ID);
    }

    @Test
    public void unreachableServerLeavesBecomeAffiliateShown() {
        // Nothing is expected to listen on port 1 of the loopback address, so connections there
        // fail.
        becomeAffiliateStaysShownWithTheServerAt("http://127.0.0.1:1/");
    }

    @Test
    public void serverErrorLeavesBecomeAffiliateShown() {
        becomeAffiliateStaysShownWithTheServerAt(server.url() + "down/");
    }

    private void becomeAffiliateStaysShownWithTheServerAt(String address) {
        signInAsha();
        // Overrides the address startServer set, before startMain, so this launch talks to the
        // given address.
        System.setProperty(ApiClient.BASE_URL_PROPERTY, address);
        MainActivity main = startMain();
        // Waits until some WorkManager work has reached SUCCEEDED, meaning the background check
        // finished even though its request failed. getWorkInfos returns a future, get() blocks on
        // it, and its checked exceptions are wrapped for the lambda.
        WorkQuery done = WorkQuery.Builder.fromStates(Arrays.asList(WorkInfo.State.SUCCEEDED)).build();
        waitFor(() -> {
            try {
                return !WorkManager.getInstance(context()).getWorkInfos(done).get().isEmpty();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        assertTrue(becomeAffiliateShown(main));
    }

    @Test
    public void clientJoinsThroughTheAffiliatePage() throws Exception {
        signIn(2, "Ravi", "Kumar", "9000000002", "ravi@example.com", "1", "Maharashtra", "11", "Pune", "112", "Baner", "M");
        // A marker value that differs from any answer, so seeing it become null shows the check
        // ran and found no affiliate email for Ravi.
        Constants.AFFILIATE_EMAIL_ID = "not asked yet";
        MainActivity main = startMain();
        waitFor(() -> Constants.AFFILIATE_EMAIL_ID == null);
        assertTrue(becomeAffiliateShown(main));

        Fragment page = openFromDrawer(main, R.id.nav_become_affiliate);
        WebView webView = page.requireView().findViewById(R.id.webView);
        // The page loads the server's affiliate address with the signed-in client's id, 2.
        String address = shadowOf(webView).getLastLoadedUrl();
        assertEquals(server.url() + "becomeaffiliate?cid=2", address);
        // Fetches the form directly, then submits it by GET with the @ encoded as %40.
        assertTrue(get("becomeaffiliate?cid=2").contains("<form action='becomeaffiliate'>"));
        get("becomeaffiliate?cid=2&email=ravi.aff%40example.com");

        // A second launch runs the check again, which now stores the new email and hides the item.
        MainActivity again = startMain();
        waitFor(() -> !becomeAffiliateShown(again));
        assertEquals("ravi.aff@example.com", Constants.AFFILIATE_EMAIL_ID);
    }
}
