/*
 * Passes the user returned by updateUser to a SamListener with SamError.none(). When the request
 * fails it sends a default ParentalControlUser with SamError.serverError, so the error is the only
 * sign of failure.
 */
package com.syrovik.samtools.services

import com.syrovik.samtools.Objects.SamError
import com.syrovik.samtools.SamListener
import com.syrovik.samtools.network.client.RetrofitCallbackAdapter
import com.syrovik.samtools.network.entities.ParentalControlUser

class UpdateUserCallback(private val listener: SamListener<ParentalControlUser>) : RetrofitCallbackAdapter.ResultListener<ParentalControlUser> {
    override fun onSuccess(result: ParentalControlUser) {
        listener.onResult(result, SamError.none())
    }

    override fun onError(error: String?) {
        listener.onResult(ParentalControlUser(), SamError.serverError(error))
    }

}
