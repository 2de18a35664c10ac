/*
 * Fetches the server version over RPC and returns it as a major.minor.patch string, caching the
 * first answer. getVersion checks for credentials, serves the cache if it is set, and otherwise
 * sends a parameterless "version" request on the active connection. If that request fails for lack
 * of a connection, awaitAuthThenFetchVersion asks the soft switch to connect and repeats the
 * request once the connection is authenticated. Both paths end in storeVersion, which formats,
 * reports and caches the result.
 */
package com.syrovik.samtools.repository.version

import com.google.gson.reflect.TypeToken
import com.syrovik.samtools.Objects.SamError
import com.syrovik.samtools.SamListener
import com.syrovik.samtools.WebSocket.SamConnection.ConnectionState
import com.syrovik.samtools.WebSocket.SamConnection.StateChangeListener
import com.syrovik.samtools.WebSocket.SoftSwitch
import com.syrovik.samtools.WebSocket.ids.IdGenerator
import com.syrovik.samtools.WebSocket.model.PendingRequest
import com.syrovik.samtools.WebSocket.model.request.RpcRequest
import com.syrovik.samtools.WebSocket.rpc.settings.Version
import com.syrovik.samtools.repository.credentials.CredentialsRepository

class VersionRepository(
    private val softSwitch: SoftSwitch,
    private val idGenerator: IdGenerator,
    private val credentialsRepository: CredentialsRepository
) {

    /**
     * An empty value means nothing is cached. A failed fetch stores "" here, so the next
     * getVersion sends a new request.
     */
    var cachedVersion = ""
        private set

    fun getVersion(listener: SamListener<String>) {

        // Logged-out callers get an empty version before the cache is consulted or a request is
        // built.
        if (credentialsRepository.getCredentials() == null) {
            listener.onResult("", SamError.loggedOut())
            return
        }

        if (cachedVersion.isNotEmpty()) {
            listener.onResult(cachedVersion, SamError.none())
            return
        }

        val activeConnection = softSwitch.activeConnection
        val params = emptyList<Nothing>()
        val id = idGenerator.nextId()
        val pendingRequest = PendingRequest(
            activeConnection,
            RpcRequest(
                "version",
                params,
                id
            ),
            TypeToken.get(Version::class.java),
            object : SamListener<Version> {
                override fun onResult(result: Version?, error: SamError) {

                    // Without a connection, wait for authentication and retry
                    if (error == SamError.NoLanConnection() || error == SamError.noConnection()) {
                        awaitAuthThenFetchVersion(listener)
                    } else {
                        storeVersion(result, error, listener)
                    }
                }
            })
        pendingRequest.send()
    }

    private fun awaitAuthThenFetchVersion(listener: SamListener<String>) {

        // Credentials are checked again here, but a logged-out caller now gets null rather than
        // the empty string that getVersion reports.
        if (credentialsRepository.getCredentials() == null) {
            listener.onResult(null, SamError.loggedOut())
            return
        }

        softSwitch.connectWithCallback(object : StateChangeListener{
            override fun onStateChange(
                state: ConnectionState,
                error: SamError
            ) {
                // Any state other than Authenticated is reported to the caller as NoLanConnection
                // with an empty version.
                if (state == ConnectionState.Authenticated) {

                    val activeConnection = softSwitch.activeConnection
                    val params = emptyList<Nothing>()
                    val id = idGenerator.nextId()
                    val pendingRequest = PendingRequest(
                        activeConnection,
                        RpcRequest(
                            "version",
                            params,
                            id
                        ),
                        TypeToken.get(Version::class.java),
                        object : SamListener<Version> {
                            override fun onResult(
                                result: Version?,
                                error: SamError
                            ) {
                                // The retry does not check for connection errors again, so a
                                // second failure reaches the caller instead of triggering another
                                // reconnect.
                                storeVersion(result, error, listener)
                            }
                        })

                    pendingRequest.send()
                } else {
                    listener.onResult("", SamError.NoLanConnection())
                }
            }
        })
    }

    private fun storeVersion(
        response: Version?,
        error: SamError,
        listener: SamListener<String>
    ) {
        // Version 2, 10, 3 gives "2.10.3". A null response gives "", which leaves the cache unset
        // for later calls.
        val formattedVersion = if (response != null) formatVersion(response) else ""
        listener.onResult(formattedVersion, error)
        // The cache is written only after the listener returns, so a getVersion call made from
        // inside the listener still finds it empty and sends another request.
        cachedVersion = formattedVersion
    }

    private fun formatVersion(response: Version): String {
        return "${response.major}.${response.minor}.${response.patch}"
    }
}
