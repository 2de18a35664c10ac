/*
 * Declares the two registration operations: login from credential params, and register with no
 * input. Both report their outcome asynchronously through a SamListener.
 */
package com.syrovik.samtools.repository.registration

import com.syrovik.samtools.Objects.Credentials
import com.syrovik.samtools.SamListener
import com.syrovik.samtools.WebSocket.messages.responses.SupportContact
import com.syrovik.samtools.repository.registration.model.CredentialsParams

interface RegistrationRepository {

    fun login(
        credentialsParams: CredentialsParams,
        listener: SamListener<Credentials?>
    )

    fun register(listener: SamListener<SupportContact?>)
}
