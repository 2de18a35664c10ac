/*
 * Converts the setContentCategories outcome into one SamListener call, forwarding the category
 * list body with SamError.none().
 */
package com.syrovik.samtools.services

import com.syrovik.samtools.Objects.SamError
import com.syrovik.samtools.SamListener
import com.syrovik.samtools.network.client.RetrofitCallbackAdapter
import com.syrovik.samtools.network.entities.ParentalControlContentCategory
import com.syrovik.samtools.network.entities.ResponseBodyForLists

class SetContentCategoriesCallback(private val listener: SamListener<ResponseBodyForLists<ParentalControlContentCategory>>) : RetrofitCallbackAdapter.ResultListener<ResponseBodyForLists<ParentalControlContentCategory>> {
    override fun onSuccess(result: ResponseBodyForLists<ParentalControlContentCategory>) {
        listener.onResult(result, SamError.none())
    }

    /**
     * Keeps nulls away from the listener by sending an empty list body on failure. As a result,
     * only the SamError distinguishes a failed call from an empty result.
     */
    override fun onError(error: String?) {
        listener.onResult(ResponseBodyForLists(), SamError.serverError(error))
    }

}
