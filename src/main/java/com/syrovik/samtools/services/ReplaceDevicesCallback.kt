/*
 * Hands the device list returned by replaceDevices to a SamListener as received, with
 * SamError.none(). A failure delivers an empty ResponseBodyForLists and a SamError.serverError
 * carrying the message, which may be null.
 */
package com.syrovik.samtools.services

import com.syrovik.samtools.Objects.SamError
import com.syrovik.samtools.SamListener
import com.syrovik.samtools.network.client.RetrofitCallbackAdapter
import com.syrovik.samtools.network.entities.DeviceMac
import com.syrovik.samtools.network.entities.ResponseBodyForLists

class ReplaceDevicesCallback(private val listener: SamListener<ResponseBodyForLists<DeviceMac>>) : RetrofitCallbackAdapter.ResultListener<ResponseBodyForLists<DeviceMac>> {
    override fun onSuccess(result: ResponseBodyForLists<DeviceMac>) {
        listener.onResult(result, SamError.none())
    }

    override fun onError(error: String?) {
        listener.onResult(ResponseBodyForLists(), SamError.serverError(error))
    }

}
