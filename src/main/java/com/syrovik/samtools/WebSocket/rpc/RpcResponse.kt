package com.syrovik.samtools.WebSocket.rpc

import com.google.gson.annotations.SerializedName
import com.syrovik.samtools.WebSocket.rpc.model.ApiResponse

//class that represents a JSON-RPC WebSocket response
class RpcResponse<T>(
    @SerializedName("jsonrpc")
    val jsonrpc: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName(value = "result", alternate = ["results"])
    val result: T? = null,
    @SerializedName("error")
    val error: ApiResponse? = null
)
