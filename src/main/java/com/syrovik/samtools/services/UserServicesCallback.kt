/*
 * Forwards the content-service list from getUserServices to a SamListener as received, marked with
 * SamError.none().
 */
package com.syrovik.samtools.services

import com.syrovik.samtools.Objects.SamError
import com.syrovik.samtools.SamListener
import com.syrovik.samtools.network.client.RetrofitCallbackAdapter
import com.syrovik.samtools.network.entities.ParentalControlContentService
import com.syrovik.samtools.network.entities.ResponseBodyForLists

class UserServicesCallback(private val listener: SamListener<ResponseBodyForLists<ParentalControlContentService>>) : RetrofitCallbackAdapter.ResultListener<ResponseBodyForLists<ParentalControlContentService>> {
    override fun onSuccess(result: ResponseBodyForLists<ParentalControlContentService>) {
        listener.onResult(result, SamError.none())
    }

    /**
     * On failure an empty ResponseBodyForLists is delivered instead of null, alongside a
     * SamError.serverError built from the error text.
     */
    override fun onError(error: String?) {
        listener.onResult(ResponseBodyForLists(), SamError.serverError(error))
    }

}
