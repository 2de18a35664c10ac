/*
 * Gets the router's internet status by pairing an event subscription with an RPC.
 * fetchInternetState first subscribes through a SocketRequest. Its listener builds a Router from
 * the ConnectionStatus event, passes it on and unsubscribes. It then sends a check_connectivity
 * PendingRequest, whose listener acts only on errors: it reports a null Router and cancels the
 * subscription. A successful RPC produces no callback of its own; the status arrives through the
 * event.
 */
package com.syrovik.samtools.internet

import com.google.gson.reflect.TypeToken
import com.syrovik.samtools.Objects.Router
import com.syrovik.samtools.Objects.SamError
import com.syrovik.samtools.SamListener
import com.syrovik.samtools.WebSocket.SamConnection
import com.syrovik.samtools.WebSocket.Events.parse.GsonResponseParser
import com.syrovik.samtools.WebSocket.ids.IdGenerator
import com.syrovik.samtools.WebSocket.ids.RandomIdGenerator
import com.syrovik.samtools.WebSocket.messages.EventResult
import com.syrovik.samtools.WebSocket.messages.SocketRequest
import com.syrovik.samtools.WebSocket.messages.responses.ConnectionStatus
import com.syrovik.samtools.WebSocket.model.PendingRequest
import com.syrovik.samtools.WebSocket.model.request.RpcRequest
import com.syrovik.samtools.WebSocket.rpc.settings.EmptySettings
import timber.log.Timber

class InternetStateFetcher(private val socketOwnerProvider: () -> SamConnection, private val idGenerator: IdGenerator = RandomIdGenerator()) {

    private val tag = "InternetConnectionWebSo"

    fun fetchInternetState(listener: SamListener<Router>) {
        val socket = socketOwnerProvider()
        val typeToken = TypeToken.get(ConnectionStatus::class.java)
        val parser = GsonResponseParser(typeToken)
        val cpListener = object : SamListener<EventResult<ConnectionStatus>> {
            override fun onResult(result: EventResult<ConnectionStatus>, error: SamError) {
                Timber.tag(tag).i("getInternetState: $result error: ${error.description}")
                // The Router keeps its default fields when the event carries no data; the error is
                // forwarded either way.
                val router = Router()

                val connectionStatus = result.data
                if (connectionStatus != null ) {
                    router.isConnected = connectionStatus.isConnected
                    router.publicIP = connectionStatus.publicIP
                }

                listener.onResult(router, error)
                // One-shot: the subscription is dropped after the first event.
                result.event.unsubscribe()
            }
        }
        // Subscribes to internet state events (event type 6)
        val request = SocketRequest(socket, 6, parser, cpListener)
        request.send()

        //Fetch
        val socket2 = socketOwnerProvider()
        val fetchListener = object : SamListener<EmptySettings?> {
            override fun onResult(result: EmptySettings?, error: SamError) {
                Timber.tag(tag).i("getInternetState: error: ${error.description}")

                // Success is ignored here because the status is delivered by the subscribed event.
                if (error != SamError.none()) {
                    // A timeout is reported as noConnection; other errors are passed on unchanged.
                    if (error == SamError.timeout())
                        listener.onResult(null, SamError.noConnection())
                    else
                        listener.onResult(null, error)
                    // Cancels the event subscription so that no status reaches the listener after
                    // the failure.
                    request.unsubscribe()
                }
            }
        }
        // Each request is tagged with a fresh ID from idGenerator, and the call takes no
        // parameters.
        val rpcRequest = RpcRequest("check_connectivity", arrayListOf<Any>(), idGenerator.nextId())
        PendingRequest(socket2, rpcRequest, TypeToken.get(EmptySettings::class.java), fetchListener, 20000).send()
    }
}
