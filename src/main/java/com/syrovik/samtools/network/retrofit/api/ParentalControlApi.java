/*
 * Retrofit declarations for parental control: users, the devices assigned to them, their policy,
 * content categories with presets, and blocked services. User IDs are ints turned into path
 * segments; list replies come wrapped in ResponseBodyForLists and single objects in
 * ResponseBodyForSingle, except the user calls that read a ParentalControlUser directly.
 */
package com.syrovik.samtools.network.retrofit.api;

import com.syrovik.samtools.network.entities.Category;
import com.syrovik.samtools.network.entities.DeviceListResponse;
import com.syrovik.samtools.network.entities.DeviceMac;
import com.syrovik.samtools.network.entities.ParentalControlContentCategory;
import com.syrovik.samtools.network.entities.ParentalControlContentService;
import com.syrovik.samtools.network.entities.ParentalControlUser;
import com.syrovik.samtools.network.entities.ParentalControlUserPolicy;
import com.syrovik.samtools.network.entities.ParentalService;
import com.syrovik.samtools.network.entities.PreSets;
import com.syrovik.samtools.network.entities.PreSetsAndCategoriesCombined;
import com.syrovik.samtools.network.entities.ResponseBodyForLists;
import com.syrovik.samtools.network.entities.ResponseBodyForSingle;
import com.syrovik.samtools.network.entities.SettingsInfo;
import com.syrovik.samtools.network.entities.requests.CategoryByDaysListRequest;
import com.syrovik.samtools.network.entities.requests.CategoryByDaysListWithOffTimeRequest;
import com.syrovik.samtools.network.entities.requests.CategoryListRequest;
import com.syrovik.samtools.network.entities.requests.CategoryListRequestRaw;
import com.syrovik.samtools.network.entities.requests.ServicesByDaysListRequest;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ParentalControlApi {

    /***Users***/

    @GET("parental/users/{userId}")
    Call<ParentalControlUser> getUser(@Path("userId") int userId);

    /**
     * Sorting by name is fixed in the URL, so the list arrives ordered by the server.
     */
    @GET("parental/users?ordering=name")
    Call<ResponseBodyForLists<ParentalControlUser>> getAllUsers();

    /**
     * Posts a ParentalControlUser and reads the created user back in the same type.
     */
    @POST("parental/users")
    Call<ParentalControlUser> createUser(@Body ParentalControlUser body);

    /**
     * PATCH sends only what Gson serializes from body, and with Gson's default settings fields
     * left null are omitted.
     */
    @PATCH("parental/users/{userId}")
    Call<ParentalControlUser> updateUser(@Path("userId") int userId, @Body ParentalControlUser body);

    @DELETE("parental/users/{userId}")
    Call<ResponseBody> deleteUser(@Path("userId") int userId);

    /***Devices***/

    @PATCH("parental/users/{userId}/devices/{macId}")
    Call<DeviceMac> updateDevice(@Path("userId") int userId, @Path("macId") String macId, @Body DeviceMac body);

    /**
     * macId is an int here and in deleteDevice, while updateDevice takes it as a String; either
     * way it becomes one path segment.
     */
    @GET("parental/users/{userId}/devices/{macId}")
    Call<ResponseBodyForLists<SettingsInfo>> getDevice(@Path("userId") int userId, @Path("macId") int macId);

    /**
     * The reply is read as a list of users, not as the deleted device.
     */
    @DELETE("parental/users/{userId}/devices/{macId}")
    Call<ResponseBodyForLists<ParentalControlUser>> deleteDevice(@Path("userId") int userId, @Path("macId") int macId);

    /**
     * POSTs the whole DeviceListResponse to the user's devices collection and reads back the
     * resulting DeviceMac list.
     */
    @POST("parental/users/{userId}/devices")
    Call<ResponseBodyForLists<DeviceMac>> replaceDevices(@Path("userId") int userId, @Body DeviceListResponse body);

    /***Policy***/

    @GET("parental/users/{userId}/mobile-policy")
    Call<ResponseBodyForSingle<ParentalControlUserPolicy>> getUserPolicy(@Path("userId") int userId);

    /***Categories***/

    @GET("parental/categories")
    Call<ResponseBodyForLists<Category>> getAllCategories();

    /**
     * Presets are ordered by id through the fixed query in the URL.
     */
    @GET("parental/presets?ordering=id")
    Call<ResponseBodyForLists<PreSets>> getAllPreSets();

    /**
     * The language argument goes in the Accept-Language header, and presets and categories come
     * back in one wrapped object.
     */
    @GET("parental/presets-and-categories?ordering=id")
    Call<ResponseBodyForSingle<PreSetsAndCategoriesCombined>> getAllPreSetsWithCategories(@Header("Accept-Language")String language);

    @GET("parental/users/{userId}/content-category")
    Call<ResponseBodyForLists<ParentalControlContentCategory>> getUserCategories(@Path("userId") int userId);

    /**
     * Shares its endpoint with createContentCategory; the two differ only in the body type Gson
     * serializes, CategoryListRequestRaw here.
     */
    @POST("parental/users/{userId}/content-category")
    Call<ResponseBodyForLists<ParentalControlContentCategory>> setContentCategories(@Path("userId") int userId, @Body CategoryListRequestRaw body);

    @POST("parental/users/{userId}/content-category")
    Call<ResponseBodyForLists<ParentalControlContentCategory>> createContentCategory(@Path("userId") int userId, @Body CategoryListRequest body);

    /**
     * This and the next method are overloads on one endpoint; Java picks one by the static type of
     * body, with or without off time.
     */
    @POST("parental/users/{userId}/content-category/apply-by-days")
    Call<ResponseBodyForLists<ParentalControlContentCategory>> createContentCategoryByDays(@Path("userId") int userId, @Body CategoryByDaysListRequest body);

    @POST("parental/users/{userId}/content-category/apply-by-days")
    Call<ResponseBodyForLists<ParentalControlContentCategory>> createContentCategoryByDays(@Path("userId") int userId, @Body CategoryByDaysListWithOffTimeRequest body);

    /**
     * Same path as getUserCategories, narrowed by the category query parameter to one category ID,
     * though the reply is still a list.
     */
    @GET("parental/users/{userId}/content-category")
    Call<ResponseBodyForLists<ParentalControlContentCategory>> getUserCategory(@Path("userId") int userId, @Query("category") int categoryId);

    /**
     * Gson reads the list items as Integer values.
     */
    @GET("parental/users/{userId}/content-category/weekly-blocked")
    Call<ResponseBodyForLists<Integer>> getUserWeeklyBlockedCategories(@Path("userId") int userId);


    /***Services***/

    @GET("parental/services")
    Call<ResponseBodyForLists<ParentalService>> getAllServices();

    @GET("parental/users/{userId}/content-service")
    Call<ResponseBodyForLists<ParentalControlContentService>> getUserServices(@Path("userId") int userId);

    /**
     * Applies services per day from ServicesByDaysListRequest and returns the resulting services
     * for the user.
     */
    @POST("parental/users/{userId}/content-service/apply-by-days")
    Call<ResponseBodyForLists<ParentalControlContentService>> createContentServicesByDays(@Path("userId") int userId, @Body ServicesByDaysListRequest body);

    /**
     * The service name is a query parameter rather than a path segment, so Retrofit URL-encodes it
     * as a query value.
     */
    @DELETE("parental/users/{userId}/content-service/delete")
    Call<ResponseBody> deleteContentServicesByName(@Path("userId")int userId, @Query("service") String service);


}
