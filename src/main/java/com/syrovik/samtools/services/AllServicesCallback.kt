/*
 * Bridges the parental-service list request to a SamListener, passing the server's list body
 * through untouched alongside SamError.none().
 */
package com.syrovik.samtools.services

import com.syrovik.samtools.Objects.SamError
import com.syrovik.samtools.SamListener
import com.syrovik.samtools.network.client.RetrofitCallbackAdapter
import com.syrovik.samtools.network.entities.ParentalService
import com.syrovik.samtools.network.entities.ResponseBodyForLists

class AllServicesCallback(private val listener: SamListener<ResponseBodyForLists<ParentalService>>) : RetrofitCallbackAdapter.ResultListener<ResponseBodyForLists<ParentalService>> {
    override fun onSuccess(result: ResponseBodyForLists<ParentalService>) {
        listener.onResult(result, SamError.none())
    }

    /**
     * The listener never gets null here: on failure it receives an empty ResponseBodyForLists, so
     * only the SamError tells a failed call apart from an empty list.
     */
    override fun onError(error: String?) {
        listener.onResult(ResponseBodyForLists(), SamError.serverError(error))
    }

}
