/*
 * Callback contract for asynchronously fetching agent credentials: a parsed result or a failure.
 */
package com.syrovik.samtools.repository.auth

import com.syrovik.samtools.agent.AgentCredentials

interface CredentialsSource {
    interface FetchListener {
        fun onResult(response: AgentCredentials)
        fun onFailure(throwable: Throwable?)
    }
    fun fetch(listener: FetchListener)
}
