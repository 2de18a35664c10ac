package com.syrovik.samtools.devicetypes

import com.syrovik.samtools.Objects.DeviceType2
import com.syrovik.samtools.Objects.SamError
import com.syrovik.samtools.SamListener
import com.syrovik.samtools.network.client.RetrofitCallbackAdapter
import com.syrovik.samtools.network.retrofit.api.DeviceCatalogApi

class DeviceTypeRepository(private val apiProvider: () -> DeviceCatalogApi) {

    fun fetchDeviceTypes(listener: SamListener<List<DeviceType2>>) {
        // The API is fetched from the provider on every call, so each request uses whatever
        // DeviceCatalogApi the provider returns at that moment.
        apiProvider.invoke()
            .getDeviceTypesList()
            .enqueue(
                RetrofitCallbackAdapter(DeviceTypesCallback(listener))
            )
    }

    class DeviceTypesCallback(private val listener: SamListener<List<DeviceType2>>) : RetrofitCallbackAdapter.ResultListener<List<DeviceType2>> {

        override fun onSuccess(result: List<DeviceType2>) {
            listener.onResult(result, SamError.none())
        }

        /**
         * The error text is dropped. Callers get an empty list plus an unknown error, so they must
         * check the error rather than treat an empty list as failure.
         */
        override fun onError(error: String) {
            listener.onResult(emptyList(), SamError.unknown())
        }
    }
}
