/*
 * Picks the registration data source for a credential type, always building the socket-based one
 * first and wrapping it so the JWT and serial-token sources can pass SMS requests down to it.
 */
package com.syrovik.samtools.auth.datasource

import com.syrovik.samtools.WebSocket.SamWebSocket
import com.syrovik.samtools.WebSocket.SoftSwitch
import com.syrovik.samtools.WebSocket.ids.IdGenerator
import com.syrovik.samtools.repository.registration.model.CredentialType
import com.syrovik.samtools.network.client.SamApiProvider

class DataSourceFactory(
    private val samWebSocket: SamWebSocket,
    private val networkManager: SamApiProvider,
    private val softSwitch: SoftSwitch,
    private val idGenerator: IdGenerator
) {

    fun createDataSource(validateMethod: CredentialType): RegistrationDataSource {
        var dataSource: RegistrationDataSource = AgentRegistrationDataSource(samWebSocket, softSwitch, idGenerator)
        when (validateMethod) {
            // jwtApi is read once here, while the serial-token source gets a lambda that reads
            // authApi on every call; any other type returns the plain socket source.
            CredentialType.JWT -> dataSource = JwtDataSource(samWebSocket, networkManager.apiFactory.jwtApi, dataSource)
            CredentialType.SERIAL_TOKEN -> dataSource = AuthApiDataSource({ networkManager.apiFactory.authApi }, dataSource)
            else -> {}
        }
        return dataSource
    }
}
