/*
 * Relays the preset-list result to a SamListener, passing the response body as received together
 * with SamError.none().
 */
package com.syrovik.samtools.services

import com.syrovik.samtools.Objects.SamError
import com.syrovik.samtools.SamListener
import com.syrovik.samtools.network.client.RetrofitCallbackAdapter
import com.syrovik.samtools.network.entities.PreSets
import com.syrovik.samtools.network.entities.ResponseBodyForLists

class AllPreSetsCallback(private val listener: SamListener<ResponseBodyForLists<PreSets>>) : RetrofitCallbackAdapter.ResultListener<ResponseBodyForLists<PreSets>> {
    override fun onSuccess(result: ResponseBodyForLists<PreSets>) {
        listener.onResult(result, SamError.none())
    }

    /**
     * A failure yields a new empty ResponseBodyForLists plus a SamError.serverError built from the
     * message, which may be null.
     */
    override fun onError(error: String?) {
        listener.onResult(ResponseBodyForLists(), SamError.serverError(error))
    }

}
