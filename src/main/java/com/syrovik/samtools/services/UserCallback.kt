/*
 * Delivers the user fetched by getUser straight to a SamListener; unlike UserPolicyCallback, it
 * unwraps no envelope. An error yields a default ParentalControlUser and SamError.serverError.
 */
package com.syrovik.samtools.services

import com.syrovik.samtools.Objects.SamError
import com.syrovik.samtools.SamListener
import com.syrovik.samtools.network.client.RetrofitCallbackAdapter
import com.syrovik.samtools.network.entities.ParentalControlUser

class UserCallback(private val listener: SamListener<ParentalControlUser>) : RetrofitCallbackAdapter.ResultListener<ParentalControlUser> {
    override fun onSuccess(result: ParentalControlUser) {
        listener.onResult(result, SamError.none())
    }

    override fun onError(error: String?) {
        listener.onResult(ParentalControlUser(), SamError.serverError(error))
    }

}
