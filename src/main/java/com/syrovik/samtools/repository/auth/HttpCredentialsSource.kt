/*
 * Fetches agent credentials with an HTTP GET and parses the reply into AgentCredentials with Gson.
 * Each fetch call builds a new OkHttp client that logs basic request and response lines, then
 * enqueues the call. CredentialsCallback runs on OkHttp's callback thread and hands the outcome to
 * the listener.
 */
package com.syrovik.samtools.repository.auth

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.syrovik.samtools.agent.AgentCredentials
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import java.io.IOException

class HttpCredentialsSource : CredentialsSource {

    override fun fetch(listener: CredentialsSource.FetchListener) {
        val client = OkHttpClient.Builder()
            .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC))
            .build()
        val request = Request.Builder()
            .url(CREDENTIALS_URL)
            .get()
            .build()
        client.newCall(request).enqueue(CredentialsCallback(listener))
    }

    class CredentialsCallback internal constructor(
        private val listener: CredentialsSource.FetchListener
    ) : Callback {
        /**
         * Network-level failures such as timeouts or unreachable hosts arrive here, before any
         * response exists.
         */
        override fun onFailure(call: Call, e: IOException) {
            listener.onFailure(e)
        }

        override fun onResponse(call: Call, response: Response) {
            val gson = Gson()
            try {
                val body = response.body
                // A non-2xx status or a missing body closes the response and is reported as a
                // failure carrying a bare IOException.
                if (!response.isSuccessful || body == null) {
                    response.close()
                    listener.onFailure(IOException())
                    return
                }
                // string() reads the whole body and closes it; malformed JSON surfaces as the
                // JsonSyntaxException caught below.
                val result = gson.fromJson(body.string(), AgentCredentials::class.java)
                listener.onResult(result)
            } catch (e: IOException) {
                e.printStackTrace()
                listener.onFailure(e)
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
                listener.onFailure(e)
            }
        }
    }

    companion object {
        private const val CREDENTIALS_URL =
            "https://demo-app-auth.example/mycreds.json"
    }
}
