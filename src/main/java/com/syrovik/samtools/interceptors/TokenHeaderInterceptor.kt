/*
 * Adds authentication headers to each request passing through the chain and, in JWT mode, upgrades
 * stored basic credentials to a JWT. intercept first checks whether an upgrade is pending and runs
 * it under a lock. It then builds the Authorization header from preferences and forwards the
 * request. The upgrade sends the basic credentials with the installation UUID, saves the returned
 * client ID and password, and exchanges them for a token stored under KEY_AUTHORIZATION_TOKEN. All
 * shared state lives in AppPreferences, and a saved client ID is what marks the upgrade as done.
 */
package com.syrovik.samtools.interceptors

import com.syrovik.samtools.Misc.AppPreferences
import com.syrovik.samtools.Objects.Credentials
import com.syrovik.samtools.Objects.JwtCredentials
import com.syrovik.samtools.auth.AuthMethod
import com.syrovik.samtools.auth.CredentialsCheck
import com.syrovik.samtools.network.entities.requests.ObtainTokenRequest
import com.syrovik.samtools.network.retrofit.api.JwtApi
import com.syrovik.samtools.repository.credentials.CredentialsRepository
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

class TokenHeaderInterceptor internal constructor(
    private val jwtApi: JwtApi,
    private val authMethod: AuthMethod,
    private val credentialsRepository: CredentialsRepository
) : Interceptor {

    private val TAG: String = "TokenHeaderInterceptor"

    override fun intercept(chain: Interceptor.Chain): Response {
        // This check runs without the lock, so the common path, where no upgrade is pending, never
        // waits on it.
        if (shouldRefreshToken()) {
            syncToken()
        }
        val authorization = buildAuthorizationHeader()
        val request = chain.request().let { request ->
            request.newBuilder()
                .header("Content-Type", "application/json")
                .header("Authorization", authorization)
                .method(request.method, request.body)
                .build()
        }
        try {
            return chain.proceed(request)
        } catch (ex: Exception) {
            val description = ("NetworkManager:" + request.url + " " + request.method)
            val shown = request.newBuilder().removeHeader("Authorization").build()
            val message = ("network_manager" + " crash " + "url: " + request.url
                    + " method: " + request.method
                    + " request: " + shown
                    + " body: " + request.body
                    + " headers: " + shown.headers
                    )
            Timber.tag(TAG).e(ex, description)
            throw IOException(message);
        }
    }

    private fun shouldRefreshToken(): Boolean {
        // True only in JWT mode with credentials present and no client ID saved yet. Once
        // saveJwtCredentials stores a client ID, no later request starts an upgrade.
        return authMethod == AuthMethod.JWT && isAuthAvailable() && !hasClientId()
    }

    private fun hasClientId(): Boolean {
        return AppPreferences.instance.getString2("KEY_CLIENT_ID").isNotEmpty()
    }

    /**
     * JWT mode yields "Bearer <token>", or an empty value when no token is stored. Other modes
     * send samID and samPwd joined by a colon, or an empty value if either is missing.
     */
    private fun buildAuthorizationHeader(): String {
        when (authMethod) {
            AuthMethod.JWT -> {
                var tok = AppPreferences.instance.getString2("KEY_AUTHORIZATION_TOKEN")
                if (tok.isNotEmpty()) {
                    tok = "Bearer $tok"
                }
                return tok
            }
            else -> {
                val credentials = AppPreferences.instance.getCredentials()
                val samID = credentials?.samID ?: ""
                val samPwd = credentials?.samPwd ?: ""
                if (samID.isNotEmpty() && samPwd.isNotEmpty())
                    return "${samID}:${samPwd}";
                else {
                    return ""
                }
            }
        }
    }

    private fun syncToken() {
        synchronized(this) {
            // Checked again inside the lock, so threads that waited while another thread upgraded
            // see the saved client ID and skip a second upgrade.
            if (shouldRefreshToken()) {
                val credentials = credentialsRepository.getCredentials()
                if (credentials != null) {
                    val newToken = upgradeToJwt(credentials)
                    // Whatever upgradeToJwt returns is stored, including an empty string after a
                    // failure.
                    AppPreferences.instance.saveString("KEY_AUTHORIZATION_TOKEN", newToken)
                }
            }
        }
    }

    private fun isAuthAvailable(): Boolean {
        return CredentialsCheck.hasCredentials()
    }

    private fun upgradeToJwt(credentials: Credentials): String {
        var ret = ""
        val uuid = AppPreferences.instance.getInstallationUuid()
        val basic = "${credentials.samID}:${credentials.samPwd}"
        try {
            val response = jwtApi.upgradeAppData(uuid, basic).execute()
            // A null body ends the upgrade before the status check, so nothing is saved and the
            // next request tries again.
            val body = response.body() ?: return ret
            if (response.isSuccessful) {
                val jwtCredentials = JwtCredentials(body.clientId, body.password)
                // Credentials are saved before the token is requested, so the upgrade counts as
                // done even if obtainJwtToken then fails.
                saveJwtCredentials(jwtCredentials)
                ret = obtainJwtToken(jwtCredentials)
            }
        } catch (io: IOException) {
            Timber.tag(TAG).e(io, "failed to upgrade token")
        }
        return ret
    }

    private fun saveJwtCredentials(jwtCredentials: JwtCredentials) {
        AppPreferences.instance.apply {
            saveString("KEY_CLIENT_ID", jwtCredentials.clientId)
            saveString("KEY_JWT_PASSWORD", jwtCredentials.password)
            saveInstallationUuid(jwtCredentials.clientId)
        }
    }

    /**
     * Returns an empty string on a non-success status, a missing token or an I/O error.
     */
    private fun obtainJwtToken(jwtCredentials: JwtCredentials): String {
        var ret = ""
        val obtainTokenRequest = ObtainTokenRequest(jwtCredentials.clientId, jwtCredentials.password)
        try {
            val response = jwtApi.obtainToken(obtainTokenRequest).execute()
            if (response.isSuccessful) {
                ret = response.body()?.getTokenString() ?: ""
            }
        } catch (err: IOException) {
            Timber.tag(TAG).e(err, "failed to create new token")
        }
        return ret
    }
}
