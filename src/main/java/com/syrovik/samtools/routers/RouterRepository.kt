/*
 * Fetches router data through InternetStateFetcher, but only when credentials exist. After each
 * fetch it writes a connection state derived from the result into InternetConnectionCache.
 * Observers register with that cache through addObserver and removeObserver, and
 * setConnectionState lets callers write to it directly.
 */
package com.syrovik.samtools.routers

import com.syrovik.samtools.Objects.Enums.ConnectionState
import com.syrovik.samtools.Objects.Router
import com.syrovik.samtools.Objects.SamError
import com.syrovik.samtools.SamListener
import com.syrovik.samtools.internet.InternetConnectionCache
import com.syrovik.samtools.internet.InternetStateFetcher
import com.syrovik.samtools.repository.credentials.CredentialsRepository

/**
 * Fetches router data and keeps the connection cache in sync with the latest result.
 */
class RouterRepository(
    private val webSocketDataSource: InternetStateFetcher,
    private val cachedDataSource: InternetConnectionCache,
    private val credentialsRepository: CredentialsRepository
) {
    fun addObserver(observer: SamListener<Boolean>) {
        cachedDataSource.addListener(observer)
    }

    fun removeObserver(observer: SamListener<Boolean>) {
        cachedDataSource.removeListener(observer)
    }

    fun setConnectionState(state: ConnectionState) {
        cachedDataSource.setState(state)
    }

    fun getRouter(listener: SamListener<Router?>) {
        // With no credentials, the listener receives null with a loggedOut error; no fetch is made
        // and the cached state is left as it is.
        if (credentialsRepository.getCredentials() == null) {
            listener.onResult(null, SamError.loggedOut())
            return
        }
        webSocketDataSource.fetchInternetState(object : SamListener<Router> {
            override fun onResult(result: Router?, error: SamError) {
                // The caller is notified before the cache is updated, so cache observers learn of
                // the new state only after the listener returns.
                listener.onResult(result, error)
                updateConnectionState(result, error)
            }
        })
    }

    private fun updateConnectionState(router: Router?, error: SamError) {
        // The error is not consulted here. A null router counts as not connected, so a failed
        // fetch with no result sets the disconnected state from fromConnected(false).
        val connectionState = ConnectionState.fromConnected(router?.isConnected ?: false)
        cachedDataSource.setState(connectionState)
    }
}
