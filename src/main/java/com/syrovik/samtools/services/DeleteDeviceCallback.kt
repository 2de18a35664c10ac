/*
 * Forwards the deleteDevice result to a SamListener typed for a list of ParentalControlUser,
 * passing the response body as received with SamError.none().
 */
package com.syrovik.samtools.services

import com.syrovik.samtools.Objects.SamError
import com.syrovik.samtools.SamListener
import com.syrovik.samtools.network.client.RetrofitCallbackAdapter
import com.syrovik.samtools.network.entities.ParentalControlUser
import com.syrovik.samtools.network.entities.ResponseBodyForLists

class DeleteDeviceCallback(private val listener: SamListener<ResponseBodyForLists<ParentalControlUser>>) : RetrofitCallbackAdapter.ResultListener<ResponseBodyForLists<ParentalControlUser>> {
    override fun onSuccess(result: ResponseBodyForLists<ParentalControlUser>) {
        listener.onResult(result, SamError.none())
    }

    /**
     * Failure gives the listener an empty ResponseBodyForLists and SamError.serverError(error).
     */
    override fun onError(error: String?) {
        listener.onResult(ResponseBodyForLists(), SamError.serverError(error))
    }

}
