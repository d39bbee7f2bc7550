package callme.co.in.models.GeoLocation;

/**
 * Answer of mapCityWithGeolocation; nothing reads its members yet.
 */
public class AvailableCityData {
}
