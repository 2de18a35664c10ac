/*
 * Receives the result of createContentCategoryByDays and forwards it to a SamListener; on success
 * the returned category list goes out with SamError.none().
 */
package com.syrovik.samtools.services

import com.syrovik.samtools.Objects.SamError
import com.syrovik.samtools.SamListener
import com.syrovik.samtools.network.client.RetrofitCallbackAdapter
import com.syrovik.samtools.network.entities.ParentalControlContentCategory
import com.syrovik.samtools.network.entities.ResponseBodyForLists

class ContentCategoryByDaysCallback(private val listener: SamListener<ResponseBodyForLists<ParentalControlContentCategory>>) : RetrofitCallbackAdapter.ResultListener<ResponseBodyForLists<ParentalControlContentCategory>> {
    override fun onSuccess(result: ResponseBodyForLists<ParentalControlContentCategory>) {
        listener.onResult(result, SamError.none())
    }

    /**
     * On failure the listener gets an empty ResponseBodyForLists and SamError.serverError(error),
     * so the same listener method handles both outcomes.
     */
    override fun onError(error: String?) {
        listener.onResult(ResponseBodyForLists(), SamError.serverError(error))
    }

}
