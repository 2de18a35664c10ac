/*
 * Paired with the off-time overload of createContentCategoryByDays. It passes the returned
 * category list to the SamListener with SamError.none(), just as ContentCategoryByDaysCallback
 * does.
 */
package com.syrovik.samtools.services

import com.syrovik.samtools.Objects.SamError
import com.syrovik.samtools.SamListener
import com.syrovik.samtools.network.client.RetrofitCallbackAdapter
import com.syrovik.samtools.network.entities.ParentalControlContentCategory
import com.syrovik.samtools.network.entities.ResponseBodyForLists

class ContentCategoryByDaysWithOffTimeCallback(private val listener: SamListener<ResponseBodyForLists<ParentalControlContentCategory>>) : RetrofitCallbackAdapter.ResultListener<ResponseBodyForLists<ParentalControlContentCategory>> {
    override fun onSuccess(result: ResponseBodyForLists<ParentalControlContentCategory>) {
        listener.onResult(result, SamError.none())
    }

    /**
     * An error produces an empty list body plus a server error that wraps the message, which may
     * be null.
     */
    override fun onError(error: String?) {
        listener.onResult(ResponseBodyForLists(), SamError.serverError(error))
    }

}
