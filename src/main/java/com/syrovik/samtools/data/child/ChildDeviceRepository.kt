/*
 * Wraps three DeviceApi calls for a child app identified by its MAC, and turns each Retrofit
 * answer into one SamListener result paired with a SamError. apiProvider is called on every
 * request, so a DeviceApi swapped in later is used by the next call without rebuilding the
 * repository.
 */
package com.syrovik.samtools.data.child

import com.syrovik.samtools.Objects.SamError
import com.syrovik.samtools.SamListener
import com.syrovik.samtools.agent.device.DeviceStatus
import com.syrovik.samtools.network.client.BooleanCallback
import com.syrovik.samtools.network.client.RetrofitCallbackAdapter
import com.syrovik.samtools.network.entities.TempTokenRequest
import com.syrovik.samtools.network.entities.requests.GetChildVerificationRequest
import com.syrovik.samtools.network.retrofit.api.DeviceApi

/**
 * Cloud calls for the child (endpoint) app on a device. The API is taken from the provider on
 * every call.
 */
class ChildDeviceRepository(private val apiProvider: () -> DeviceApi) {

    fun unpairEndPointApp(mac: String, listener: SamListener<Boolean>) {
        // BooleanCallback reports true with SamError.none() for any 2xx answer and false with a
        // server error otherwise; the body is ignored.
        apiProvider().unpairEndPointApp(mac).enqueue(BooleanCallback(listener))
    }

    /**
     * On success the listener gets the temporary token the child app is paired with.
     */
    fun getAppVerificationCode(
        mac: String,
        antiVirus: Boolean,
        parentalControl: Boolean,
        plan: String?,
        listener: SamListener<String>
    ) {
        // The request carries the MAC, both protection switches and the plan; plan may be null and
        // is passed on as is.
        val request = GetChildVerificationRequest()
        request.setMac(mac)
        request.setAnti_virus(antiVirus)
        request.setParental_control(parentalControl)
        request.setPairingPlan(plan)
        apiProvider().getChildAppVerificationCode(request).enqueue(RetrofitCallbackAdapter(
            object : RetrofitCallbackAdapter.ResultListener<TempTokenRequest> {
                override fun onSuccess(response: TempTokenRequest) {
                    listener.onResult(response.code, SamError.none())
                }

                override fun onError(errorMessage: String?) {
                    // Failure hands the listener a null code, so callers must check the SamError
                    // before using the value.
                    listener.onResult(null, SamError.serverError(errorMessage))
                }
            }))
    }

    fun getChildDeviceStatus(mac: String, listener: SamListener<DeviceStatus>) {
        apiProvider().getChildDeviceStatus(mac).enqueue(RetrofitCallbackAdapter(
            object : RetrofitCallbackAdapter.ResultListener<DeviceStatus> {
                override fun onSuccess(response: DeviceStatus) {
                    listener.onResult(response, SamError.none())
                }

                override fun onError(errorMessage: String?) {
                    // Same pattern as the verification code: a failed call gives a null status
                    // with the server's message.
                    listener.onResult(null, SamError.serverError(errorMessage))
                }
            }))
    }
}
