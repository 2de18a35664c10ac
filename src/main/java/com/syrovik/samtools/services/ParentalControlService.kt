/*
 * Gives callers one method per parental-control endpoint, each reporting through a SamListener.
 * Every method calls the matching ParentalControlApi method, wraps a dedicated callback in
 * RetrofitCallbackAdapter and hands it to enqueue, so nothing is returned and the outcome reaches
 * the listener through that callback. The callbacks shape what the listener sees: list bodies pass
 * through unchanged, the single-item envelopes for the user policy and presets-with-categories are
 * unwrapped, and deleteUser and deleteContentServicesByName reduce to a Boolean. On failure every
 * callback still calls the listener, with an empty or default value and SamError.serverError.
 */
package com.syrovik.samtools.services

import com.syrovik.samtools.SamListener
import com.syrovik.samtools.network.client.RetrofitCallbackAdapter
import com.syrovik.samtools.network.entities.Category
import com.syrovik.samtools.network.entities.DeviceListResponse
import com.syrovik.samtools.network.entities.DeviceMac
import com.syrovik.samtools.network.entities.ParentalControlContentCategory
import com.syrovik.samtools.network.entities.ParentalControlContentService
import com.syrovik.samtools.network.entities.ParentalControlUser
import com.syrovik.samtools.network.entities.ParentalControlUserPolicy
import com.syrovik.samtools.network.entities.ParentalService
import com.syrovik.samtools.network.entities.PreSets
import com.syrovik.samtools.network.entities.PreSetsAndCategoriesCombined
import com.syrovik.samtools.network.entities.ResponseBodyForLists
import com.syrovik.samtools.network.entities.requests.CategoryByDaysListRequest
import com.syrovik.samtools.network.entities.requests.CategoryByDaysListWithOffTimeRequest
import com.syrovik.samtools.network.entities.requests.CategoryListRequest
import com.syrovik.samtools.network.entities.requests.CategoryListRequestRaw
import com.syrovik.samtools.network.entities.requests.ServicesByDaysListRequest
import com.syrovik.samtools.network.retrofit.api.ParentalControlApi

/**
 * Holds only the api. Each call builds a fresh callback and adapter, so concurrent requests share
 * nothing in this class beyond that api instance.
 */
class ParentalControlService(private val api: ParentalControlApi) {

    /**
     * Sends a CategoryListRequestRaw and reports through SetContentCategoriesCallback, whereas
     * createContentCategory sends a CategoryListRequest through ContentCategoryCallback; the
     * listener sees the same list type either way.
     */
    fun setContentCategories(
        userId: Int,
        categoriesList: CategoryListRequestRaw,
        listener: SamListener<ResponseBodyForLists<ParentalControlContentCategory>>
    ) {
        api.setContentCategories(userId, categoriesList)
                .enqueue(RetrofitCallbackAdapter(SetContentCategoriesCallback(listener)))
    }

    fun createContentCategory(
        userId: Int,
        categoriesList: CategoryListRequest,
        listener: SamListener<ResponseBodyForLists<ParentalControlContentCategory>>
    ) {
        api.createContentCategory(userId, categoriesList)
                .enqueue(RetrofitCallbackAdapter(ContentCategoryCallback(listener)))
    }

    /**
     * Two overloads share this name. Kotlin picks one at compile time from the request's static
     * type, and each routes to its own callback class, though both callbacks behave the same.
     */
    fun createContentCategoryByDays(
        userId: Int,
        categoriesList: CategoryByDaysListRequest,
        listener: SamListener<ResponseBodyForLists<ParentalControlContentCategory>>
    ) {
        api.createContentCategoryByDays(userId, categoriesList)
                .enqueue(RetrofitCallbackAdapter(ContentCategoryByDaysCallback(listener)))
    }

    /**
     * Chosen when the request is a CategoryByDaysListWithOffTimeRequest; it calls the api method
     * of the same name with that type.
     */
    fun createContentCategoryByDays(
        userId: Int,
        categoriesList: CategoryByDaysListWithOffTimeRequest,
        listener: SamListener<ResponseBodyForLists<ParentalControlContentCategory>>
    ) {
        api.createContentCategoryByDays(userId, categoriesList)
                .enqueue(RetrofitCallbackAdapter(ContentCategoryByDaysWithOffTimeCallback(listener)))
    }

    fun createContentServicesByDays(
        userId: Int,
        categoriesList: ServicesByDaysListRequest,
        listener: SamListener<ResponseBodyForLists<ParentalControlContentService>>
    ) {
        api.createContentServicesByDays(userId, categoriesList)
                .enqueue(RetrofitCallbackAdapter(ContentServicesByDaysCallback(listener)))
    }

    /**
     * The listener receives the user the server returns, not the object passed in. On failure it
     * gets an empty ParentalControlUser instead.
     */
    fun createUser(
        user: ParentalControlUser,
        listener: SamListener<ParentalControlUser>
    ) {
        api.createUser(user)
                .enqueue(RetrofitCallbackAdapter(CreateUserCallback(listener)))
    }

    /**
     * The service name goes to the api as given. The listener gets true once the callback's
     * onSuccess runs, whatever the response body holds.
     */
    fun deleteContentServicesByName(
        userId: Int,
        serviceName: String,
        listener: SamListener<Boolean>
    ) {
        api.deleteContentServicesByName(userId, serviceName)
                .enqueue(RetrofitCallbackAdapter(DeleteContentServicesCallback(listener)))
    }

