package callme.co.in.models.UserVerification;

/**
 * Answer of verifyotp; nothing reads its members yet.
 */
public class OTPData {
}
