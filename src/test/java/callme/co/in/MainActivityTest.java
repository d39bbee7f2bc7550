/*
 * Checks that MainActivity, with the stored login flag set, opens with the Home destination
 * current in its navigation graph.
 */
package callme.co.in;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.navigation.Navigation;

import callme.co.in.Activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends ServerTestBase {

    @Test
    public void loggedInShowsHomeInTheDrawer() {
        Context context = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the flag is stored before the activity built next reads
        // it.
        context.getSharedPreferences("LoginPreferences", Context.MODE_PRIVATE).edit().putBoolean("IsLogin", true).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(R.id.nav_home, Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());
    }
}
