/*
 * Keeps this device's push token registered on the server. It first tries an update, and a 404
 * from the server, whether it arrives as a response code or as an HttpException, falls through to
 * creating a new registration with the same three values. The caller's listener gets true with no
 * error on success. On every other outcome it gets false with updateTokenFailed. A null or empty
 * samId stops before any request is made.
 */
package com.syrovik.samtools.push

import com.syrovik.samtools.Objects.SamError
import com.syrovik.samtools.SamListener
import com.syrovik.samtools.network.client.RetrofitCallbackAdapter
import com.syrovik.samtools.agent.device.DeviceRegistrationRequest
import com.syrovik.samtools.agent.device.DeviceTokenRequest
import com.syrovik.samtools.network.retrofit.api.DeviceApi
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class PushTokenManager(private val apiProvider: () -> DeviceApi) {

    fun updatePushToken2(deviceUUID: String, pushToken: String, samId: String?, listener: SamListener<Boolean>) {
        // isNullOrEmpty's contract smart-casts samId to a non-null String below, which is what
        // lets it be passed to createPushToken2.
        if (samId.isNullOrEmpty()) {
            listener.onResult(false, SamError.updateTokenFailed())
            return
        }

        val request = DeviceTokenRequest(samId, deviceUUID, pushToken)
        // deviceUUID goes to the API both as its own argument and inside the request body.
        apiProvider().updatePushToken(deviceUUID, request).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    listener.onResult(true, SamError.none())
                    return
                }
                // unknown token on the server: register it instead
                if (response.code() == 404) {
                    createPushToken2(deviceUUID, pushToken, samId, listener)
                    return
                }
                listener.onResult(false, SamError.updateTokenFailed())
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // A 404 carried by an HttpException is handled the same way as a 404 response in
                // onResponse.
                if (t is HttpException && t.code() == 404) {
                    createPushToken2(deviceUUID, pushToken, samId, listener)
                    return
                }
                listener.onResult(false, SamError.updateTokenFailed())
            }
        })
    }

    /**
     * Makes at most one creation attempt per update. For example, a 404 on update followed by an
     * error on create reports false with updateTokenFailed, and nothing is retried.
     */
    private fun createPushToken2(
        deviceUUID: String,
        pushToken: String,
        samId: String,
        listener: SamListener<Boolean>
    ) {
        val request = DeviceRegistrationRequest(samId, deviceUUID, pushToken)
        val call = apiProvider().createPushToken(request)
        call.enqueue(RetrofitCallbackAdapter(CreatePushTokenCallback(listener)))
    }

    private class CreatePushTokenCallback(private val listener: SamListener<Boolean>) : RetrofitCallbackAdapter.ResultListener<ResponseBody> {
        override fun onSuccess(result: ResponseBody) {
            listener.onResult(true, SamError.none())
        }

        /**
         * As in the update path, the error text is dropped, and the caller sees only
         * updateTokenFailed.
         */
        override fun onError(error: String) {
            listener.onResult(false, SamError.updateTokenFailed())
        }
    }
}
