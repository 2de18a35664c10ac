/*
 * Defines the two operations every registration data source offers, each answering asynchronously
 * through a SamListener instead of a return value.
 */
package com.syrovik.samtools.auth.datasource

import com.syrovik.samtools.Objects.Credentials
import com.syrovik.samtools.SamListener
import com.syrovik.samtools.WebSocket.messages.responses.SupportContact
import com.syrovik.samtools.repository.registration.model.CredentialsParams

interface RegistrationDataSource {
    fun sendSMSForRegistration(listener: SamListener<SupportContact>)
    fun registerAgent(params: CredentialsParams, listener: SamListener<Credentials>)
}
