package com.syrovik.samtools.network.client

import com.syrovik.samtools.Objects.SamError
import com.syrovik.samtools.SamListener

/**
 * Cloud call whose answer is only success or failure: any 2xx answer is success; the body is not
 * read.
 */
internal class BooleanCallback<T>(listener: SamListener<Boolean>) : RetrofitCallbackAdapter<T>(
    object : RetrofitCallbackAdapter.ResultListener<T> {
        override fun onSuccess(response: T) {
            listener.onResult(true, SamError.none())
        }

        override fun onError(errorMessage: String?) {
            listener.onResult(false, SamError.serverError(errorMessage))
        }
    })
