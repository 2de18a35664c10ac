/*
 * Relays the DeviceMac returned by updateDevice to a SamListener. On failure it substitutes a
 * placeholder DeviceMac and adds SamError.serverError.
 */
package com.syrovik.samtools.services

import com.syrovik.samtools.Objects.SamError
import com.syrovik.samtools.SamListener
import com.syrovik.samtools.network.client.RetrofitCallbackAdapter
import com.syrovik.samtools.network.entities.DeviceMac

class UpdateDeviceCallback(private val listener: SamListener<DeviceMac>) : RetrofitCallbackAdapter.ResultListener<DeviceMac> {
    override fun onSuccess(result: DeviceMac) {
        listener.onResult(result, SamError.none())
    }

    override fun onError(error: String?) {
        listener.onResult(DeviceMac(""), SamError.serverError(error))
    }

}
