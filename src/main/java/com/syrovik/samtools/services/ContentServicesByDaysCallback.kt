/*
 * Feeds the content-service list returned by createContentServicesByDays to a SamListener
 * unchanged, marked with SamError.none().
 */
package com.syrovik.samtools.services

import com.syrovik.samtools.Objects.SamError
import com.syrovik.samtools.SamListener
import com.syrovik.samtools.network.client.RetrofitCallbackAdapter
import com.syrovik.samtools.network.entities.ParentalControlContentService
import com.syrovik.samtools.network.entities.ResponseBodyForLists

class ContentServicesByDaysCallback(private val listener: SamListener<ResponseBodyForLists<ParentalControlContentService>>) : RetrofitCallbackAdapter.ResultListener<ResponseBodyForLists<ParentalControlContentService>> {
    override fun onSuccess(result: ResponseBodyForLists<ParentalControlContentService>) {
        listener.onResult(result, SamError.none())
    }

    /**
     * On error the listener receives an empty ResponseBodyForLists rather than null. Code that
     * reads the list needs no null check, but it must inspect the SamError.
     */
    override fun onError(error: String?) {
        listener.onResult(ResponseBodyForLists(), SamError.serverError(error))
    }

}
