package callme.co.in.models.TokensData;

/**
 * Answer of getLoginToken; nothing reads its members yet.
 */
public class TokenData {
}