    /**
     * Here macId is an Int, while updateDevice takes it as a String. The listener is typed for a
     * list of users and receives whatever list the response holds.
     */
    fun deleteDevice(
        userId: Int,
        macId: Int,
        listener: SamListener<ResponseBodyForLists<ParentalControlUser>>
    ) {
        api.deleteDevice(userId, macId)
                .enqueue(RetrofitCallbackAdapter(DeleteDeviceCallback(listener)))
    }

    /**
     * Reports a Boolean, as deleteContentServicesByName does: true on success, or false together
     * with SamError.serverError.
     */
    fun deleteUser(
        userId: Int,
        listener: SamListener<Boolean>
    ) {
        api.deleteUser(userId)
                .enqueue(RetrofitCallbackAdapter(DeleteUserCallback(listener)))
    }

    fun getAllCategories(listener: SamListener<ResponseBodyForLists<Category>>) {
        api.getAllCategories()
                .enqueue(RetrofitCallbackAdapter(AllCategoriesCallback(listener)))
    }

    fun getAllPreSets(listener: SamListener<ResponseBodyForLists<PreSets>>) {
        api.getAllPreSets()
                .enqueue(RetrofitCallbackAdapter(AllPreSetsCallback(listener)))
    }

    /**
     * The local argument is forwarded unchanged to the api. The callback unwraps the
     * ResponseBodyForSingle envelope, so the listener gets the combined object itself.
     */
    fun getAllPreSetsWithCategories(local: String, listener: SamListener<PreSetsAndCategoriesCombined>) {
        api.getAllPreSetsWithCategories(local)
                .enqueue(RetrofitCallbackAdapter(PreSetsWithCategoriesCallback(listener)))
    }

    fun getAllServices(listener: SamListener<ResponseBodyForLists<ParentalService>>) {
        api.getAllServices()
                .enqueue(RetrofitCallbackAdapter(AllServicesCallback(listener)))
    }

    fun getAllUsers(listener: SamListener<ResponseBodyForLists<ParentalControlUser>>) {
        api.getAllUsers()
                .enqueue(RetrofitCallbackAdapter(AllUsersCallback(listener)))
    }

    fun getUser(userId: Int, listener: SamListener<ParentalControlUser>) {
        api.getUser(userId)
                .enqueue(RetrofitCallbackAdapter(UserCallback(listener)))
    }

    fun getUserCategories(userId: Int, listener: SamListener<ResponseBodyForLists<ParentalControlContentCategory>>) {
        api.getUserCategories(userId)
                .enqueue(RetrofitCallbackAdapter(UserCategoriesCallback(listener)))
    }

    fun getUserCategory(
        userId: Int,
        categoryId: Int,
        listener: SamListener<ResponseBodyForLists<ParentalControlContentCategory>>
    ) {
        api.getUserCategory(userId, categoryId)
                .enqueue(RetrofitCallbackAdapter(UserCategoryCallback(listener)))
    }

    /**
     * As with presets-with-categories, the listener receives the policy taken from inside the
     * single-item envelope, or a default ParentalControlUserPolicy on error.
     */
    fun getUserPolicy(userId: Int, listener: SamListener<ParentalControlUserPolicy>) {
        api.getUserPolicy(userId)
                .enqueue(RetrofitCallbackAdapter(UserPolicyCallback(listener)))
    }

    fun getUserServices(userId: Int, listener: SamListener<ResponseBodyForLists<ParentalControlContentService>>) {
        api.getUserServices(userId)
                .enqueue(RetrofitCallbackAdapter(UserServicesCallback(listener)))
    }

    /**
     * Each list element is an Int. On failure an empty list body is delivered.
     */
    fun getUserWeeklyBlockedCategories(userId: Int, listener: SamListener<ResponseBodyForLists<Int>>) {
        api.getUserWeeklyBlockedCategories(userId)
                .enqueue(RetrofitCallbackAdapter(WeeklyBlockedCategoriesCallback(listener)))
    }

    /**
     * The whole DeviceListResponse goes out in one request, and the listener gets the DeviceMac
     * list that the server sends back.
     */
    fun replaceDevices(userId: Int, macList: DeviceListResponse, listener: SamListener<ResponseBodyForLists<DeviceMac>>) {
        api.replaceDevices(userId, macList)
                .enqueue(RetrofitCallbackAdapter(ReplaceDevicesCallback(listener)))
    }

    /**
     * The DeviceMac argument is the request body. On failure UpdateDeviceCallback hands over a
     * placeholder DeviceMac rather than null.
     */
    fun updateDevice(
        userId: Int,
        macId: String,
        rawJsonString: DeviceMac,
        listener: SamListener<DeviceMac>
    ) {
        api.updateDevice(userId, macId, rawJsonString)
                .enqueue(RetrofitCallbackAdapter(UpdateDeviceCallback(listener)))
    }

    /**
     * Like createUser, this delivers the server's copy of the user; the method does not modify the
     * object the caller passed in.
     */
    fun updateUser(
        userId: Int,
        user: ParentalControlUser,
        listener: SamListener<ParentalControlUser>
    ) {
        api.updateUser(userId, user)
                .enqueue(RetrofitCallbackAdapter(UpdateUserCallback(listener)))
    }
}
