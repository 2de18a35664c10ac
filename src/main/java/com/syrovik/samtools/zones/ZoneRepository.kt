/*
 * Fetches the list of zone names through an enqueued Retrofit call and passes it to a SamListener
 * with a SamError. ZonesCallback takes the adapter's success or error and always passes the
 * listener a list rather than null.
 */
package com.syrovik.samtools.zones

import com.syrovik.samtools.Objects.SamError
import com.syrovik.samtools.SamListener
import com.syrovik.samtools.network.client.RetrofitCallbackAdapter
import com.syrovik.samtools.zone.dto.ZoneListResponse
import com.syrovik.samtools.network.retrofit.api.DeviceCatalogApi

class ZoneRepository(private val apiProvider: () -> DeviceCatalogApi) {

    fun fetchZones(listener: SamListener<List<String>>) {
        apiProvider.invoke().getZones().enqueue(RetrofitCallbackAdapter(ZonesCallback(listener)))
    }

    class ZonesCallback(private val listener: SamListener<List<String>>) :
        RetrofitCallbackAdapter.ResultListener<ZoneListResponse> {

        override fun onSuccess(result: ZoneListResponse) {
            // Only zoneList is passed on; the rest of ZoneListResponse is dropped.
            listener.onResult(result.zoneList, SamError.none())
        }

        override fun onError(error: String) {
            // Any failure yields an empty list with SamError.unknown(), and the error text is not
            // forwarded.
            listener.onResult(emptyList(), SamError.unknown())
        }
    }
}
