/*
 * Declares the HTTP endpoints the app calls, as a Retrofit interface whose methods each return a
 * new Call that the caller then executes or enqueues. Retrofit builds each request from the method
 * annotations, relative to the base URL of the Retrofit instance that creates the proxy. Most
 * methods are GETs that pass every input as a query parameter, and most of them also carry a "key"
 * parameter, many a "format" one. A few methods put the input in a path segment, a form body or a
 * multipart body instead. The converter on that Retrofit instance maps each response to a model
 * class, to String or to a Gson JsonObject. The interface holds no state, so methods can be called
 * in any order.
 */
package callme.co.in.apis;

import callme.co.in.models.AffListingListDatas.AffListingListData;
import callme.co.in.models.AffLoginData.AffLogin;
import callme.co.in.models.AreasData.AreaData;
import callme.co.in.models.AutoCompletesData.AutoCompleteData;
import callme.co.in.models.CMCMerchantDatas.CMCMerchantData;
import callme.co.in.models.CMCPayDatas.CMCPay;
import callme.co.in.models.CMCStatementsData.CMCStatements;
import callme.co.in.models.CategoriesData.CategoryData;
import callme.co.in.models.CitiesData.CityData;
import callme.co.in.models.ClientsData.ClientData;
import callme.co.in.models.GeoLocation.AvailableCityData;
import callme.co.in.models.ImageUploadResponse;
import callme.co.in.models.IsAffMerExists.IsAffMerExists;
import callme.co.in.models.ListingDataRecords.ListingData;
import callme.co.in.models.NewClientsData.NewClientData;
import callme.co.in.models.PersonalVCardData.PersonalVCardResponse;
import callme.co.in.models.StatesData.StateData;
import callme.co.in.models.TokensData.TokenData;
import callme.co.in.models.UserVerification.OTPData;
import callme.co.in.models.VCardDatas.VCardData;
import callme.co.in.models.shared_app_model.SharedAppResponse;

import com.google.gson.JsonObject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Each method needs exactly one HTTP method annotation and one Retrofit annotation on every
 * parameter. Retrofit checks this when a method is first used and throws IllegalArgumentException
 * if the rule is broken. A Call can be executed only once; sending the same request again needs
 * call.clone().
 */
public interface ApiInterface {

    @GET("getClientdetails")
    Call<ClientData> getClientDetails(@Query("key") String key,
                                      @Query("clientid") String clientId,
                                      @Query("format") String format);

    /**
     * Every profile field travels in the URL of a GET. Each value is URL-encoded on its own, so
     * spaces or '&' in a name or area cannot split it into extra parameters. A null argument drops
     * that field from the request. The state goes as "stateno" here but as "state" in newClient,
     * so copy each endpoint's exact parameter name.
     */
    @GET("editClientprofile")
    Call<ClientData> editClientprofile(  @Query("view") String view,
                                         @Query("key") String key,
                                         @Query("clientid") String clientId,
                                         @Query("firstname") String firstName,
                                         @Query("lastname") String lastName,
                                         @Query("gender") String gender,
                                         @Query("email") String email,
                                         @Query("stateno") String stateNo,
                                         @Query("city") String city,
                                         @Query("area") String area,
                                         @Query("format") String format);

    /**
     * The free-text query and the city id are sent as separate, encoded query values. Results come
     * back as AutoCompleteData, not the listing models used by the websearch methods.
     */
    @GET("advancesearch")
    Call<AutoCompleteData> advancesearch(@Query("key") String key,
                                         @Query("query") String query,
                                         @Query("cityid") String cityId,
                                         @Query("format") String format);

    /**
     * Takes thirteen query values, the registration fields plus key and format. Any field passed
     * as null is omitted from the URL rather than sent empty.
     */
    @GET("newclient")
    Call<NewClientData> newClient(@Query("key") String key,
                                  @Query("firstname") String firstName,
                                  @Query("lastname") String lastName,
                                  @Query("mobile") String mobile,
                                  @Query("email") String email,
                                  @Query("state") String state,
                                  @Query("city") String city,
                                  @Query("area") String area,
                                  @Query("occu") String occu,
                                  @Query("qual") String qual,
                                  @Query("lang") String lang,
                                  @Query("gender") String gender,
                                  @Query("format") String format);

    /**
     * Hits the same "websearchv2" path as getRecords, but adds "merchantonly" and maps the reply
     * to AffListingListData instead of ListingData. Retrofit builds the URL in parameter order, so
     * clientid comes before v here and after it in getRecords.
     */
    @GET("websearchv2")
    Call<AffListingListData> getAffFilteredRecords(@Query("key") String key,
                                                   @Query("format") String format,
                                                   @Query("search_text") String searchText,
                                                   @Query("cityid") String cityId,
                                                   @Query("areaid") String areaId,
                                                   @Query("clientid") String clientid,
                                                   @Query("v") String vendor,
                                                   @Query("merchantonly") String merchantonly);

