/*
 * Used by createContentCategory to turn the request outcome into a single SamListener call,
 * sending the category list body with SamError.none() on success.
 */
package com.syrovik.samtools.services

import com.syrovik.samtools.Objects.SamError
import com.syrovik.samtools.SamListener
import com.syrovik.samtools.network.client.RetrofitCallbackAdapter
import com.syrovik.samtools.network.entities.ParentalControlContentCategory
import com.syrovik.samtools.network.entities.ResponseBodyForLists

class ContentCategoryCallback(private val listener: SamListener<ResponseBodyForLists<ParentalControlContentCategory>>) : RetrofitCallbackAdapter.ResultListener<ResponseBodyForLists<ParentalControlContentCategory>> {
    override fun onSuccess(result: ResponseBodyForLists<ParentalControlContentCategory>) {
        listener.onResult(result, SamError.none())
    }

    /**
     * When the request fails, a newly constructed empty ResponseBodyForLists stands in for the
     * body, and the message goes into SamError.serverError.
     */
    override fun onError(error: String?) {
        listener.onResult(ResponseBodyForLists(), SamError.serverError(error))
    }

}
