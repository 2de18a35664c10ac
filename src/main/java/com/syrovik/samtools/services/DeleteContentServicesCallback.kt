/*
 * Reduces a delete-by-name response to a Boolean. The ResponseBody content is ignored: success
 * reports true and failure reports false, each with the matching SamError.
 */
package com.syrovik.samtools.services

import com.syrovik.samtools.Objects.SamError
import com.syrovik.samtools.SamListener
import com.syrovik.samtools.network.client.RetrofitCallbackAdapter
import okhttp3.ResponseBody

class DeleteContentServicesCallback(private val listener: SamListener<Boolean>) : RetrofitCallbackAdapter.ResultListener<ResponseBody> {
    override fun onSuccess(result: ResponseBody) {
        listener.onResult(true, SamError.none())
    }

    override fun onError(error: String?) {
        listener.onResult(false, SamError.serverError(error))
    }

}
