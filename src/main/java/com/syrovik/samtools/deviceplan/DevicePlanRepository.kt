/*
 * Fetches the device plan through a Retrofit call and turns the adapter's success or error
 * callback into one SamListener result paired with a SamError. The DeviceApi is taken from the
 * provider on each fetch. The call is enqueued, so the listener is called back from the callback
 * and not before fetchPlan returns.
 */
package com.syrovik.samtools.deviceplan

import com.syrovik.samtools.Objects.SamError
import com.syrovik.samtools.SamListener
import com.syrovik.samtools.network.client.RetrofitCallbackAdapter
import com.syrovik.samtools.network.entities.PlanInfo
import com.syrovik.samtools.network.retrofit.api.DeviceApi

class DevicePlanRepository(val deviceApiProvider: () -> DeviceApi) {

    fun fetchPlan(listener: SamListener<PlanInfo>) {
        deviceApiProvider.invoke().getPlan().enqueue(RetrofitCallbackAdapter(PlanCallback(listener)))
    }

    class PlanCallback(private val listener: SamListener<PlanInfo>) :
        RetrofitCallbackAdapter.ResultListener<PlanInfo> {

        override fun onSuccess(result: PlanInfo) {
            listener.onResult(result, SamError.none())
        }

        override fun onError(error: String) {
            // On failure the listener still gets a default-constructed PlanInfo, not null, so
            // callers must read the SamError to spot failure; the error text is dropped and every
            // failure maps to SamError.unknown().
            listener.onResult(PlanInfo(), SamError.unknown())
        }
    }
}
