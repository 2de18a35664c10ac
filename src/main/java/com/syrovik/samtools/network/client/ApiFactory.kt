/*
 * Builds the Retrofit service objects the app calls, and rebuilds them each time the base URL
 * store reports a new host suffix. The constructor fixes apiVersion once. initApis then loads the
 * trusted certificate matching the host and creates three kinds of client: an auth client on the
 * gateway host at /v2/, a plain client for jwtApi and versionApi, and a token-carrying client
 * shared by the device, catalogue, parental control and feed services. Services are public
 * lateinit fields replaced on every rebuild, so callers should reread them rather than keep old
 * references.
 */
package com.syrovik.samtools.network.client

import android.content.res.AssetManager
import com.google.gson.GsonBuilder
import com.syrovik.samtools.AppConfig
import com.syrovik.samtools.Objects.SamError
import com.syrovik.samtools.SamListener
import com.syrovik.samtools.auth.TokenAuthenticator
import com.syrovik.samtools.auth.AuthVersionProvider
import com.syrovik.samtools.interceptors.TokenHeaderInterceptor
import com.syrovik.samtools.network.retrofit.api.AuthApi
import com.syrovik.samtools.network.retrofit.api.DeviceApi
import com.syrovik.samtools.network.retrofit.api.DeviceCatalogApi
import com.syrovik.samtools.network.retrofit.api.FeedApi
import com.syrovik.samtools.network.retrofit.api.JwtApi
import com.syrovik.samtools.network.retrofit.api.ParentalControlApi
import com.syrovik.samtools.network.retrofit.api.VersionApi
import com.syrovik.samtools.config.BaseUrlStore
import com.syrovik.samtools.repository.credentials.CredentialsRepository
import java.io.InputStream
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.Locale
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.tls.HandshakeCertificates
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ApiFactory(
    private val assetManager: AssetManager,
    private val urlRepository: BaseUrlStore,
    private val credentialsRepository: CredentialsRepository,
) {

    /**
     * All seven are set by initApis, which the constructor runs, so they are ready once
     * construction finishes; each accepted URL change swaps in new instances.
     */
    lateinit var deviceApi: DeviceApi
    lateinit var deviceCatalogService: DeviceCatalogApi
    lateinit var parentalControlApi: ParentalControlApi
    lateinit var feedApi: FeedApi
    lateinit var jwtApi: JwtApi
    lateinit var versionApi: VersionApi
    lateinit var authApi: AuthApi

    /**
     * Path segment placed after the agent gateway host; it is assigned before the first initApis
     * call because that call reads it.
     */
    private val apiVersion: String

    init {
        val samToolsVersion = "v3"

        val jwtVersion = "v1"

        val authMethod = AppConfig.AUTH_MODE
        apiVersion = AuthVersionProvider(samToolsVersion, jwtVersion, authMethod).getVersion()

        initApis(urlRepository.getBaseUrl())
        // rebuild all clients whenever a new base URL is reported
        urlRepository.addObserver(SamListener<String> { url, error ->
            if (error == SamError.none()) {
                initApis(url)
            }
        })
    }

    private fun initApis(baseUrlFromAgent: String) {
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY

        val baseUrl = "https://agent-gateway$baseUrlFromAgent/$apiVersion/"

        val certificates = loadCertificates(assetManager, baseUrlFromAgent)


        initAuthService(baseUrlFromAgent, certificates, httpLoggingInterceptor)

        // Must run before the interceptor and authenticator below, since both take jwtApi and this
        // call sets it; on the first pass reading it earlier would throw
        // UninitializedPropertyAccessException.
        initNoAuthApis(baseUrl, certificates, httpLoggingInterceptor)

        val tokenHeaderInterceptor =
            TokenHeaderInterceptor(jwtApi, AppConfig.AUTH_MODE, credentialsRepository)

        // handle auth error in this interceptor, inject dependencies
        val authenticator = TokenAuthenticator(jwtApi)

        // OkHttp consults the authenticator when a response comes back 401, while the interceptor
        // sees every request; the four Retrofit instances below share this one client.
        val okHttpClient: OkHttpClient =
            OkHttpClient.Builder().authenticator(authenticator)
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(tokenHeaderInterceptor)
                .sslSocketFactory(
                    certificates.sslSocketFactory(),
                    certificates.trustManager
                ).build()

        // Parental control and feed resolve against the same mobile/ base but get separate
        // Retrofit instances.
        val parentalControlRetrofit =
            Retrofit.Builder()
                .baseUrl("$baseUrl" + "mobile/")
                .client(okHttpClient)
                .addConverterFactory(
                    GsonConverterFactory.create(GsonBuilder().create())
                ).build()

        val deviceRetrofit =
            Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(
                    GsonConverterFactory.create(GsonBuilder().create())
                ).build()

        // Relative paths in DeviceCatalogApi resolve under device_catalogue/mobile/ of the
        // versioned base.
        val deviceCatalogRetrofit =
            Retrofit.Builder()
                .baseUrl("$baseUrl" + "device_catalogue/mobile/")
                .client(okHttpClient)
                .addConverterFactory(
                    GsonConverterFactory.create(GsonBuilder().create())
                ).build()

        val feedApiRetrofit =
            Retrofit.Builder()
                .baseUrl("$baseUrl" + "mobile/")
                .client(okHttpClient)
                .addConverterFactory(
                    GsonConverterFactory.create(GsonBuilder().create())
                ).build()

        parentalControlApi = parentalControlRetrofit.create(ParentalControlApi::class.java)
        deviceApi = deviceRetrofit.create(DeviceApi::class.java)
        deviceCatalogService = deviceCatalogRetrofit.create(DeviceCatalogApi::class.java)
        feedApi = feedApiRetrofit.create(FeedApi::class.java)
    }

    private fun initNoAuthApis(
        baseUrl: String,
        certificates: HandshakeCertificates,
        httpLoggingInterceptor: HttpLoggingInterceptor
    ) {
        // No token interceptor or authenticator here, so jwtApi and versionApi requests carry
        // nothing TokenHeaderInterceptor would add, though they still trust only the loaded
        // certificate.
        val okHttpClient: OkHttpClient =
            OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS)
                .sslSocketFactory(
                    certificates.sslSocketFactory(),
                    certificates.trustManager
                ).build()

        val noAuthRetrofit = Retrofit.Builder().baseUrl(baseUrl).client(okHttpClient)
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder().create()
                )
            )
            .build()
        jwtApi = noAuthRetrofit.create(JwtApi::class.java)
        versionApi = noAuthRetrofit.create(VersionApi::class.java)


    }

    private fun initAuthService(
        baseUrlFromAgent: String,
        certificates: HandshakeCertificates,
        httpLoggingInterceptor: HttpLoggingInterceptor
    ) {
        val okHttpClient: OkHttpClient =
            OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS)
                .sslSocketFactory(
                    certificates.sslSocketFactory(),
                    certificates.trustManager
                ).build()

        val baseUrl = "https://gateway" + baseUrlFromAgent + "/v2/"

        val authServiceRetrofit =
            Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(
                    GsonConverterFactory.create(GsonBuilder().create())
                )
                .build()

        // authApi also goes through a plain client, with no token header or authenticator.
        authApi = authServiceRetrofit.create(AuthApi::class.java)
    }

    /**
     * baseUrl here receives the host suffix, not the full URL. Because only this one certificate
     * is added and platform authorities are not, handshakes succeed only with servers whose chain
     * that certificate anchors.
     */
    fun loadCertificates(assetManager: AssetManager, baseUrl: String): HandshakeCertificates {
        val inputStream: InputStream
        // pin the certificate that matches the host
        inputStream = if (baseUrl.lowercase(Locale.getDefault()).contains("syrovik.")) {
            assetManager.open("amazon_securing_sam.crt")
        } else {
            assetManager.open("tln_root_ca_pinned.crt")
        }
        val certificateFactory: CertificateFactory = CertificateFactory.getInstance("X.509")

        // use closes the asset stream even if parsing throws; a result that is not an
        // X509Certificate becomes null, and the !! below then throws NullPointerException.
        val certificate =
            inputStream.use { certificateFactory.generateCertificate(it) } as? X509Certificate

        val handshakeCertificatesBuilder: HandshakeCertificates.Builder =
            HandshakeCertificates.Builder().addTrustedCertificate(certificate!!)
        return handshakeCertificatesBuilder.build()
    }
}
