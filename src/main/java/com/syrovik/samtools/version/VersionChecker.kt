/*
 * Asks the server whether an app version must be updated and reports a boolean to the listener;
 * the request is queued through a callback adapter and the private callback maps the reply.
 */
package com.syrovik.samtools.version

import com.syrovik.samtools.Objects.SamError
import com.syrovik.samtools.SamListener
import com.syrovik.samtools.network.client.RetrofitCallbackAdapter
import com.syrovik.samtools.network.entities.CheckVersionUpdateResponse
import com.syrovik.samtools.network.entities.requests.CheckVersionUpdateRequest
import com.syrovik.samtools.network.retrofit.api.VersionApi

class VersionChecker(
    private val apiProvider: () -> VersionApi,
) {
    fun checkVersionUpdate(appVersion: String, listener: SamListener<Boolean>) {
        val requestBody = CheckVersionUpdateRequest(appVersion)
        // The provider is invoked on every check, so each call uses whatever API instance it
        // currently returns.
        val call = apiProvider()
                .checkVersionUpdate(requestBody)
        call.enqueue(RetrofitCallbackAdapter(VersionCheckCallback(listener)))
    }

    private class VersionCheckCallback(
        val samListener: SamListener<Boolean>
    ): RetrofitCallbackAdapter.ResultListener<CheckVersionUpdateResponse> {

        override fun onSuccess(response: CheckVersionUpdateResponse) {
            // A missing forceUpdate field counts as no forced update.
            val result = response.forceUpdate?: false
            samListener.onResult(result, SamError.none())
        }

        override fun onError(error: String?) {
            // Failures also report false, so only the unknown error separates a failed check from
            // no update.
            samListener.onResult(false, SamError.unknown())
        }
    }
}
