/*
 * Callback receiving the session user's name, email, phone and image as strings.
 */
package callme.co.in.interfaces;

public interface SetupHeaderInterface {

    void onSetupUserDataForHeaderFromHome(String mSessionUserName, String mSessionUserEmail, String mSessionUserPhone, String mSessionUserImage);
}
