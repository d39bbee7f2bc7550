/*
 * Drives the signed-in browsing screens of MainActivity under Robolectric against the test server,
 * checking what each screen shows and what the server or local storage holds afterwards. Each test
 * signs in, opens screens through the activity, and waits on asynchronous loads instead of
 * assuming they are done. Several tests then go offline and start MainActivity again to check what
 * was kept locally. Expected row texts give each row's text followed by a space and a newline.
 */
package callme.co.in;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import callme.co.in.Activities.MainActivity;
import callme.co.in.ui.FavoriteFragment;
import callme.co.in.ui.HomeFragment;
import callme.co.in.ui.ListingFragment;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** Categories of my city, changing the city, a category's listings, favourites. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest extends ServerTestBase {

    /**
     * Looked up again on each call, so a waitFor condition sees the list in the view as it is at
     * that moment.
     */
    private static RecyclerView list(Fragment screen, int id) {
        return screen.requireView().findViewById(id);
    }

    private static Fragment openDoctorsOfPune(MainActivity main) {
        Fragment home = currentScreen(main);
        // Categories load asynchronously, so the tap waits until the list has an adapter.
        waitFor(() -> list(home, R.id.rcvCategories).getAdapter() != null);
        row(list(home, R.id.rcvCategories), "Doctors").performClick();
        waitFor(() -> currentScreen(main) instanceof ListingFragment);
        Fragment listings = currentScreen(main);
        // Waiting for a known listing makes sure the tapped category's rows, not an empty list,
        // are on screen before the caller uses them.
        waitFor(() -> rowsText(list(listings, R.id.rcvListings)).contains("Kothrud Doctors Hub"));
        return listings;
    }

    @Test
    public void homeShowsTheRegisteredCityAndKeepsItsCategoriesForOffline() {
        signInAsha();
        MainActivity main = startMain();
        Fragment home = currentScreen(main);
        assertTrue(home instanceof HomeFragment);
        waitFor(() -> list(home, R.id.rcvCategories).getAdapter() != null);
        // Four categories in server order for Pune, with the drawer header showing name, email and
        // mobile.
        assertEquals("Plumbers \nDoctors \nRestaurants \nElectricians \n", rowsText(list(home, R.id.rcvCategories)));
        assertEquals("Pune", ((TextView) home.requireView().findViewById(R.id.tvCityHome)).getText().toString());
        assertEquals("Asha Patil asha@example.com 9000000001 ", text(((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0)));

        // A new MainActivity is started after going offline, so the categories can only come from
        // what the online start stored.
        goOffline();
        Fragment offlineHome = currentScreen(startMain());
        assertEquals(View.VISIBLE, offlineHome.requireView().findViewById(R.id.tvNoNetworkHome).getVisibility());
        assertEquals("Plumbers \nDoctors \nRestaurants \nElectricians \n", rowsText(list(offlineHome, R.id.rcvCategories)));
        row(list(offlineHome, R.id.rcvCategories), "Doctors").performClick();
        // Offline, a category tap only shows a toast, and Home stays current.
        assertEquals("Please Check the Internet Connection", ShadowToast.getTextOfLatestToast());
        assertTrue(currentScreen((MainActivity) offlineHome.requireActivity()) instanceof HomeFragment);
    }

    @Test
    public void changingTheCityReloadsTheCategoriesAndKeepsOnlyThoseForOffline() {
        signInAsha();
        ActivityController<MainActivity> main = launchMain();
        Fragment home = currentScreen(main.get());
        // Tapping the city opens a two-step chooser: a state first, then a city of that state.
        home.requireView().findViewById(R.id.tvCityHome).performClick();
        chooseInList(main, "Gujarat");
        chooseInList(main, "Ahmedabad");
        waitFor(() -> rowsText(list(home, R.id.rcvCategories)).equals("Doctors \n"));
        assertEquals("Ahmedabad", ((TextView) home.requireView().findViewById(R.id.tvCityHome)).getText().toString());
        // After the change, HomeFragment.getCityId returns the new city's id.
        assertEquals("31", HomeFragment.getCityId());

        goOffline();
        Fragment offlineHome = currentScreen(startMain());
        assertEquals("Ahmedabad", ((TextView) offlineHome.requireView().findViewById(R.id.tvCityHome)).getText().toString());
        // Only the new city's categories stay stored: offline Home shows Doctors alone, not Pune's
        // four.
        assertEquals("Doctors \n", rowsText(list(offlineHome, R.id.rcvCategories)));
    }

    @Test
    public void categoryListingsNarrowToThePickedArea() {
        signInAsha();
        ActivityController<MainActivity> main = launchMain();
        Fragment listings = openDoctorsOfPune(main.get());
        assertEquals("City Care Clinic Baner, Pune \nKothrud Doctors Hub Kothrud, Pune \n", rowsText(list(listings, R.id.rcvListings)));
        listings.requireView().findViewById(R.id.tvAreaFilter).performClick();
        // Choosing the Kothrud area leaves only the listing in Kothrud.
        chooseInList(main, "Kothrud");
        waitFor(() -> rowsText(list(listings, R.id.rcvListings)).equals("Kothrud Doctors Hub Kothrud, Pune \n"));
    }

    @Test
    public void heartKeepsAFavouriteUntilItIsDroppedInFavorites() throws Exception {
        signInAsha();
        ActivityController<MainActivity> app = launchMain();
        MainActivity main = app.get();
        Fragment listings = openDoctorsOfPune(main);
        row(list(listings, R.id.rcvListings), "City Care Clinic").findViewById(R.id.imgFavorite).performClick();
        // Polls the server until it records the favourite. A failed request counts as "not yet",
        // and the wait retries.
        waitFor(() -> {
            try {
                return get("getFavListJson?cid=1").contains("City Care Clinic");
            } catch (Exception e) {
                return false;
            }
        });

        Fragment favorites = openFromDrawer(main, R.id.nav_favorite);
        assertTrue(favorites instanceof FavoriteFragment);
        waitFor(() -> rowsText(list(favorites, R.id.rcvFavorites)).equals("City Care Clinic Baner, Pune \n"));
        row(list(favorites, R.id.rcvFavorites), "City Care Clinic").findViewById(R.id.imgFavorite).performClick();
        waitFor(() -> rowsText(list(favorites, R.id.rcvFavorites)).isEmpty());
        // Dropping the favourite clears the flag on the server too, as a later search reports
        // isfav 0.
        assertTrue(get("websearchv2?search_text=doctors&cityid=11&clientid=1").contains("\"isfav\":0"));

        app.pause().resume();
        SwipeRefreshLayout pull = favorites.requireView().findViewById(R.id.swipeRefreshFavoriteFragment);
        // SwipeRefreshLayout keeps its refresh listener in the private field mListener with no
        // public getter. Reflection fetches it so the test can run a refresh as a pull would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        TextView message = favorites.requireView().findViewById(R.id.tvErrorFavoriteFragment);
        // With nothing left, the refreshed screen shows the empty message instead of a list.
        waitFor(() -> message.getText().toString().equals("There are no Favorites to show now."));
    }

    @Test
    public void favoritesTappedAgainInTheDrawerShowsTheFavourites() throws Exception {
        // Besides signing in, the test sets the favourite straight on the server, so the first
        // open of Favourites already has a row.
        signInAsha();
        get("updFavourite?cid=1&lid=5002&favstatus=1");
        MainActivity main = startMain();
        Fragment first = openFromDrawer(main, R.id.nav_favorite);
        waitFor(() -> rowsText(list(first, R.id.rcvFavorites)).contains("City Care Clinic"));
        Fragment again = openFromDrawer(main, R.id.nav_favorite);
        // The second drawer tap must give a new fragment instance, and that instance must load the
        // favourites as well.
        assertTrue(again != first);
        waitFor(() -> rowsText(list(again, R.id.rcvFavorites)).contains("City Care Clinic"));
    }

    @Test
    public void favoritesLeftBeforeTheirAnswerLeaveTheAppRunning() {
        signInAsha();
        MainActivity main = startMain();
        // Earlier requests are let finish first, so the block below holds back only what the
        // screens opened inside it ask for.
        waitForAnswers();
        // The server answers only once Home is shown again
        synchronized (server) {
            openFromDrawer(main, R.id.nav_favorite);
            openFromDrawer(main, R.id.nav_home);
        }
        waitForAnswers();
        // The app survives the late answer, and Home is still current.
        assertTrue(currentScreen(main) instanceof HomeFragment);
    }

    @Test
    public void favoritesOfflineShowTheNoInternetText() {
        signInAsha();
        goOffline();
        Fragment favorites = openFromDrawer(startMain(), R.id.nav_favorite);
        TextView message = favorites.requireView().findViewById(R.id.tvErrorFavoriteFragment);
        assertEquals(context().getString(R.string.no_internet_error_msg), message.getText().toString());
        // Offline, the list is hidden and only the no-internet text shows.
        assertEquals(View.GONE, favorites.requireView().findViewById(R.id.rcvFavorites).getVisibility());
    }
}
