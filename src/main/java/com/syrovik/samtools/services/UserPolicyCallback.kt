/*
 * Takes the ResponseBodyForSingle returned by getUserPolicy and passes only its results field to
 * the SamListener, with SamError.none().
 */
package com.syrovik.samtools.services

import com.syrovik.samtools.Objects.SamError
import com.syrovik.samtools.SamListener
import com.syrovik.samtools.network.client.RetrofitCallbackAdapter
import com.syrovik.samtools.network.entities.ParentalControlUserPolicy
import com.syrovik.samtools.network.entities.ResponseBodyForSingle

class UserPolicyCallback(private val listener: SamListener<ParentalControlUserPolicy>) : RetrofitCallbackAdapter.ResultListener<ResponseBodyForSingle<ParentalControlUserPolicy>> {
    override fun onSuccess(result: ResponseBodyForSingle<ParentalControlUserPolicy>) {
        listener.onResult(result.results, SamError.none())
    }

    /**
     * An error sends a default-constructed ParentalControlUserPolicy, so the failure path still
     * hands over a policy object; check the SamError before reading its fields.
     */
    override fun onError(error: String?) {
        listener.onResult(ParentalControlUserPolicy(), SamError.serverError(error))
    }

}
