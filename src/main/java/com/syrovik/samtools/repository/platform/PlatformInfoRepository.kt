/*
 * Asks the connection for the platform name through a parameterless "platform" RPC call and hands
 * the caller only the name string. fetchPlatform sends the request with a fresh id on whatever
 * connection the provider returns at that moment, and the nested listener turns the parsed
 * Platform into a String.
 */
package com.syrovik.samtools.repository.platform

import com.google.gson.reflect.TypeToken
import com.syrovik.samtools.Objects.SamError
import com.syrovik.samtools.SamListener
import com.syrovik.samtools.WebSocket.SamConnection
import com.syrovik.samtools.WebSocket.ids.IdGenerator
import com.syrovik.samtools.WebSocket.model.PendingRequest
import com.syrovik.samtools.WebSocket.model.request.RpcRequest
import com.syrovik.samtools.WebSocket.rpc.settings.Platform

class PlatformInfoRepository(
    private val socketOwnerProvider: () -> SamConnection,
    private val idGenerator: IdGenerator
) {
    fun fetchPlatform(listener: SamListener<String>) {
        val params = emptyList<Nothing>()

        PendingRequest(socketOwnerProvider(),
            RpcRequest(
                "platform",
                params,
                idGenerator.nextId()
            ),
            TypeToken.get(Platform::class.java),
            PlatformResultListener(listener)
        ).send()
    }

    private class PlatformResultListener(
        val listener: SamListener<String>
    ) : SamListener<Platform> {
        /**
         * Any other outcome, success included, passes the error through with the Platform's name,
         * which is null when no Platform was parsed.
         */
        override fun onResult(result: Platform?, error: SamError) {

            // A response that cannot be parsed is reported as an unknown platform
            if (error.code == SamError.parsingError().code) {
                listener.onResult("unknown", error)
            } else {
                listener.onResult(result?.platform, error)
            }
        }
    }
}
