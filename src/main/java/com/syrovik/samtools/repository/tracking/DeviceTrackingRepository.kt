/*
 * Reads and changes which devices are tracked through a Retrofit device API, reporting results
 * through SamListener. Each call takes a DeviceApi from the provider and wraps a nested result
 * listener in RetrofitCallbackAdapter, which routes the HTTP outcome to onSuccess or onError.
 * Setting a state needs a SAM id from the stored credentials, and without one the call fails at
 * once as logged out.
 */
package com.syrovik.samtools.repository.tracking

import com.syrovik.samtools.Objects.Enums.TrackingState
import com.syrovik.samtools.Objects.SamError
import com.syrovik.samtools.SamListener
import com.syrovik.samtools.network.client.RetrofitCallbackAdapter
import com.syrovik.samtools.network.entities.ResultsResponse
import com.syrovik.samtools.network.entities.requests.SetTrackStateRequest
import com.syrovik.samtools.network.retrofit.api.DeviceApi
import com.syrovik.samtools.repository.credentials.CredentialsRepository
import okhttp3.ResponseBody

class DeviceTrackingRepository
(private val apiProvider: () -> DeviceApi,
    private val credentialsRepository: CredentialsRepository
) {

    fun fetchTrackStates(listener: SamListener<Map<String, TrackingState>>) {
        apiProvider().trackState.enqueue(
            RetrofitCallbackAdapter<ResultsResponse>(TrackStatesCallback(listener))
        )
    }

    fun setTrackState(macAddress: String, state: TrackingState, listener: SamListener<Boolean>) {
        val samId = credentialsRepository.getCredentials()?.samID
        // Null and empty ids are both treated as logged out, and no request is sent.
        if (samId.isNullOrEmpty()) {
            listener.onResult(false, SamError.loggedOut())
            return
        }

        // Enabling tracking adds the device; any other state removes it
        val call =
            if (state == TrackingState.Enabled) {
                apiProvider().setTrackState(SetTrackStateRequest(samId, macAddress))
            } else {
                apiProvider().deleteTrackState(macAddress)
            }
            call.enqueue(RetrofitCallbackAdapter(SetTrackStateCallback(listener)))
    }

    class TrackStatesCallback (private val listener: SamListener<Map<String, TrackingState>>) :
        RetrofitCallbackAdapter.ResultListener<ResultsResponse> {
        override fun onSuccess(result: ResultsResponse) {
            val trackedIds = HashMap<String, TrackingState> ()
            // Every returned id is marked Enabled, and devices missing from the list get no entry
            // rather than a disabled one. For results with ids a and b, the map is {a=Enabled,
            // b=Enabled}.
            for (deviceItem in result.results) {
                trackedIds[deviceItem.id] = TrackingState.Enabled
            }
            listener.onResult(trackedIds, SamError.none())
        }

        /**
         * Any failure is reported as no internet connection with an empty map, whatever the error
         * text says.
         */
        override fun onError(error: String) {
            listener.onResult(HashMap(), SamError.noInternetConnection())
        }
    }

    class SetTrackStateCallback(private val listener: SamListener<Boolean>) :
        RetrofitCallbackAdapter.ResultListener<ResponseBody> {
        override fun onSuccess(result: ResponseBody) {
            listener.onResult(true, SamError.none())
        }

        override fun onError(error: String) {
            listener.onResult(false, SamError.noInternetConnection())
        }
    }
}
