package com.syrovik.samtools.network.retrofit.api

import com.syrovik.samtools.auth.dto.LoginRequest
import com.syrovik.samtools.auth.dto.ObtainTokenResponse
import com.syrovik.samtools.auth.dto.RefreshTokenResponse
import com.syrovik.samtools.auth.dto.VerifyJwtResponse
import com.syrovik.samtools.network.entities.requests.ObtainTokenRequest
import com.syrovik.samtools.network.entities.requests.RefreshTokenRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Retrofit interface for the JWT token service. It is built without the token interceptor, so
 * these calls carry no Authorization header of their own unless given one.
 */
interface JwtApi {
    @Headers("Accept:application/json", "Content-Type:application/json")
    @POST("jwt/refresh")
    fun refreshToken(@Body body: RefreshTokenRequest): Call<RefreshTokenResponse>

    @Headers("Accept:application/json", "Content-Type:application/json")
    @POST("jwt/obtain")
    fun obtainToken(@Body body: ObtainTokenRequest): Call<ObtainTokenResponse>

    /**
     * Exchanges the pin code for the JWT client id and password plus the agent credentials.
     */
    @GET("jwt/verify")
    fun verifyJwt(@Header("pin") pin: String, @Header("uuid") uuid: String): Call<VerifyJwtResponse>

    /**
     * Trades "samID:samPwd" credentials for JWT client credentials.
     */
    @GET("jwt/upgrade")
    fun upgradeAppData(@Header("uuid") uuid: String, @Header("Authorization") credentials: String): Call<LoginRequest>
}
