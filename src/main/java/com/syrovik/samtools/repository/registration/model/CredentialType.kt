/*
 * Enumerates three credential kinds: agent credentials, JWT and serial token.
 */
package com.syrovik.samtools.repository.registration.model

enum class CredentialType {
   AGENT_CREDENTIALS, JWT, SERIAL_TOKEN
}
