/*
 * Recovers from rejected requests by getting a fresh JWT and retrying the request with it. OkHttp
 * calls authenticate with the failed response. It first tries the refresh endpoint with the stored
 * token, and when that yields no token it obtains a new one with the stored client ID and JWT
 * password. A non-empty result is saved under KEY_AUTHORIZATION_TOKEN, the key
 * TokenHeaderInterceptor reads, and set as a Bearer header on a copy of the request.
 */
package com.syrovik.samtools.auth

import com.syrovik.samtools.Misc.AppPreferences
import com.syrovik.samtools.network.entities.requests.ObtainTokenRequest
import com.syrovik.samtools.network.entities.requests.RefreshTokenRequest
import com.syrovik.samtools.network.retrofit.api.JwtApi
import java.io.IOException
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import timber.log.Timber

class TokenAuthenticator(private val api: JwtApi) : Authenticator {

    companion object {
        private const val TAG = "TokenAuthenticator"
    }

    /**
     * Nothing is thrown on an I/O failure, and the result is an empty string only when both the
     * refresh and the fresh login fail.
     */
    private fun refreshAccessToken(request: RefreshTokenRequest): String {
        try {
            val response = api.refreshToken(request).execute()
            val newToken = response.body()?.getTokenString()
            // A success status with a null body, or a body with no token, still counts as a
            // failure and leads to a fresh login.
            return if (newToken != null && response.isSuccessful) {
                newToken
            } else {
                requestNewToken()
            }
        } catch (err: IOException) {
            Timber.tag(TAG).e("failed to refresh token")
            return requestNewToken()
        }
    }

    override fun authenticate(route: Route?, response: Response): Request? {
        // Token values are not written to the log, only whether one was present
        Timber.tag(TAG).i("okhttp ${response.request.url} code:${response.code} OldToken: ${if (response.request
            .header("Authorization").isNullOrEmpty()) "" else "<redacted>"}")
        val jwt = AppPreferences.instance.getString2("KEY_AUTHORIZATION_TOKEN")
        val newToken = refreshAccessToken(RefreshTokenRequest(jwt))
        Timber.tag(TAG).i("okhttp ${response.request.url} NewToken: ${if (newToken.isEmpty()) "" else "<redacted>"}")
        if (newToken.isNotEmpty()) {
            storeToken(newToken)
            return response.request.newBuilder()
                .header("Authorization", "Bearer $newToken")
                .build()
        }
        // Null tells OkHttp not to retry, so the failed response goes back to the caller.
        return null
    }

    private fun requestNewToken(): String {
        var ret = ""
        val clientId: String = AppPreferences.instance.getString2("KEY_CLIENT_ID")
        val password: String = AppPreferences.instance.getString2("KEY_JWT_PASSWORD")
        val request = ObtainTokenRequest(clientId, password)
        try {
            val response = api.obtainToken(request).execute()
            if (response.isSuccessful) {
                ret = response.body()?.getTokenString() ?: ""
            }
        } catch (err: IOException) {
            Timber.tag(TAG).e("failed to create new token")
        }
        return ret
    }

    private fun storeToken(jwt: String) {
        AppPreferences.instance.saveString("KEY_AUTHORIZATION_TOKEN", jwt)
    }
}