    /**
     * The "ids" value is sent as one string. Joining several ids into that single value is the
     * caller's job, since Retrofit encodes it as given, separators included. Unlike getRecords,
     * this method sends no "v" parameter.
     */
    @GET("websearchbyids")
    Call<ListingData> getMoreRecords(@Query("key") String key,
                                     @Query("format") String format,
                                     @Query("search_text") String searchText,
                                     @Query("cityid") String cityId,
                                     @Query("areaid") String areaId,
                                     @Query("ids") String ids,
                                     @Query("clientid") String clientId);

    /**
     * Plain listing search on "websearchv2". Its result type, ListingData, is shared with
     * getMoreRecords, getFavListJson and getAffMerchantJson, so one list handler can serve all
     * four.
     */
    @GET("websearchv2")
    Call<ListingData> getRecords(@Query("key") String key,
                                 @Query("format") String format,
                                 @Query("search_text") String searchText,
                                 @Query("cityid") String cityId,
                                 @Query("areaid") String areaId,
                                 @Query("v") String vendor,
                                 @Query("clientid") String clientId);

    /**
     * Needs only key and format, so the whole city list comes back in one call, as the same
     * CityData type getCity returns.
     */
    @GET("usedcitylist")
    Call<CityData> usedcitylist(@Query("key") String key, @Query("format") String format);

    /**
     * getStates, getCity and getArea filter by countryno, stateno and cityid respectively. Each
     * list depends on the id chosen from the one before it.
     */
    @GET("statelist")
    Call<StateData> getStates(@Query("key") String key, @Query("countryno") String countryNo, @Query("format") String format);

    /**
     * Sends the state number as "stateno", the same name editClientprofile uses.
     */
    @GET("citylist")
    Call<CityData> getCity(@Query("key") String key, @Query("stateno") String stateNo, @Query("format") String format);

    /**
     * Returns AreaData for one city id. Passing null omits "cityid" entirely.
     */
    @GET("arealist")
    Call<AreaData> getArea(@Query("key") String key, @Query("cityid") String cityId, @Query("format") String format);

    // Affiliate Services
    // The user name and password go in the form body of a POST, kept out of the URL
    @FormUrlEncoded
    @POST("isAffiliateLoginJson")
    Call<AffLogin> isAffiliateLoginJson(@Query("key") String key, @Field("aff_user") String affUserName, @Field("aff_pwd") String affPassword);

    // Affiliate Services
    @GET("isAffiliateExistsJson")
    Call<IsAffMerExists> isAffiliateExistsJson(@Query("key") String key, @Query("cid") String cid);

    /**
     * Newer endpoints such as this one name the client "cid", while older ones use "clientid". The
     * Java parameter name has no effect on the request; only the annotation value does.
     */
    @GET("getCrStatementJson")
    Call<CMCStatements> getCrStatementJson(@Query("key") String key, @Query("cid") String clientId);

    /**
     * Favourites come back as ListingData, the same shape as the search results.
     */
    @GET("getFavListJson")
    Call<ListingData> getFavListJson(@Query("key") String key, @Query("cid") String clientId);

    /**
     * Looks up one merchant by the "mid" value and returns CMCMerchantData.
     */
    @GET("getMerchantInfoByMerchantId")
    Call<CMCMerchantData> getMerchantInfoByMerchantId(@Query("key") String key, @Query("mid") String merchantID);

    /**
     * Sends mid, cmcr and cid as query values of a GET and returns CMCPay. Re-running it through
     * clone() issues the whole request again.
     */
    @GET("crTransfer")
    Call<CMCPay> crTransfer(@Query("key") String key,
                            @Query("mid") String merchantID,
                            @Query("cmcr") String cmcr,
                            @Query("cid") String cid);

    /**
     * Returns the raw response body as a String, so any parsing of the reply is left to the
     * caller.
     */
    @GET("appDownloadCreditsToClient")
    Call<String> appDownloadCreditsToClient(@Query("key") String key,
                                            @Query("format") String format,
                                            @Query("clientid") String clientId,
                                            @Query("cityid") String cityId,
                                            @Query("appinfo") String appInfo);

    // API to update reference info
    @GET("updReferral")
    Call<String> updReferral(@Query("key") String key,
                             @Query("parentid") String parentId,
                             @Query("childid") String childId,
                             @Query("format") String format);

