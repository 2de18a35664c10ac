/*
 * A process-wide singleton that implements ApiHelper by forwarding each call to a
 * Retrofit-generated ApiHelper proxy. init must run before any call: it takes the current Retrofit
 * from ApiClient and creates the proxy from it. Calling init again after
 * ApiClient.changeApiBaseUrl points later calls at the new host. Each method returns the proxy's
 * Single unchanged, so nothing is sent until it is subscribed, and ApiClient's interceptor adds
 * the Token header at that point. Map bodies are serialized to JSON by the Gson converter.
 */
package com.nornetia.heightssdk.network;

import android.content.Context;

import com.nornetia.heightssdk.Interface.ApiHelper;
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

public class ApiManager implements ApiHelper {
    private static final ApiManager ourInstance = new ApiManager();

    public static ApiManager getInstance() {
        return ourInstance;
    }

    private ApiManager() {
    }

    private Context mContext;
    /**
     * Stays null until init runs, so any call made before init throws a NullPointerException.
     */
    private ApiHelper mApiHelper;

    public void init(Context context) {
        mContext = context;
        // The proxy is bound to the Retrofit instance that exists at this moment. A later base-URL
        // change does not reach it until init is called again.
        mApiHelper = ApiClient.getClient(mContext).create(ApiHelper.class);
    }

    @Override
    public Single<WiFiSettitgsResponse> getWiFISettings() {
        // This method and the ones below add no retry, caching or error mapping; errors reach the
        // subscriber exactly as the proxy emits them.
        return mApiHelper.getWiFISettings();
    }

    @Override
    public Single<PostSuccessResponse> setWiFISettings(Map<String, Object> body) {
        // Map keys become JSON field names and values are serialized by Gson as they are.
        return mApiHelper.setWiFISettings(body);
    }

    @Override
    public Single<GatewayStatusResponse> getGatewayStatus() {
        return mApiHelper.getGatewayStatus();
    }

    @Override
    public Single<ConnectedExtendersResponse> getConnectedExtenders() {
        return mApiHelper.getConnectedExtenders();
    }

    @Override
    public Single<ExtenderNameBySerial> getExtenderName(String serialNumber) {
        // The serial number is passed through unchanged; how it is placed in the request is set by
        // ApiHelper's annotations.
        return mApiHelper.getExtenderName(serialNumber);
    }

    @Override
    public Single<PostSuccessResponse> setExtenderName(String serialNumber, Map<String, Object> body) {
        return mApiHelper.setExtenderName(serialNumber, body);
    }

    @Override
    public Single<ExtendersResponse> getExtenders() {
        return mApiHelper.getExtenders();
    }

    @Override
    public Single<ExtenderClientResponse> getExtenderClients(String serialNumber) {
        return mApiHelper.getExtenderClients(serialNumber);
    }

    @Override
    public Single<GetSuccessResponse> extenderReboot(String serialNumber) {
        // Returns a cold Single, so the reboot request is sent only on subscribe, and once per
        // subscription.
        return mApiHelper.extenderReboot(serialNumber);
    }

    @Override
    public Single<GetSuccessResponse> extenderAdd(String serialNumber) {
        return mApiHelper.extenderAdd(serialNumber);
    }

    @Override
    public Single<ParentalPlanResponse> getParentalPlans() {
        return mApiHelper.getParentalPlans();
    }

    @Override
    public Single<PostSuccessResponse> setParentalPlans(Map<String, Object> body) {
        return mApiHelper.setParentalPlans(body);
    }

    @Override
    public Single<ParentalRestrictionResponse> getParentalRestriction() {
        return mApiHelper.getParentalRestriction();
    }

    @Override
    public Single<GetSuccessResponse> deleteRestricted(String mac) {
        // The MAC string is forwarded as given, with no format check here.
        return mApiHelper.deleteRestricted(mac);
    }

    @Override
    public Single<PostSuccessResponse> setParentalRestriction(Map<String, Object> body) {
        return mApiHelper.setParentalRestriction(body);
    }

    @Override
    public Single<GetSuccessResponse> deleteSchedule(String mac) {
        return mApiHelper.deleteSchedule(mac);
    }

    @Override
    public Single<GuestWifiSettingsResponse> getGuestNetworkSettings() {
        return mApiHelper.getGuestNetworkSettings();
    }

    @Override
    public Single<PostSuccessResponse> setGuestNetworkSettings(Map<String, Object> body) {
        return mApiHelper.setGuestNetworkSettings(body);
    }

    @Override
    public Single<PostSuccessResponse> setGuestNetworkStatus(Map<String, Object> body) {
        return mApiHelper.setGuestNetworkStatus(body);
    }

    @Override
    public Single<GuestNetworkStatusResponse> getGuestNetworkStatus() {
        return mApiHelper.getGuestNetworkStatus();
    }

    @Override
    public Single<GetSuccessResponse> gatewayReboot() {
        return mApiHelper.gatewayReboot();
    }

    @Override
    public Single<PostSuccessResponse> gatewayName(Map<String, Object> body) {
        return mApiHelper.gatewayName(body);
    }

    @Override
    public Single<InternetStatusResponse> gatewayInternetStatus() {
        return mApiHelper.gatewayInternetStatus();
    }

    @Override
    public Single<PostSuccessResponse> setBackHolling(Map<String, Object> body) {
        return mApiHelper.setBackHolling(body);
    }

    @Override
    public Single<OnboardingStatusResponse> getOnboardingStatus() {
        return mApiHelper.getOnboardingStatus();
    }

    @Override
    public Single<TokenResponse> setOnboardingStatus(Map<String, Object> body) {
        // The TokenResponse is not stored here. A caller must pass its token to
        // TokenManager.setToken for later requests to carry it.
        return mApiHelper.setOnboardingStatus(body);
    }

    @Override
    public Single<TokenResponse> getToken(Map<String, Object> body) {
        // Same as above: the token is only used on later requests once it is saved through
        // TokenManager.
        return mApiHelper.getToken(body);
    }

    @Override
    public Single<TokenSavedResponse> validateTokenSave() {
        // Takes no arguments, so the server sees the stored token only through the interceptor's
        // Token header.
        return mApiHelper.validateTokenSave();
    }

    @Override
    public Single<ValidatePasswordResponse> validatePassword(Map<String, Object> body) {
        return mApiHelper.validatePassword(body);
    }
}
