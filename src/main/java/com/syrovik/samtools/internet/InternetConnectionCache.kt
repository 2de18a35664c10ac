/*
 * Remembers the last connection state and tells registered listeners, as a connected flag, only
 * when that state changes. setState is the only way in. Listeners added later are not told the
 * current state.
 */
package com.syrovik.samtools.internet

import com.syrovik.samtools.Objects.Enums.ConnectionState
import com.syrovik.samtools.Objects.SamError
import com.syrovik.samtools.SamListener
import java.util.concurrent.CopyOnWriteArraySet
import timber.log.Timber

class InternetConnectionCache {
    private val tag = "InternetConnectionCache"
    /**
     * Starts as DISCONNECTED, so an initial DISCONNECTED report notifies nobody.
     */
    private var state = ConnectionState.DISCONNECTED
    /**
     * Copy-on-write set: each listener is kept once, and listeners can be added or removed while a
     * notification loop runs.
     */
    private val listeners = CopyOnWriteArraySet<SamListener<Boolean>>()
    fun setState(state: ConnectionState) {
        notifyState(state, SamError.none())
    }

    fun removeListener(observer: SamListener<Boolean>) {
        listeners.remove(observer)
    }

    fun addListener(observer: SamListener<Boolean>) {
        listeners.add(observer)
    }

    private  fun notifyState(connectionState: ConnectionState, error: SamError) {
        // Drops repeats. For example, CONNECTED followed by CONNECTED notifies only once. Any
        // state other than CONNECTED is sent as false.
        if (connectionState == this.state)
            return
        state = connectionState
        val connected = connectionState == ConnectionState.CONNECTED
        Timber.tag(tag).i("onGetInternetState: router internet " + state.name)
        for (listener in listeners) {
            listener.onResult(connected, error)
        }
    }
}
