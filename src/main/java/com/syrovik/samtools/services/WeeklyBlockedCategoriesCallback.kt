/*
 * Passes the Int list from getUserWeeklyBlockedCategories to a SamListener unchanged with
 * SamError.none(). When the request fails, the listener receives an empty ResponseBodyForLists and
 * SamError.serverError.
 */
package com.syrovik.samtools.services

import com.syrovik.samtools.Objects.SamError
import com.syrovik.samtools.SamListener
import com.syrovik.samtools.network.client.RetrofitCallbackAdapter
import com.syrovik.samtools.network.entities.ResponseBodyForLists

class WeeklyBlockedCategoriesCallback(private val listener: SamListener<ResponseBodyForLists<Int>>) : RetrofitCallbackAdapter.ResultListener<ResponseBodyForLists<Int>> {
    override fun onSuccess(result: ResponseBodyForLists<Int>) {
        listener.onResult(result, SamError.none())
    }

    override fun onError(error: String?) {
        listener.onResult(ResponseBodyForLists(), SamError.serverError(error))
    }

}
