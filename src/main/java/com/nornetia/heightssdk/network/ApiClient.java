/*
 * Builds and caches one shared Retrofit instance, backed by one OkHttpClient, that API calls go
 * through. getClient lazily creates the OkHttp client and then Retrofit on first use, wrapping
 * apiBaseUrl with the protocol and port constants. changeApiBaseUrl rebuilds both, so later
 * callers get a client aimed at the new host. Each request passes through an interceptor that adds
 * a "Token" header from TokenManager when a non-empty token is stored. The static fields are
 * shared process-wide, and getClient and changeApiBaseUrl are synchronized against each other.
 */
package com.nornetia.heightssdk.network;

import android.content.Context;
import android.util.Log;

import com.nornetia.heightssdk.constants.ApiEndPoints;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    private static OkHttpClient okHttpClient;
    private static Retrofit retrofit = null;
    private static Context mContext;
    private static int REQUEST_TIMEOUT = 60;
    /**
     * Holds a bare host until changeApiBaseUrl runs, after which it holds a full URL with scheme,
     * port and trailing slash.
     */
    public static String apiBaseUrl = "localhost";

    /**
     * Returns the cached Retrofit and stores the context for changeApiBaseUrl. Once retrofit
     * exists, later edits to apiBaseUrl are not picked up here; only changeApiBaseUrl replaces it.
     */
    public static synchronized Retrofit getClient(Context context) {
        mContext = context;

        if (okHttpClient == null)
            initOkHttp(context);

        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(ApiEndPoints.API_PROTOCOL + apiBaseUrl + ":" + ApiEndPoints.API_PORT + "/")
                    .client(okHttpClient)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    private static void initOkHttp(Context context) {
        // The same 60-second limit applies to connect, read and write, so a stalled call fails
        // with a timeout after that long.
        OkHttpClient.Builder httpClient = new OkHttpClient().newBuilder()
                .connectTimeout(REQUEST_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(REQUEST_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(REQUEST_TIMEOUT, TimeUnit.SECONDS);

        final TrustManager[] trustAllCerts = new TrustManager[] {
                new X509TrustManager() {
                    @Override
                    public void checkClientTrusted(java.security.cert.X509Certificate[] chain,
                                                   String authType) {
                    }

                    @Override
                    public void checkServerTrusted(java.security.cert.X509Certificate[] chain,
                                                   String authType) {
                    }

                    @Override
                    public java.security.cert.X509Certificate[] getAcceptedIssuers() {
                        return new java.security.cert.X509Certificate[]{};
                    }
                }
        };

        try {
            // Install the all-trusting trust manager
            final SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustAllCerts, new java.security.SecureRandom());
            // Create an ssl socket factory with our all-trusting manager
            final javax.net.ssl.SSLSocketFactory sslSocketFactory = sslContext
                    .getSocketFactory();

            httpClient.sslSocketFactory(sslSocketFactory, (X509TrustManager) trustAllCerts[0]);

            httpClient.hostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String hostname, SSLSession session) {
                    if (apiBaseUrl.contains(hostname)) {
                        return true;
                    } else
                        return false;
                }
            });
        } catch (Throwable th) {
            // If this setup throws, the error is only logged, and the client is built without the
            // custom socket factory or hostname verifier.
            Log.d("", th.getLocalizedMessage());
        }
        // The token is read on every request, so a token set through TokenManager.setToken is used
        // on the next call without rebuilding the client. A null or empty token sends no header.
        httpClient.addInterceptor(chain -> {
            Request.Builder request = chain.request().newBuilder();
            if (TokenManager.getInstance().getToken() != null && !TokenManager.getInstance().getToken().isEmpty())
                request.addHeader("Token", TokenManager.getInstance().getToken());
            return chain.proceed(request.build());
        });



        // Replaces the shared client. An existing Retrofit instance keeps its old client until it
        // is rebuilt.
        okHttpClient = httpClient.build();
    }

    public static synchronized void changeApiBaseUrl(String url) {
        if (url.contains("http://") || url.contains("https://"))
            apiBaseUrl = url;
        else
            apiBaseUrl = ApiEndPoints.API_PROTOCOL + url + ":" + ApiEndPoints.API_PORT + "/";

        // The client is rebuilt first so that the new Retrofit below is handed a freshly built
        // OkHttpClient.
        initOkHttp(mContext);

        // Services created from the old Retrofit keep using it, so ApiManager.init has to run
        // again after this call, as its callers do.
        retrofit = new Retrofit.Builder()
                .baseUrl(apiBaseUrl)
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
