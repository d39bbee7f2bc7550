package callme.co.in.models.PersonalVCardData;

/**
 * Answer of fetchvcard; nothing reads its members yet.
 */
public class PersonalVCardResponse {
}
