/*
 * Loads the catalog of cloud device types through an enqueued Retrofit call and hands the result
 * to a SamListener together with a SamError. DeviceTypesCallback is the bridge between the two: it
 * gets success or error from RetrofitCallbackAdapter and always calls the listener with a non-null
 * list.
 */
package com.syrovik.samtools.devicetypes

import com.syrovik.samtools.Objects.CloudDeviceType
import com.syrovik.samtools.Objects.SamError
import com.syrovik.samtools.SamListener
import com.syrovik.samtools.network.client.RetrofitCallbackAdapter
import com.syrovik.samtools.network.retrofit.api.DeviceCatalogApi

class DeviceTypeRepository(private val apiProvider: () -> DeviceCatalogApi) {

    /**
     * The API comes from the provider on every call, so each fetch uses whatever DeviceCatalogApi
     * the provider returns at that moment.
     */
    fun fetchDeviceTypes(listener: SamListener<List<CloudDeviceType>>) {
        apiProvider.invoke()
            .getDeviceTypesList()
            .enqueue(
                RetrofitCallbackAdapter(DeviceTypesCallback(listener))
            )
    }

    class DeviceTypesCallback(private val listener: SamListener<List<CloudDeviceType>>) : RetrofitCallbackAdapter.ResultListener<List<CloudDeviceType>> {

        override fun onSuccess(result: List<CloudDeviceType>) {
            listener.onResult(result, SamError.none())
        }

        override fun onError(error: String) {
            // A failed fetch and an empty catalog both yield an empty list, so only the SamError
            // tells them apart.
            listener.onResult(emptyList(), SamError.unknown())
        }
    }
}
