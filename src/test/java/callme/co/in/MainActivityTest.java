package callme.co.in;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import androidx.navigation.Navigation;

import callme.co.in.Activities.MainActivity;
import callme.co.in.Activities.NewUserProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends ServerTestBase {

    @Test
    public void loggedOutOpensRegistration() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(NewUserProfileActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("0", next.getStringExtra("client_id"));
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void loggedInShowsHomeInTheDrawer() {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("LoginPreferences", Context.MODE_PRIVATE).edit().putBoolean("IsLogin", true).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(R.id.nav_home, Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());
    }
}
