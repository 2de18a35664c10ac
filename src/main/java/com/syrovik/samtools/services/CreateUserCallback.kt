/*
 * Reports the user object returned after createUser to a SamListener. On failure it sends a
 * default-constructed ParentalControlUser with SamError.serverError, so callers can tell the two
 * apart only by the error.
 */
package com.syrovik.samtools.services

import com.syrovik.samtools.Objects.SamError
import com.syrovik.samtools.SamListener
import com.syrovik.samtools.network.client.RetrofitCallbackAdapter
import com.syrovik.samtools.network.entities.ParentalControlUser

class CreateUserCallback(private val listener: SamListener<ParentalControlUser>) : RetrofitCallbackAdapter.ResultListener<ParentalControlUser> {
    override fun onSuccess(result: ParentalControlUser) {
        listener.onResult(result, SamError.none())
    }

    override fun onError(error: String?) {
        listener.onResult(ParentalControlUser(), SamError.serverError(error))
    }
}
