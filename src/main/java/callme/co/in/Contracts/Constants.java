package callme.co.in.Contracts;

import java.util.Stack;

/**
 * Values shared between screens: the picks that the state, city and area lists hand back, the
 * affiliate's email, and the clients whose directs the share screen walks through.
 */
public class Constants {

    /**
     * Static, so the values outlive the screens that set them until the process ends. Nothing here
     * resets them.
     */
    public static boolean isStateSelected = false;
    public static boolean isCitySelected = false;
    public static boolean isAreaSelected = false;

    public static String selectedStateName, selectedStateId;
    public static String selectedCityName, selectedCityId;
    public static String selectedAreaName, selectedAreaId;

    public static String AFFILIATE_EMAIL_ID;

    /**
     * Client ids whose directs are being walked through. The latest pushed is on top.
     */
    public static Stack<String> clientIdStack = new Stack<>();
}
