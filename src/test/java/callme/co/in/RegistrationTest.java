/*
 * Walks sign-up through its chain of activities under Robolectric. Robolectric records started
 * activities without launching them, so each next screen is built by hand from the intent the
 * previous one started. A run goes from the launcher to mobile verification, with the code read
 * from the SMS the server printed, and then to the registration form. The form's state, city and
 * area fields each open AddressListActivity for a result that pick hands back. The tests then
 * check toasts, the register button, the login flag, the local client row and the server's record
 * fetched with get.
 */
package callme.co.in;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import callme.co.in.Activities.AddressListActivity;
import callme.co.in.Activities.MainActivity;
import callme.co.in.Activities.MobileVerificationActivity;
import callme.co.in.Activities.NewUserProfileActivity;
import callme.co.in.Activities.TermsConditionActivity;
import callme.co.in.DataBaseOperations.CallMeDbAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Verify the mobile, register, confirm an existing client, pick state / city / area, read the terms. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest extends ServerTestBase {

    /** The verification screen as the launcher opens it for a person who is not signed in. */
    private static MobileVerificationActivity openVerification() {
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no one signed in, the launcher finishes itself and starts the verification screen,
        // which is then built from that recorded intent.
        assertTrue(launcher.isFinishing());
        return Robolectric.buildActivity(MobileVerificationActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
    }

    /** Sends the code to mobile and waits for the SMS that the server printed. */
    private String sendCode(MobileVerificationActivity screen, String mobile) {
        ((EditText) screen.findViewById(R.id.etMobileVerification)).setText(mobile);
        screen.findViewById(R.id.btnVerifyMobile).performClick();
        waitFor(() -> screen.findViewById(R.id.etOtpVerification).getVisibility() == View.VISIBLE);
        // The SMS the server printed must be addressed to the number just entered.
        assertTrue(server.lastSms().startsWith("SMS to " + mobile + ":"));
        // The greedy pattern removes everything up to the last non-digit, leaving only the
        // trailing digits. A message ending in ": 4821" yields 4821.
        return server.lastSms().replaceAll(".*\\D", "");
    }

    /** From the launcher through the verification of mobile, to the registration form it opens. */
    private NewUserProfileActivity verify(String mobile) {
        MobileVerificationActivity screen = openVerification();
        ((EditText) screen.findViewById(R.id.etOtpVerification)).setText(sendCode(screen, mobile));
        // The same button that sent the code now checks it. On success the screen finishes and
        // starts the registration form.
        screen.findViewById(R.id.btnVerifyMobile).performClick();
        waitFor(screen::isFinishing);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        NewUserProfileActivity form = Robolectric.buildActivity(NewUserProfileActivity.class, intent).setup().get();
        EditText mobileField = form.findViewById(R.id.etMobileRegistration);
        assertEquals(mobile, mobileField.getText().toString());
        // The verified number arrives prefilled and locked on the form.
        assertFalse(mobileField.isEnabled());
        ((CheckBox) form.findViewById(R.id.checkboxTermsRegistration)).setChecked(true);
        return form;
    }

    private static boolean isLoggedIn() {
        return context().getSharedPreferences("LoginPreferences", Context.MODE_PRIVATE).getBoolean("IsLogin", false);
    }

    /** Opens the picker from a form field, waits for the server's list and returns it. */
    private static AddressListActivity openPicker(Activity form, int fieldId) {
        form.findViewById(fieldId).performClick();
        // The field starts the picker for a result, and the recorded intent builds the picker
        // activity.
        ShadowActivity.IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
        AddressListActivity picker = Robolectric.buildActivity(AddressListActivity.class, request.intent).setup().get();
        RecyclerView list = picker.findViewById(R.id.rcvAddressList);
        // The picker's list comes from the server asynchronously, so the helper waits until the
        // adapter is set.
        waitFor(() -> list.getAdapter() != null);
        return picker;
    }

    /** Taps the row that reads name and hands the picker's answer back to the form. */
    private static void pick(Activity form, AddressListActivity picker, String name) {
        RecyclerView list = picker.findViewById(R.id.rcvAddressList);
        rowsText(list);
        // Clicks every row whose trimmed text equals name exactly. A name that matches no row
        // clicks nothing, and the finishing assertion then fails.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i)).trim().equals(name)) {
                list.getChildAt(i).performClick();
            }
        }
        assertTrue(picker.isFinishing());
        // Hands the picker's result code and data to the form as if the picker had returned. The
        // request intent targets the picker class so it matches the recorded request.
        shadowOf(form).receiveResult(new Intent(form, AddressListActivity.class), shadowOf(picker).getResultCode(),
                shadowOf(picker).getResultIntent());
    }

    private static void fill(Activity form, String first, String last, String email) {
        ((EditText) form.findViewById(R.id.etFirstNameRegistration)).setText(first);
        ((EditText) form.findViewById(R.id.etLastNameRegistration)).setText(last);
        ((EditText) form.findViewById(R.id.etEmailRegistration)).setText(email);
    }

    /** The form of a new number, filled in whole and ready to register. */
    private NewUserProfileActivity filledNewClientForm(String mobile) {
        NewUserProfileActivity form = verify(mobile);
        fill(form, "Tina", "Roy", "tina@example.com");
        ((Spinner) form.findViewById(R.id.spinnerGenderRegistration)).setSelection(2);
        // Levels are picked top down, because each picker lists only the places under the level
        // chosen above it.
        pick(form, openPicker(form, R.id.tvStateRegistration), "Karnataka");
        pick(form, openPicker(form, R.id.tvCityRegistration), "Bengaluru");
        pick(form, openPicker(form, R.id.tvAreaRegistration), "Jayanagar");
        return form;
    }

    @Test
    public void newClientRegistersFromTheForm() throws Exception {
        NewUserProfileActivity form = filledNewClientForm("9111111111");

        form.findViewById(R.id.btnRegisterNewUserRegistration).performClick();
        waitFor(form::isFinishing);

        // Registering finishes the form, starts MainActivity and sets the login flag.
        assertEquals(MainActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        assertTrue(isLoggedIn());
        // On the server the new client gets id 7 with every field from the form, and spinner
        // position 2 is saved as gender F.
        assertTrue(get("getClientdetails?clientid=7").contains("\"firstname\":\"Tina\",\"lastname\":\"Roy\",\"mobile\":\"9111111111\""));
        assertTrue(get("getClientdetails?clientid=7").contains("\"stateno\":\"2\",\"statename\":\"Karnataka\",\"cityno\":\"21\",\"city\":\"Bengaluru\",\"area\":\"Jayanagar\",\"areano\":\"212\",\"gender\":\"F\""));
        CallMeDbAdapter dbAdapter = new CallMeDbAdapter(context());
        Cursor row = dbAdapter.onOpenDb().onGetClientDataForEditProfile();
        assertTrue(row.moveToFirst());
        // The local client row holds twelve columns in this order: id, first name, last name,
        // mobile, email, state number and name, city number and name, area number and name, and
        // gender.
        assertEquals("7 Tina Roy 9111111111 tina@example.com 2 Karnataka 21 Bengaluru 212 Jayanagar F",
                String.join(" ", row.getString(0), row.getString(1), row.getString(2), row.getString(3), row.getString(4),
                        row.getString(5), row.getString(6), row.getString(7), row.getString(8), row.getString(9),
                        row.getString(10), row.getString(11)));
        dbAdapter.onClose();
        waitFor(() -> "Done".equals(ShadowToast.getTextOfLatestToast()));
        // A new client starts with 50 download credits earned and none spent, shown on the credits
        // screen.
        Fragment credits = openFromDrawer(startMain(), R.id.nav_credits);
        waitFor(() -> text(credits.requireView()).contains("App download credits"));
        assertTrue(text(credits.requireView()).contains("Earned : 50   Spent : 0   Balance : 50"));
    }

    @Test
    public void refusedOrFailedSaveSaysSoAndEnablesRegisterAgain() throws Exception {
        // The same mobile is registered straight on the server after the form is filled, so the
        // form's save is refused as a duplicate.
        NewUserProfileActivity form = filledNewClientForm("9111111111");
        get("newclient?firstname=Tina&mobile=9111111111");
        form.findViewById(R.id.btnRegisterNewUserRegistration).performClick();
        waitFor(() -> "This mobile number is already registered".equals(ShadowToast.getTextOfLatestToast()));
        // A refusal re-enables the register button and leaves the client signed out with no local
        // client row.
        assertTrue(form.findViewById(R.id.btnRegisterNewUserRegistration).isEnabled());
        assertFalse(isLoggedIn());
        CallMeDbAdapter dbAdapter = new CallMeDbAdapter(context());
        assertEquals(0, dbAdapter.onOpenDb().onGetClientId().getCount());
        dbAdapter.onClose();

        // A second form, for an existing client's number, is opened before the server stops, so
        // its verification can still succeed.
        NewUserProfileActivity existing = verify("9000000004");
        // With the server stopped, the new-client save and the existing-client save fail the same
        // way.
        server.stop();
        for (NewUserProfileActivity screen : new NewUserProfileActivity[]{form, existing}) {
            // Clearing the toast record makes the wait below see a new toast, not the one left by
            // the previous screen.
            ShadowToast.reset();
            screen.findViewById(R.id.btnRegisterNewUserRegistration).performClick();
            waitFor(() -> "Please check the internet connection ".equals(ShadowToast.getTextOfLatestToast()));
            assertTrue(screen.findViewById(R.id.btnRegisterNewUserRegistration).isEnabled());
        }
    }

    @Test
    public void pickerListsFiltersAndResetsTheLowerLevels() {
        NewUserProfileActivity form = verify("9111111111");
        AddressListActivity states = openPicker(form, R.id.tvStateRegistration);
        assertEquals("Maharashtra \nKarnataka \nGujarat \n", rowsText(states.findViewById(R.id.rcvAddressList)));
        ((EditText) states.findViewById(R.id.etSearchAddress)).setText("RASH");
        // The search ignores case here: typing RASH still keeps Maharashtra.
        waitFor(() -> rowsText(states.findViewById(R.id.rcvAddressList)).equals("Maharashtra \n"));
        pick(form, states, "Maharashtra");

        AddressListActivity cities = openPicker(form, R.id.tvCityRegistration);
        assertEquals("Pune \nMumbai \n", rowsText(cities.findViewById(R.id.rcvAddressList)));
        pick(form, cities, "Pune");
        AddressListActivity areas = openPicker(form, R.id.tvAreaRegistration);
        // Each city's area list begins with an any-where entry ahead of the real areas.
        assertEquals("Any where in Pune \nKothrud \nBaner \nHadapsar \n", rowsText(areas.findViewById(R.id.rcvAddressList)));
        pick(form, areas, "Any where in Pune");
        // Choosing the any-where entry stores area id 0.
        assertEquals("0", ((TextView) form.findViewById(R.id.tvAreaIdRegistration)).getText().toString());

        // Changing the state clears city and area back to their prompts. The city picker then
        // lists only the new state's cities.
        pick(form, openPicker(form, R.id.tvStateRegistration), "Gujarat");
        assertEquals("Please Select City", ((TextView) form.findViewById(R.id.tvCityRegistration)).getText().toString());
        assertEquals("Please Select Area / Town / Village", ((TextView) form.findViewById(R.id.tvAreaRegistration)).getText().toString());
        assertEquals("Ahmedabad \n", rowsText(openPicker(form, R.id.tvCityRegistration).findViewById(R.id.rcvAddressList)));
    }

    @Test
    public void checksStopAtTheFirstFailureAndSendNothing() throws Exception {
        NewUserProfileActivity form = verify("9111111111");
        // Each check shows its toast and stops, so the first-name message comes before anything
        // else is checked.
        fill(form, "", "Roy", "tina@example.com");
        form.findViewById(R.id.btnRegisterNewUserRegistration).performClick();
        assertEquals("Please Enter First Name", ShadowToast.getTextOfLatestToast());

        // A malformed email is refused with its own message.
        fill(form, "Tina", "Roy", "tina@example");
        form.findViewById(R.id.btnRegisterNewUserRegistration).performClick();
        assertEquals("Please Enter Valid Email ID", ShadowToast.getTextOfLatestToast());

        fill(form, "Tina", "Roy", "");
        ((Spinner) form.findViewById(R.id.spinnerGenderRegistration)).setSelection(1);
        // With the email left empty and a gender chosen, the email check passes and the next
        // failure is the missing state.
        form.findViewById(R.id.btnRegisterNewUserRegistration).performClick();
        assertEquals("Please Select State", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        // Nothing reached the server, since client 7 does not exist there.
        assertTrue(get("getClientdetails?clientid=7").contains("error"));
    }

    @Test
    public void existingClientConfirmsTheProfileAfterARefusal() throws Exception {
        // An existing client's profile is prefilled from the server, including area and gender.
        NewUserProfileActivity form = verify("9000000004");
        assertEquals("Vikram", ((EditText) form.findViewById(R.id.etFirstNameRegistration)).getText().toString());
        assertEquals("Any where in Bengaluru", ((TextView) form.findViewById(R.id.tvAreaRegistration)).getText().toString());
        assertEquals("Male", ((Spinner) form.findViewById(R.id.spinnerGenderRegistration)).getSelectedItem());
        fill(form, "Vikram", "Rao-Iyer", "asha@example.com");
        form.findViewById(R.id.btnRegisterNewUserRegistration).performClick();
        // An email already used by another mobile is refused, and the server record keeps the old
        // last name and email.
        waitFor(() -> "This email is linked with another mobile number".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(form.findViewById(R.id.btnRegisterNewUserRegistration).isEnabled());
        assertFalse(isLoggedIn());
        assertTrue(get("getClientdetails?clientid=4").contains("\"lastname\":\"Rao\",\"mobile\":\"9000000004\",\"email\":\"vikram@example.com\""));

        fill(form, "Vikram", "Rao-Iyer", "vikram.rao@example.com");
        form.findViewById(R.id.btnRegisterNewUserRegistration).performClick();
        // With a free email the save goes through, and the server record is updated in place under
        // the same client id 4.
        waitFor(form::isFinishing);
        assertTrue(isLoggedIn());
        assertTrue(get("getClientdetails?clientid=4").contains("\"lastname\":\"Rao-Iyer\",\"mobile\":\"9000000004\",\"email\":\"vikram.rao@example.com\""));
        CallMeDbAdapter dbAdapter = new CallMeDbAdapter(context());
        Cursor row = dbAdapter.onOpenDb().onGetClientDataForEditProfile();
        assertTrue(row.moveToFirst());
        // Columns 0, 2, 4 and 9 are id, last name, email and area number. The area number 0 is the
        // any-where area shown on the form.
        assertEquals("4 Rao-Iyer vikram.rao@example.com 0", row.getString(0) + " " + row.getString(2) + " " + row.getString(4) + " " + row.getString(9));
        dbAdapter.onClose();
        assertEquals(MainActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusedNumberOrCodeKeepsTheVerificationScreen() {
        MobileVerificationActivity screen = openVerification();
        screen.findViewById(R.id.btnVerifyMobile).performClick();
        // An empty mobile is refused before any code is sent.
        waitFor(() -> "Please Enter Valid Mobile Number".equals(ShadowToast.getTextOfLatestToast()));
        String code = sendCode(screen, "9111111111");
        ((EditText) screen.findViewById(R.id.etOtpVerification)).setText(code + "0");
        // Appending a digit makes the code wrong, so the screen shows the error and stays open.
        screen.findViewById(R.id.btnVerifyMobile).performClick();
        waitFor(() -> "Wrong code, please try again".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void termsOpenFromTheRegistrationScreen() {
        NewUserProfileActivity form = verify("9111111111");
        form.findViewById(R.id.tvTermsAndConditionRegistration).performClick();
        Intent intent = shadowOf(form).getNextStartedActivity();
        // The terms screen is built from the intent the tap started and must show the terms text.
        TermsConditionActivity terms = Robolectric.buildActivity(TermsConditionActivity.class, intent).setup().get();
        assertTrue(text(terms.getWindow().getDecorView()).contains("By registering you agree"));
    }
}
