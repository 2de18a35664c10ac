/*
 * Declares a Retrofit PUT that sends a version-check body and hands back an unexecuted Call for
 * the caller to run.
 */
package com.syrovik.samtools.network.retrofit.api

import com.syrovik.samtools.network.entities.CheckVersionUpdateResponse
import com.syrovik.samtools.network.entities.requests.CheckVersionUpdateRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.PUT

/**
 * Retrofit interface for requesting application version checks
 */

interface VersionApi {
    /**
     * Both the request body and the expected reply are declared as JSON.
     */
    @Headers(
        "Accept:application/json",
        "Content-Type:application/json"
    )
    @PUT("device/mobile/version/")
    fun checkVersionUpdate(@Body body: CheckVersionUpdateRequest): Call<CheckVersionUpdateResponse>
}
