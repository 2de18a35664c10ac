/*
 * Retrofit declarations for the device catalogue: fetching registered devices, renaming them,
 * switching cyber protection, moving them between zones, changing device type, deleting them, and
 * reading the type and zone lists.
 */
package com.syrovik.samtools.network.retrofit.api;

import com.syrovik.samtools.Objects.CloudDeviceType;
import com.syrovik.samtools.zone.dto.ZoneListResponse;
import com.syrovik.samtools.network.entities.ResponseMessage;
import com.syrovik.samtools.network.entities.requests.RegisteredDevicesMacListRequest;
import com.syrovik.samtools.network.entities.requests.UpdateCyberProtectionRequest;
import com.syrovik.samtools.network.entities.requests.UpdateDeviceTypeRequest;
import com.syrovik.samtools.network.entities.requests.UpdateDisplayNameRequest;
import com.syrovik.samtools.network.entities.requests.UpdateZoneRequest;
import com.syrovik.samtools.network.raw_enteties.registered_devices.RegisteredDevice;
import com.syrovik.samtools.network.raw_enteties.registered_devices.RegisteredDevicesResponse;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface DeviceCatalogApi {

    /**
     * A POST rather than a GET because the MAC addresses to look up go in the JSON body; the
     * answer is read into RegisteredDevicesResponse.
     */
    @Headers({"Accept:application/json", "Content-Type:application/json"})
    @POST("registered_devices")
    Call<RegisteredDevicesResponse> getRegisteredDevices(@Body RegisteredDevicesMacListRequest data);

    @PATCH("update_dname")
    @Headers({"Accept:application/json", "Content-Type:application/json"})
    Call<ResponseMessage> updateDisplayName(@Body UpdateDisplayNameRequest data);

    @PATCH("update_cyber_protection")
    @Headers({"Accept:application/json", "Content-Type:application/json"})
    Call<ResponseMessage> updateCyberProtection(@Body UpdateCyberProtectionRequest data);

    /**
     * Returns the raw body, unlike the two PATCH calls above, which are parsed into
     * ResponseMessage.
     */
    @POST("update_zone")
    @Headers({"Accept:application/json", "Content-Type:application/json"})
    Call<ResponseBody> updateDeviceZone(@Body UpdateZoneRequest data);

    /**
     * The ID is inserted into the path and encoded by Retrofit.
     */
    @DELETE("delete_device/{deviceId}")
    @Headers({"Accept:application/json", "Content-Type:application/json"})
    Call<ResponseBody> deleteDevice(@Path("deviceId") String id);

    /**
     * The reply is parsed as a RegisteredDevice rather than a status message.
     */
    @PATCH("device_catalogue/mobile/update_device_type")
    @Headers({"Accept:application/json", "Content-Type:application/json"})
    Call<RegisteredDevice> updateDeviceType(@Body UpdateDeviceTypeRequest data);

    /**
     * Gson reads the reply as a bare JSON array into the list.
     */
    @GET("device_catalogue/mobile/types")
    Call<List<CloudDeviceType>> getDeviceTypesList();

    /**
     * Only Content-Type is set here, on a GET that sends no body.
     */
    @GET("device_catalogue/mobile/zones")
    @Headers("Content-Type:application/json")
    Call<ZoneListResponse> getZones();
}
