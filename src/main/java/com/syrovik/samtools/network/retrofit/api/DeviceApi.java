/*
 * Retrofit declarations for device-side calls: certificate checks, plan and version queries, child
 * app pairing and settings, push tokens and push state, and tracked devices. Each method only
 * builds a Call; nothing is sent until the caller runs execute() or enqueue(), and paths are
 * resolved against the Retrofit instance's base URL. Methods that return ResponseBody leave
 * parsing of the reply to the caller.
 */
package com.syrovik.samtools.network.retrofit.api;

import com.google.gson.JsonObject;
import com.syrovik.samtools.agent.device.DeviceRegistrationRequest;
import com.syrovik.samtools.agent.device.DeviceStatus;
import com.syrovik.samtools.agent.device.DeviceTokenRequest;
import com.syrovik.samtools.network.entities.PlanInfo;
import com.syrovik.samtools.network.entities.PushSettings;
import com.syrovik.samtools.network.entities.ResultsResponse;
import com.syrovik.samtools.network.entities.TempTokenRequest;
import com.syrovik.samtools.network.entities.ValidityStatus;
import com.syrovik.samtools.network.entities.requests.GetChildVerificationRequest;
import com.syrovik.samtools.network.entities.requests.SetTrackStateRequest;
import com.syrovik.samtools.network.entities.requests.VerifyCertificateForSamIdRequest;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface DeviceApi {

    /**
     * samId is put into the path, the request object is serialized as the JSON body, and
     * deviceAppId travels in the app_id header.
     */
    @POST("device/sam/{samId}/verifycert")
    @Headers({"Accept:application/json", "Content-Type:application/json"})
    Call<ValidityStatus> verifyCertificateForSamId(@Path("samId") String samId, @Body VerifyCertificateForSamIdRequest testapi, @Header("app_id")String deviceAppId);


    @GET("device/mobile/plan")
    Call<PlanInfo> getPlan();


    /**
     * Sends a free-form JsonObject and returns the raw reply, so the caller decides from the body
     * whether an update is needed.
     */
    @PUT("device/mobile/version/")
    @Headers({"Accept:application/json", "Content-Type:application/json"})
    Call<ResponseBody> isVersionNeedsUpdate(@Body JsonObject data);


    @POST("device/create_child_device")
    @Headers({"Accept:application/json", "Content-Type:application/json"})
    Call<TempTokenRequest> getChildAppVerificationCode(@Body GetChildVerificationRequest data);

    /**
     * The child app settings resource is addressed by MAC here and in getChildDeviceStatus, but by
     * UUID when it is removed below.
     */
    @PATCH("mobile/push/child_app/{mac}")
    @Headers({"Accept:application/json", "Content-Type:application/json"})
    Call<ResponseBody> editChildDeviceConfig(@Path("mac") String macId, @Body GetChildVerificationRequest data);

    @DELETE("mobile/push/child_app/{uuid}/destroy_child")
    @Headers({"Accept:application/json", "Content-Type:application/json"})
    Call<ResponseBody> unpairEndPointApp(@Path("uuid") String childAppUuid);


    @GET("mobile/push/{device_id}")
    Call<PushSettings> getPushState(@Path("device_id") String device_id);

    /**
     * Tracked devices share one collection path: GET lists them, POST adds one from
     * SetTrackStateRequest, and DELETE removes one by cloud ID.
     */
    @GET("mobile/tracked_devices")
    Call<ResultsResponse> getTrackState();

    @DELETE("mobile/tracked_devices/{cloud_id}")
    Call<ResponseBody> deleteTrackState(@Path("cloud_id") String cloud_id);

    @Headers({"Accept:application/json", "Content-Type:application/json"})
    @POST("mobile/tracked_devices")
    Call<ResponseBody> setTrackState(@Body SetTrackStateRequest data);


    /**
     * Both the device ID and the new state are path segments; no body is sent despite the
     * Content-Type header.
     */
    @Headers({"Accept:application/json", "Content-Type:application/json"})
    @PATCH("mobile/push/{device_id}/{state}")
    Call<ResponseBody> setPushState(@Path("device_id") String device_id, @Path("state") String state);

    @Headers({"Accept:application/json", "Content-Type:application/json"})
    @POST("mobile/push/create")
    Call<ResponseBody> createPushToken(@Body DeviceRegistrationRequest token);

    @Headers({"Accept:application/json", "Content-Type:application/json"})
    @POST("mobile/push/{device_id}/update")
    Call<ResponseBody> updatePushToken(@Path("device_id") String device_id, @Body DeviceTokenRequest token);

    @GET("mobile/push/child_app/{mac}")
    Call<DeviceStatus> getChildDeviceStatus(@Path("mac") String mac);


}
