package callme.co.in;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import callme.co.in.Activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Share my digital visiting cards; read my credit statement. */
@RunWith(RobolectricTestRunner.class)
public class VCardCreditsTest extends ServerTestBase {

    @Test
    public void cardsComeFromTheServerAndStayForOffline() {
        signInAsha();
        MainActivity main = startMain();
        Fragment screen = openFromDrawer(main, R.id.nav_vcard);
        RecyclerView list = screen.requireView().findViewById(R.id.rcvRecords);
        waitFor(() -> list.getAdapter() != null);
        assertEquals("Shree Plumbing Works \nCity Care Clinic No digital visiting card for this listing \n", rowsText(list));
        assertEquals(View.GONE, row(list, "City Care Clinic").findViewById(R.id.imgShareVCard).getVisibility());

        row(list, "Shree Plumbing Works").findViewById(R.id.imgShareVCard).performClick();
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(choice).clickOnItem(0);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(server.url() + "vcard/5001", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        goOffline();
        Fragment offline = openFromDrawer(startMain(), R.id.nav_vcard);
        assertEquals(context().getString(R.string.no_internet_error_msg),
                ((TextView) offline.requireView().findViewById(R.id.tvRecordsMessage)).getText().toString());
        assertEquals("Shree Plumbing Works \nCity Care Clinic No digital visiting card for this listing \n",
                rowsText(offline.requireView().findViewById(R.id.rcvRecords)));
    }

    @Test
    public void statementShowsTheLedgerWithTotals() {
        signInAsha();
        Fragment screen = openFromDrawer(startMain(), R.id.nav_credits);
        TextView summary = screen.requireView().findViewById(R.id.tvRecordsSummary);
        waitFor(() -> summary.getVisibility() == View.VISIBLE);
        assertEquals("Earned : 100   Spent : 40   Balance : 60", summary.getText().toString());
        assertEquals("2026-01-05 CallMe Asha Patil Registration credits 100 0 100 \n"
                        + "2026-02-10 Asha Patil Spice Garden Restaurant Paid at merchant 0 40 60 \n",
                rowsText(screen.requireView().findViewById(R.id.rcvRecords)));
    }
}
