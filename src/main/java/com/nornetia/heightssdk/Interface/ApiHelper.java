/*
 * Declares the device API's HTTP calls as a Retrofit interface. Each method pairs one path
 * constant from ApiEndPoints with a GET or POST and returns an RxJava Single that emits one parsed
 * response object or an error. The paths are relative, so Retrofit joins them to the base URL the
 * service was built with. State-changing requests take a Map body, which the configured converter
 * serializes. Some actions, such as reboot, add and delete, are plain GETs. No request is sent
 * until the Single is subscribed, and each new subscription sends the call again.
 */
package com.nornetia.heightssdk.Interface;

import com.nornetia.heightssdk.constants.ApiEndPoints;
import com.nornetia.heightssdk.network.response.ConnectedExtendersResponse;
import com.nornetia.heightssdk.network.response.ExtenderClientResponse;
import com.nornetia.heightssdk.network.response.ExtenderNameBySerial;
import com.nornetia.heightssdk.network.response.ExtendersResponse;
import com.nornetia.heightssdk.network.response.GatewayStatusResponse;
import com.nornetia.heightssdk.network.response.GetSuccessResponse;
import com.nornetia.heightssdk.network.response.GuestNetworkStatusResponse;
import com.nornetia.heightssdk.network.response.GuestWifiSettingsResponse;
import com.nornetia.heightssdk.network.response.InternetStatusResponse;
import com.nornetia.heightssdk.network.response.OnboardingStatusResponse;
import com.nornetia.heightssdk.network.response.ParentalPlanResponse;
import com.nornetia.heightssdk.network.response.ParentalRestrictionResponse;
import com.nornetia.heightssdk.network.response.PostSuccessResponse;
import com.nornetia.heightssdk.network.response.TokenResponse;
import com.nornetia.heightssdk.network.response.TokenSavedResponse;
import com.nornetia.heightssdk.network.response.ValidatePasswordResponse;
import com.nornetia.heightssdk.network.response.WiFiSettitgsResponse;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ApiHelper {

    /**
     * The body map is sent as given, so the caller chooses the field names.
     */
    @POST(ApiEndPoints.GATEWAY_NAME)
    Single<PostSuccessResponse> gatewayName(@Body Map<String, Object> body);

    @GET(ApiEndPoints.ROUTER_STATUS)
    Single<GatewayStatusResponse> getGatewayStatus();

    @GET(ApiEndPoints.PORTS_SERIAL)
    Single<ConnectedExtendersResponse> getConnectedExtenders();

    @GET(ApiEndPoints.NETWORK_EXTENDERS)
    Single<ExtendersResponse> getExtenders();

    /**
     * Retrofit replaces {serial} in the path with the serial argument. setExtenderName posts to
     * this same path to change the name instead of reading it.
     */
    @GET(ApiEndPoints.NETWORK_EXTENDERS_SERIAL_NAME)
    Single<ExtenderNameBySerial> getExtenderName(@Path("serial") String serial);

    @GET(ApiEndPoints.NETWORK_EXTENDERS_SERIAL_CLIENTS)
    Single<ExtenderClientResponse> getExtenderClients(@Path("serial") String serial);

    /**
     * Reboot and add are triggered by GET, so every subscription to the returned Single repeats
     * the action on the device.
     */
    @GET(ApiEndPoints.NETWORK_EXTENDERS_SERIAL_REBOOT)
    Single<GetSuccessResponse> extenderReboot(@Path("serial") String serial);

    @GET(ApiEndPoints.NETWORK_EXTENDERS_SERIAL_ADD)
    Single<GetSuccessResponse> extenderAdd(@Path("serial") String serial);

    /**
     * Takes both a path value and a body. The serial picks the extender, and the map carries the
     * new name.
     */
    @POST(ApiEndPoints.NETWORK_EXTENDERS_SERIAL_NAME)
    Single<PostSuccessResponse> setExtenderName(@Path("serial") String serial,@Body Map<String, Object> body);

    @GET(ApiEndPoints.GATEWAY_REBOOT)
    Single<GetSuccessResponse> gatewayReboot();

    @GET(ApiEndPoints.GATEWAY_INTERNET)
    Single<InternetStatusResponse> gatewayInternetStatus();

    /**
     * The settings path ends in a slash, unlike the others. The getter and setter share it and
     * differ only in HTTP method.
     */
    @GET(ApiEndPoints.NETWORK_WIFI_SETTINGS)
    Single<WiFiSettitgsResponse> getWiFISettings();

    @POST(ApiEndPoints.NETWORK_WIFI_SETTINGS)
    Single<PostSuccessResponse> setWiFISettings(@Body  Map<String, Object> body);

    @GET(ApiEndPoints.NETWORK_PARENTAL_RESTRICTED)
    Single<ParentalRestrictionResponse> getParentalRestriction();

    /**
     * {id} selects the restriction to remove. The reply is parsed as the generic GET success type,
     * not as a restriction list.
     */
    @GET(ApiEndPoints.NETWORK_PARENTAL_RESTRICTED_DELETE)
    Single<GetSuccessResponse> deleteRestricted(@Path("id") String id);

    @POST(ApiEndPoints.NETWORK_PARENTAL_RESTRICTED)
    Single<PostSuccessResponse> setParentalRestriction(@Body Map<String, Object> body);

    @GET(ApiEndPoints.NETWORK_PARENTAL_PLANS)
    Single<ParentalPlanResponse> getParentalPlans();

    /**
     * Mirrors deleteRestricted, but under the schedule path, so the same id value can mean a
     * different record here.
     */
    @GET(ApiEndPoints.NETWORK_PARENTAL_SCHEDULE_DELETE)
    Single<GetSuccessResponse> deleteSchedule(@Path("id") String id);

    @POST(ApiEndPoints.NETWORK_PARENTAL_PLANS)
    Single<PostSuccessResponse> setParentalPlans(@Body Map<String, Object> body);

    @POST(ApiEndPoints.REPEATER_BACKHOLLING)
    Single<PostSuccessResponse> setBackHolling(@Body Map<String, Object> body);

    @POST(ApiEndPoints.CLOUD_PASSWORD_VALIDATE)
    Single<ValidatePasswordResponse> validatePassword(@Body Map<String, Object> body);

    /**
     * Takes no body and no parameters. It only asks the device whether a token is stored.
     */
    @GET(ApiEndPoints.CLOUD_TOKEN_VALIDATE_SAVE)
    Single<TokenSavedResponse> validateTokenSave();

    @POST(ApiEndPoints.CLOUD_TOKEN)
    Single<TokenResponse> getToken(@Body Map<String, Object> body);

    @GET(ApiEndPoints.CLOUD_ONBOARDIND)
    Single<OnboardingStatusResponse> getOnboardingStatus();

    /**
     * A POST to the onboarding path parses its reply as TokenResponse, while the GET on the same
     * path returns OnboardingStatusResponse.
     */
    @POST(ApiEndPoints.CLOUD_ONBOARDIND)
    Single<TokenResponse> setOnboardingStatus(@Body Map<String, Object> body);

    @GET(ApiEndPoints.NETWORK_GUEST_SETTINGS)
    Single<GuestWifiSettingsResponse> getGuestNetworkSettings();

    @POST(ApiEndPoints.NETWORK_GUEST_SETTINGS)
    Single<PostSuccessResponse> setGuestNetworkSettings(@Body Map<String, Object> body);

    /**
     * The guest enable path is the parent of the guest settings path: deviceApi/network/guest
     * versus deviceApi/network/guest/wifi.
     */
    @GET(ApiEndPoints.NETWORK_GUEST_ENABLE)
    Single<GuestNetworkStatusResponse> getGuestNetworkStatus();

    @POST(ApiEndPoints.NETWORK_GUEST_ENABLE)
    Single<PostSuccessResponse> setGuestNetworkStatus(@Body Map<String, Object> body);
}
