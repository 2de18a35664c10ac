/*
 * Unwraps the single-item envelope from getAllPreSetsWithCategories. On success the listener gets
 * result.results, not the ResponseBodyForSingle itself, along with SamError.none().
 */
package com.syrovik.samtools.services

import com.syrovik.samtools.Objects.SamError
import com.syrovik.samtools.SamListener
import com.syrovik.samtools.network.client.RetrofitCallbackAdapter
import com.syrovik.samtools.network.entities.PreSetsAndCategoriesCombined
import com.syrovik.samtools.network.entities.ResponseBodyForSingle

class PreSetsWithCategoriesCallback(private val listener: SamListener<PreSetsAndCategoriesCombined>) : RetrofitCallbackAdapter.ResultListener<ResponseBodyForSingle<PreSetsAndCategoriesCombined>> {
    override fun onSuccess(result: ResponseBodyForSingle<PreSetsAndCategoriesCombined>) {
        listener.onResult(result.results, SamError.none())
    }

    /**
     * On failure a default-constructed PreSetsAndCategoriesCombined is sent with
     * SamError.serverError.
     */
    override fun onError(error: String?) {
        listener.onResult(PreSetsAndCategoriesCombined(), SamError.serverError(error))
    }

}
