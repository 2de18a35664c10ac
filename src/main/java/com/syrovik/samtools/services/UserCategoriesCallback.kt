/*
 * Carries the category list from getUserCategories to a SamListener unchanged, paired with
 * SamError.none().
 */
package com.syrovik.samtools.services

import com.syrovik.samtools.Objects.SamError
import com.syrovik.samtools.SamListener
import com.syrovik.samtools.network.client.RetrofitCallbackAdapter
import com.syrovik.samtools.network.entities.ParentalControlContentCategory
import com.syrovik.samtools.network.entities.ResponseBodyForLists

class UserCategoriesCallback(private val listener: SamListener<ResponseBodyForLists<ParentalControlContentCategory>>) : RetrofitCallbackAdapter.ResultListener<ResponseBodyForLists<ParentalControlContentCategory>> {
    override fun onSuccess(result: ResponseBodyForLists<ParentalControlContentCategory>) {
        listener.onResult(result, SamError.none())
    }

    /**
     * On error an empty ResponseBodyForLists replaces the body, and the message, whether null or
     * not, is handed to SamError.serverError.
     */
    override fun onError(error: String?) {
        listener.onResult(ResponseBodyForLists(), SamError.serverError(error))
    }

}
