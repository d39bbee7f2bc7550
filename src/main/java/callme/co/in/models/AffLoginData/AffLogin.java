package callme.co.in.models.AffLoginData;

/**
 * Answer of isAffiliateLoginJson; nothing reads its members yet.
 */
public class AffLogin {
}
