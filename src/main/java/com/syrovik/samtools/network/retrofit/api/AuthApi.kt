package com.syrovik.samtools.network.retrofit.api

import com.syrovik.samtools.network.entities.SamRegistration
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

/**
 * Retrofit interface for access to authentication services
 */

interface AuthApi {
    /**
     * requests the app data for the given serial and temporary token
     */
    @GET("device/mobile/get_app_data")
    fun getCredentialsForToken(@Header("serial") serial: String, @Header("temp-token") tempToken: String):
            Call<SamRegistration>
}
