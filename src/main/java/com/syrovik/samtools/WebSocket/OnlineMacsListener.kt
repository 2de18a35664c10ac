/*
 * Adapts a list-of-strings reply to GetOnlineMacs. A null list or any error other than
 * SamError.none() yields null plus that error; otherwise the callback gets a copied ArrayList.
 */
package com.syrovik.samtools.WebSocket

import com.syrovik.samtools.Objects.SamError
import com.syrovik.samtools.SamListener

internal class OnlineMacsListener(private val listener: SamWebSocket.Listeners.GetOnlineMacs) : SamListener<List<String>> {
    override fun onResult(responseResult: List<String>?, err: SamError) {
        if (responseResult == null || err != SamError.none()) {
            listener.onGetOnlineMacs(null, err)
            return
        }
        val macs = ArrayList(responseResult)
        listener.onGetOnlineMacs(macs, err)
    }
}
