/*
 * Adapts the category-list request result to a SamListener, forwarding the response body unchanged
 * with SamError.none() on success.
 */
package com.syrovik.samtools.services

import com.syrovik.samtools.Objects.SamError
import com.syrovik.samtools.SamListener
import com.syrovik.samtools.network.client.RetrofitCallbackAdapter
import com.syrovik.samtools.network.entities.Category
import com.syrovik.samtools.network.entities.ResponseBodyForLists

class AllCategoriesCallback(private val listener: SamListener<ResponseBodyForLists<Category>>) : RetrofitCallbackAdapter.ResultListener<ResponseBodyForLists<Category>> {
    override fun onSuccess(result: ResponseBodyForLists<Category>) {
        listener.onResult(result, SamError.none())
    }

    /**
     * On failure the listener still gets a newly built empty ResponseBodyForLists, so callers must
     * check the SamError rather than the body; a null message is passed on as it is.
     */
    override fun onError(error: String?) {
        listener.onResult(ResponseBodyForLists(), SamError.serverError(error))
    }

}
