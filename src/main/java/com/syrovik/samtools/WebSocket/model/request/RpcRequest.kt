package com.syrovik.samtools.WebSocket.model.request

import com.google.gson.annotations.SerializedName
import com.syrovik.samtools.WebSocket.ids.IdGenerator

/**
 * RPC request objects contain the following fields:
 * @param methodName : The name of the method being called on the server.
 * @param params : Any parameters which are needed to perform the call come under the "params" field.
 * @param id: An id of the call, so it can be tracked by the service handling the call.
 *              By default the SDK generates it for each call, maintaining this value in the result of the request
 *              will let you correlate the two objects.
 * @param jsonrpc : JSON-RPC protocol version.
 */
class RpcRequest<T> @JvmOverloads constructor(@SerializedName("method") val methodName: String,
                    @SerializedName(value = "params",alternate = arrayOf("result"))val params: T? = null,
                    @SerializedName("id") val id: Int = IdGenerator.nextRandomId(),
                    @SerializedName("jsonrpc") val jsonrpc: String = "2.0"
)
