/*
 * Reads and changes whether push notifications are enabled for this installation, through
 * DeviceApi calls keyed by the installation UUID from preferences. Both public methods stop with a
 * logged-out error when that UUID is empty. Otherwise they enqueue a Retrofit call wrapped in
 * RetrofitCallbackAdapter. A private callback class turns its success or error into a value and a
 * SamError for the caller's listener. The API is fetched from apiProvider on each call rather than
 * kept in a field.
 */
package com.syrovik.samtools.push

import com.syrovik.samtools.Misc.AppPreferences
import com.syrovik.samtools.Objects.Enums.PushState
import com.syrovik.samtools.Objects.SamError
import com.syrovik.samtools.SamListener
import com.syrovik.samtools.network.client.RetrofitCallbackAdapter
import com.syrovik.samtools.network.entities.PushSettings
import com.syrovik.samtools.network.retrofit.api.DeviceApi
import okhttp3.ResponseBody

class PushStateManager(
    private val apiProvider: () -> DeviceApi,
    private val prefs: AppPreferences
) {

    fun getPushState2(listener: SamListener<PushState>) {
        val installationId = prefs.getInstallationUuid()
        if (installationId.isEmpty()) {
            listener.onResult(PushState.Unknown, SamError.loggedOut())
            return
        }
        val call = apiProvider().getPushState(installationId)
        call.enqueue(RetrofitCallbackAdapter<PushSettings>(GetPushStateCallback(listener)))
    }

    fun setPushState2(state: PushState, listener: SamListener<Boolean>) {
        val installationId = prefs.getInstallationUuid()
        if (installationId.isEmpty()) {
            listener.onResult(false, SamError.loggedOut())
            return
        }

        // Every state other than Enabled, such as Disabled or Unknown, sends disable.
        val action = if (state === PushState.Enabled) "enable" else "disable"
        val call = apiProvider().setPushState(installationId, action)
        call.enqueue(RetrofitCallbackAdapter<ResponseBody>(SetPushStateCallback(listener)))
    }

    private class GetPushStateCallback(private val listener: SamListener<PushState>) : RetrofitCallbackAdapter.ResultListener<PushSettings> {
        override fun onSuccess(result: PushSettings) {
            // Unknown never comes from a successful reply. It appears only on the logged-out path
            // or through onError.
            val pushState = if (result.pushEnabled) PushState.Enabled else PushState.Disabled
            listener.onResult(pushState, SamError.none())
        }

        override fun onError(error: String) {
            // The error text is dropped, and every failure becomes Unknown with a generic unknown
            // error.
            listener.onResult(PushState.Unknown, SamError.unknown())
        }
    }

    private class SetPushStateCallback(private val listener: SamListener<Boolean>) : RetrofitCallbackAdapter.ResultListener<ResponseBody> {
        override fun onSuccess(result: ResponseBody) {
            listener.onResult(true, SamError.none())
        }

        override fun onError(error: String) {
            // Whatever the error text says, a failed change is reported as no internet connection.
            listener.onResult(false, SamError.noInternetConnection())
        }
    }
}
