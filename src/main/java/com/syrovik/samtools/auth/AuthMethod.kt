/*
 * Enumerates the two authentication modes: JWT and agent credentials.
 */
package com.syrovik.samtools.auth

internal enum class AuthMethod {
    JWT,
    AGENT_CREDENTIALS
}
