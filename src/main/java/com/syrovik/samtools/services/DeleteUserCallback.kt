/*
 * Maps the deleteUser outcome to a Boolean for the SamListener. The response body is never read,
 * so whatever reaches onSuccess counts as true, and any error counts as false with
 * SamError.serverError.
 */
package com.syrovik.samtools.services

import com.syrovik.samtools.Objects.SamError
import com.syrovik.samtools.SamListener
import com.syrovik.samtools.network.client.RetrofitCallbackAdapter
import okhttp3.ResponseBody

class DeleteUserCallback(private val listener: SamListener<Boolean>) : RetrofitCallbackAdapter.ResultListener<ResponseBody> {
    override fun onSuccess(result: ResponseBody) {
        listener.onResult(true, SamError.none())
    }

    override fun onError(error: String?) {
        listener.onResult(false, SamError.serverError(error))
    }

}
