/*
 * Passes each device-list reply and its error, unchanged, to the wrapped listener. queryDevices
 * uses it as the callback of its PendingRequest.
 */
package com.syrovik.samtools.WebSocket

import com.syrovik.samtools.Objects.Device
import com.syrovik.samtools.Objects.SamError
import com.syrovik.samtools.SamListener

internal class DeviceListListener(private val listener: SamListener<List<Device>>) : SamListener<List<Device>> {
    override fun onResult(responseResult: List<Device>?, err: SamError) {
        listener.onResult(responseResult, err)
    }
}