    // Affiliate Services
    @GET("getAffMerchantJson")
    Call<ListingData> getAffMerchantJson(@Query("key") String key,
                                         @Query("cid") String cid,
                                         @Query("cityid") String cityId);

    // Affiliate Services
    @GET("mapDeviceTokenJson")
    Call<String> mapDeviceTokenJson(@Query("key") String key,
                                    @Query("token") String deviceToken,
                                    @Query("divid") String deviceID,
                                    @Query("cid") String cid);

    // Vcard Services
    @GET("getVcardListingJson")
    Call<VCardData> getVcardListingJson(@Query("key") String key,
                                        @Query("cid") String cid);

    /**
     * Sends clientid and mobile together and maps the reply to TokenData.
     */
    @GET("getLoginToken")
    Call<TokenData> getLoginToken(@Query("key") String key,
                                  @Query("clientid") String clientId,
                                  @Query("mobile") String mobile,
                                  @Query("format") String format);

    // API to get tophomepagekeyword
    @GET("getTophomepagekeyword")
    Call<CategoryData> getTophomepagekeyword(@Query("view") String view,
                                             @Query("key") String key,
                                             @Query("city") String city,
                                             @Query("format") String format);


    /*---------------------------------------------------
    Role           : To verify Mobile from here
    ---------------------------------------------------*/
    @GET("sendotp")
    Call<String> verifyMobileGetOTP(@Query("key") String key,
                                    @Query("mobile") String mobile);


    /*---------------------------------------------------
    Role           : To verify OTP sent on Mobile and get user data
    ---------------------------------------------------*/
    @GET("verifyotp")
    Call<OTPData> verifyOTPGetUserData(@Query("key") String key,
                                       @Query("otp") String otp,
                                       @Query("format") String format);


    /*---------------------------------------------------
    Role           : To transmit Call request to Server
    ---------------------------------------------------*/
    @GET("call")
    Call<String> callNowServices(@Query("view") String view,
                                 @Query("key") String key,
                                 @Query("clientid") String clientId,
                                 @Query("listingno") String listingNo,
                                 @Query("number") String number,
                                 @Query("lat") String lat,
                                 @Query("lng") String lng,
                                 @Query("format") String format);


    /*---------------------------------------------------
    Role           : To transmit Calback request to Server
    ---------------------------------------------------*/
    @GET("callbackservice")
    Call<String> callbackservice(@Query("view") String view,
                                 @Query("key") String key,
                                 @Query("clientid") String clientId,
                                 @Query("listingno") String listingNo,
                                 @Query("requesttime") String requesttime,
                                 @Query("format") String format);


    /*---------------------------------------------------
    Role           : To transmit Email request to Server
    ---------------------------------------------------*/
    @GET("emailservice")
    Call<String> emailservice(@Query("view") String view,
                              @Query("key") String key,
                              @Query("clientid") String clientId,
                              @Query("listingno") String listingNo,
                              @Query("email") String email,
                              @Query("format") String format);

    /*---------------------------------------------------
    Role           : To update Client Profile Image
    ---------------------------------------------------*/
    @Multipart
    @POST("uploadprofilepic")
    Call<ImageUploadResponse> uploadProfilePic(@Part("clientmasterid") RequestBody requestBody,
                                               @Part MultipartBody.Part requestfile);


    /*---------------------------------------------------
    Role           : To update favourite status of a listing
    ---------------------------------------------------*/
    @GET("updFavourite")
    Call<String> updFavourite(@Query("key") String key,
                              @Query("format") String format,
                              @Query("cid") String cid,
                              @Query("lid") String lid,
                              @Query("favstatus") String favstatus);


    /**
     * Matches by city and state names given as text, not by ids. Names with spaces are encoded
     * into the query like any other value.
     */
    @GET("mapCityWithGeolocation")
    Call<AvailableCityData> mapCityWithGeolocation(@Query("key") String key,
                                                   @Query("format") String format,
                                                   @Query("cityname") String cityName,
                                                   @Query("statename") String stateName);


    /*---------------------------------------------------
    Role           : To get Personal VCard details
    ---------------------------------------------------*/
    @GET("fetchvcard/{id}")
    Call<PersonalVCardResponse> getPersonalVCard(@Path("id") String id);


    /*---------------------------------------------------
    Role           : To get Share App References details
    ---------------------------------------------------*/
    @GET("getappreferences/{id}")
    Call<SharedAppResponse> getSharedAppReferences(@Path("id") String id);

    /*---------------------------------------------------
    Role           : To get logout of Affiliate
    ---------------------------------------------------*/
    @GET("affiliateLogout")
    Call<JsonObject> affiliateLogout(@Query("key") String key,
                                     @Query("token") String token);

}
