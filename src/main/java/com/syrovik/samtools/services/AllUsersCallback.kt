/*
 * Delivers the user-list result to a SamListener, passing the list body as received together with
 * SamError.none().
 */
package com.syrovik.samtools.services

import com.syrovik.samtools.Objects.SamError
import com.syrovik.samtools.SamListener
import com.syrovik.samtools.network.client.RetrofitCallbackAdapter
import com.syrovik.samtools.network.entities.ParentalControlUser
import com.syrovik.samtools.network.entities.ResponseBodyForLists
import timber.log.Timber

class AllUsersCallback(private val listener: SamListener<ResponseBodyForLists<ParentalControlUser>>) : RetrofitCallbackAdapter.ResultListener<ResponseBodyForLists<ParentalControlUser>> {
    override fun onSuccess(result: ResponseBodyForLists<ParentalControlUser>) {
        listener.onResult(result, SamError.none())
    }

    /**
     * Unlike the other list callbacks here, this one takes a non-null String error. The message is
     * logged through Timber at error level before the listener gets an empty body and
     * SamError.serverError.
     */
    override fun onError(error: String) {
        Timber.e("onFailure() called with: error = [$error]")
        listener.onResult(ResponseBodyForLists(), SamError.serverError(error))
    }

}
