/*
 * Sends one HTTPS request to an API and hands the outcome to a callback, either blocking on the
 * calling thread or on a shared thread pool through an AsyncTask. An ApiRequest gathers URL,
 * method, query parameters, headers, body and an optional certificate into a RequestData; execute
 * and executeSync pass that object and the current callback to a runner. Both runners add JSON,
 * XMLHttpRequest and token headers, apply the caller's headers, write any body, read the reply and
 * report status code, text and exception through Callback2. When a certificate is set, the
 * connection's trust store holds only that certificate.
 */
package com.syrovik.samtools.SamCloud;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.syrovik.samtools.Misc.AppPreferences;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Provider;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class ApiRequest {
    private static final String TAG = "Request";

    /**
     * Used only by the asynchronous path; executeSync uses its own 10 and 15 second values.
     */
    private static final int READ_TIMEOUT_MS = 30000;
    private static final int CONNECT_TIMEOUT_MS = 30000;

    // Core pool: at least 2 and at most 4 threads, one less than the CPU count
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * With 8 CPUs, min(7, 4) = 4 and max(2, 4) = 4; with 2 CPUs, min(1, 4) = 1, raised to 2.
     */
    private static final int CORE_POOL_SIZE = Math.max(2, Math.min(CPU_COUNT - 1, 4));
    /**
     * With 8 CPUs this gives 17.
     */
    private static final int MAX_POOL_SIZE = 2 * CPU_COUNT + 1;
    private static final int KEEP_ALIVE_SECONDS = 60;
    /**
     * ThreadPoolExecutor starts threads beyond the core size only when its queue is full, and this
     * LinkedBlockingDeque has no bound, so extra requests wait in the queue while at most
     * CORE_POOL_SIZE run at once.
     */
    private static final Executor THREAD_POOL_EXECUTOR
            = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_SECONDS,
            TimeUnit.SECONDS, new LinkedBlockingDeque<>());


    /**
     * One RequestData per ApiRequest; the runners receive this same object, not a copy.
     */
    private RequestData data = null;
    private Callback2 callback = null;
    /**
     * Each ApiRequest starts with empty headers and params, no body and no certificate.
     */
    public ApiRequest(String url, ApiRequest.HttpMethod method){
        this.data = new RequestData(url, method);
    }
    /**
     * A repeated name replaces the earlier value, since params is a HashMap.
     */
    public void addParam(String param, String value){
        data.params.put(param, value);
    }
    /**
     * A non-null body makes the runner open the output stream and send it; null sends no body.
     */
    public void setBody(String body){
        this.data.body = body;
    }
    /**
     * Replaces the default trust store for this request with one that holds just this certificate.
     */
    public void setCertificate(Certificate certificate){
        this.data.certificate = certificate;
    }
    /**
     * Runs the request and the callback on the calling thread. From Android's main thread the
     * connection raises NetworkOnMainThreadException, which the runner's catch reports as the
     * callback's error.
     */
    public void executeSync(){
        RequestRunner requestRunner = new RequestRunner();
        requestRunner.data = data;
        // The callback is read here, so setCallback must be called before executeSync or execute
        // to take effect.
        requestRunner.callback = this.callback;
        requestRunner.run();
    }
    /**
     * Caller headers are applied after the built-in ones, so a name such as Content-Type or
     * Authorization given here overrides them.
     */
    public void addHeader(String name, String value){
        data.headers.put(name, value);
    }
    public void removeHeader(String name){
        data.headers.remove(name);
    }

    /**
     * Each call builds a new AsyncTask, so calling execute twice sends the request twice.
     */
    public void execute(){
        ApiRequest.AsyncRequestTask task = new ApiRequest.AsyncRequestTask();
        task.data = this.data;
        task.callback = this.callback;
        // doInBackground runs on THREAD_POOL_EXECUTOR; onPostExecute, and so the callback, runs on
        // the main thread.
        task.executeOnExecutor(THREAD_POOL_EXECUTOR);
    }


    /**
     * Blocking counterpart of AsyncRequestTask; its run holds the same request steps with shorter
     * timeouts.
     */
    private static class RequestRunner {
        private RequestData data;
        private Callback2 callback;
        private String response;
        private Exception error = null;
        private int statusCode = -1;
        private Handler handler = new Handler(Looper.getMainLooper());
        public RequestRunner(){

        }

        public void run(){
            // The token is read at send time, not when the ApiRequest is built.
            String token  = AppPreferences.INSTANCE.getCloudToken();
            HttpsURLConnection urlConnection = null;
            String url = data.url;
            try {
                if (!data.params.isEmpty()){
                    StringBuilder paramsBuilder = new StringBuilder();
                    paramsBuilder.append(data.url).append("?");
                    for (String key : data.params.keySet()){
                        paramsBuilder.append(key).append("=").append(data.params.get(key)).append("&");
                    }
                    url = paramsBuilder.toString();
                }
                // The body is logged only for POST and PATCH, though it is sent for any method
                // whose body is non-null.
                if (this.data.method == HttpMethod.POST || this.data.method == HttpMethod.PATCH){
                    Log.i(TAG, "request- url: " + url + " hedears: " + this.data.headers + " body: " + this.data.body);
                } else{
                    Log.i(TAG, "request- url: " + url + " hedears: " + this.data.headers);
                }
                URL uri = new URL(url);
                // A plain http URL yields a non-HTTPS connection, so this cast throws and the
                // request ends in the catch with statusCode -1.
                urlConnection = (HttpsURLConnection) uri.openConnection();
                // Ten second read and fifteen second connect timeouts, shorter than the 30 second
                // values the asynchronous path uses.
                urlConnection.setReadTimeout(10000);
                urlConnection.setConnectTimeout(15000);
                urlConnection.setRequestProperty("Content-Type", "application/json");
                urlConnection.setRequestProperty("X-Requested-With", "XMLHttpRequest");
                urlConnection.setRequestProperty("Authorization", "Token " + token);

                // Runs after the defaults above, so setRequestProperty lets these values replace
                // them.
                for (String key : this.data.headers.keySet()){
                    urlConnection.setRequestProperty(key, this.data.headers.get(key));
                }
                // HttpMethod.Unknown supplies an empty string, which setRequestMethod rejects with
                // a ProtocolException that ends in the catch.
                urlConnection.setRequestMethod(this.data.method.getValue());
                if (this.data.body != null) {
                    urlConnection.setDoOutput(true);
                    urlConnection.setFixedLengthStreamingMode(this.data.body.getBytes().length);
                }
                // The context comes from createSslContext and replaces the default socket factory
                // for this connection only.
                if (this.data.certificate != null){
                    SSLContext sslContext = ApiRequest.createSslContext(new Certificate[]{this.data.certificate});
                    urlConnection.setSSLSocketFactory(sslContext.getSocketFactory());
                }

                //send the request
                urlConnection.connect();

                // The body is written after connect and before getResponseCode, which is what
                // sends it and waits for the reply.
                if (this.data.body != null) {
                    //send the body
                    OutputStream out = new BufferedOutputStream(urlConnection.getOutputStream());
                    out.write(this.data.body.getBytes());
                    out.flush();
                    out.close();
                }

                // Codes 200 to 299 are read from the input stream; any other code, such as 404, is
                // read from the error stream so the server's error text still reaches the
                // callback.
                statusCode = urlConnection.getResponseCode();
                // Read the output from the server
                InputStream in = statusCode >= 200 && statusCode < 300 ?
                        new BufferedInputStream(urlConnection.getInputStream()) :
                        new BufferedInputStream(urlConnection.getErrorStream());
                // readLine strips line breaks, so a reply of "a\nb" is stored as "ab".
                BufferedReader responseBuffer = new BufferedReader(new InputStreamReader(in, "utf8"));

                StringBuilder sb = new StringBuilder();
                String output;
                while ((output = responseBuffer.readLine()) != null) {
                    sb.append(output);
                }

                if (this.data.method == HttpMethod.POST || this.data.method == HttpMethod.PATCH){
                    Log.i(TAG, "request response- url: " + url + " hedears: " + this.data.headers  + " body: " + this.data.body + " response:\n" + sb);
                } else{
                    Log.i(TAG, "request response- url: " + url + " hedears: " + this.data.headers  + " response:\n" + sb);
                }
                // Stays null if anything above threw; statusCode stays -1 if the failure came
                // before getResponseCode.
                this.response = sb.toString();
                in.close();
                urlConnection.disconnect();

            } catch (Exception e) {
                e.printStackTrace();
                error = e;
            } finally {
                // Also closes the connection when an exception skipped the disconnect in the try
                // block.
                if (urlConnection != null)
                    urlConnection.disconnect();
            }
            // Called on whichever thread invoked run, with either a response or an error set, or
            // both null and -1 if the callback followed a failure before any reply.
            if (this.callback != null)
                this.callback.onResult(data, this.statusCode, this.response, this.error);
        }

    }

    /**
     * Each instance is created by execute and runs once; results pass from doInBackground to
     * onPostExecute through the response, error and statusCode fields.
     */
    private static class AsyncRequestTask extends AsyncTask<Void, Void, Void> {
        private RequestData data;
        private Callback2 callback;
        private String response;
        private Exception error = null;
        private int statusCode = -1;
        /**
         * Set when execute constructs the task, so it marks when the request was queued, not when
         * it started.
         */
        private long startTime = System.currentTimeMillis();
        @Override
        protected Void doInBackground(Void... voids) {
            String token  = AppPreferences.INSTANCE.getCloudToken();
            HttpsURLConnection urlConnection = null;
            String url = data.url;
            try {
                if (!data.params.isEmpty()){
                    StringBuilder paramsBuilder = new StringBuilder();
                    paramsBuilder.append(data.url).append("?");
                    for (String key : data.params.keySet()){
                        paramsBuilder.append(key).append("=").append(data.params.get(key)).append("&");
                    }
                    url = paramsBuilder.toString();
                }
                if (this.data.method == HttpMethod.POST || this.data.method == HttpMethod.PATCH){
                    Log.i(TAG, "request- url: " + url + " hedears: " + this.data.headers + " body: " + this.data.body);
                } else{
                    Log.i(TAG, "request- url: " + url + " hedears: " + this.data.headers);
                }
                URL uri = new URL(url);
                urlConnection = (HttpsURLConnection) uri.openConnection();
                // These 30 second limits apply separately to connecting and to each read.
                urlConnection.setReadTimeout(ApiRequest.READ_TIMEOUT_MS);
                urlConnection.setConnectTimeout(ApiRequest.CONNECT_TIMEOUT_MS);
                urlConnection.setRequestProperty("Content-Type", "application/json");
                urlConnection.setRequestProperty("X-Requested-With", "XMLHttpRequest");
                urlConnection.setRequestProperty("Authorization", "Token " + token);

                for (String key : this.data.headers.keySet()){
                    urlConnection.setRequestProperty(key, this.data.headers.get(key));
                }
                urlConnection.setRequestMethod(this.data.method.getValue());
                if (this.data.body != null) {
                    urlConnection.setDoOutput(true);
                    urlConnection.setFixedLengthStreamingMode(this.data.body.getBytes().length);
                }
                if (this.data.certificate != null){
                    SSLContext sslContext = ApiRequest.createSslContext(new Certificate[]{this.data.certificate});
                    urlConnection.setSSLSocketFactory(sslContext.getSocketFactory());
                }

                HashMap<String, Object> values = new HashMap<>();
                values.put("request id", getStartTime());

                //send the request
                urlConnection.connect();

                if (this.data.body != null) {
                    BufferedOutputStream out =  new BufferedOutputStream(urlConnection.getOutputStream());
                    out.write(this.data.body.getBytes());
                    out.flush();
                    out.close();
                }



                // Same steps as RequestRunner.run: response code first, then the matching stream.
                statusCode = urlConnection.getResponseCode();
                // Read the output from the server
                InputStream in = statusCode >= 200 && statusCode < 300 ? new BufferedInputStream(urlConnection.getInputStream()) :
                        new BufferedInputStream(urlConnection.getErrorStream());
                BufferedReader responseBuffer = new BufferedReader(new InputStreamReader(in, "utf8"));

                StringBuilder sb = new StringBuilder();


                String output;
                while ((output = responseBuffer.readLine()) != null) {
                    sb.append(output);
                }
                if (this.data.method == HttpMethod.POST || this.data.method == HttpMethod.PATCH){
                    Log.i(TAG, "request response- url: " + url + " hedears: " + this.data.headers  + " body: " + this.data.body + " response:\n" + sb);
                } else{
                    Log.i(TAG, "request response- url: " + url + " hedears: " + this.data.headers  + " response:\n" + sb);
                }
                this.response = sb.toString();
                in.close();
                urlConnection.disconnect();

            } catch (Exception e) {
                e.printStackTrace();
                error = e;
            } finally {
                if (urlConnection != null)
                    urlConnection.disconnect();
            }
            // Results are kept in fields rather than returned, since the Void result carries
            // nothing.
            return null;
        }
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            HashMap<String, Object> values = new HashMap<>();
            values.put("request id", getStartTime());
            if (this.callback != null)
                this.callback.onResult(data, this.statusCode, this.response, this.error);
        }

        /**
         * Milliseconds since the epoch, taken from System.currentTimeMillis when the task was
         * built.
         */
        public long getStartTime(){
            return startTime;
        }
    }

    /**
     * Builds a TLS context whose trust store contains only the given certificates, so servers
     * whose chains do not lead to one of them fail the handshake.
     */
    private static SSLContext createSslContext(Certificate[] certificates) throws NoSuchAlgorithmException, KeyStoreException, IOException, CertificateException, KeyManagementException {
        // With no certificates, the platform's default trust managers are used.
        if (certificates == null || certificates.length <= 0){
            return SslContexts.create("TLS");
        }

        String keyStoreType = KeyStore.getDefaultType();
        KeyStore keyStore = KeyStore.getInstance(keyStoreType);
        // Loading with null creates an empty store to fill with the given certificates.
        keyStore.load(null, null);
        for (Certificate cert: certificates){
            // Each alias gets a random suffix so several certificates in one array are kept as
            // separate entries.
            keyStore.setCertificateEntry("ca" + Math.random(), cert);
        }

        String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
        // The trust managers read their trust anchors from this in-memory store only.
        tmf.init(keyStore);

        // Create an SSLContext that uses our TrustManager
        SSLContext context = SSLContext.getInstance("TLS");
        // Null key managers and SecureRandom mean no client certificate is offered and the default
        // random source is used.
        context.init(null, tmf.getTrustManagers(), null);

        return context;
    }
    /**
     * Factory helpers that return contexts already initialised with default trust, ready for
     * getSocketFactory.
     */
    private static class SslContexts {

        /**
         * Returns an SSLContext that uses the platform's default trust managers
         *
         * @param protocol the standard name of the requested protocol, such as "TLS"
         */
        public static SSLContext create(String protocol) throws NoSuchAlgorithmException {
            SSLContext context = SSLContext.getInstance(protocol);
            return initWithDefaultTrust(context);
        }

        /**
         * Returns an SSLContext that uses the platform's default trust managers
         *
         * @param protocol the standard name of the requested protocol, such as "TLS"
         * @param provider the provider's implementation of the SSLContext
         */
        public static SSLContext createWithProvider(String protocol,
                                                    Provider provider) throws NoSuchAlgorithmException {
            SSLContext context = SSLContext.getInstance(protocol, provider);
            return initWithDefaultTrust(context);
        }

        /**
         * Returns an SSLContext that uses the platform's default trust managers
         *
         * @param protocol     the standard name of the requested protocol, such as "TLS"
         * @param providerName the standard name of a provider's implementation of the SSLContext
         */
        public static SSLContext createWithProviderName(String protocol,
                                                        String providerName) throws NoSuchAlgorithmException, NoSuchProviderException {
            SSLContext context = SSLContext.getInstance(protocol, providerName);
            return initWithDefaultTrust(context);
        }

        private static SSLContext initWithDefaultTrust(SSLContext sslContext) {
            try {
                // Passing nulls makes SSLContext use the default key managers, trust managers and
                // random source.
                sslContext.init(null, null, null);
            } catch (KeyManagementException e) {
                // Can't recover from this error
                throw new RuntimeException("Failed to initialize an SSLContext.", e);
            }
            return sslContext;
        }

    }
    /**
     * Each constant carries the method name sent on the wire; Unknown carries an empty string.
     */
    public enum HttpMethod {
        Unknown(""),
        GET("GET"),
        POST("POST"),
        PUT("PUT"),
        DELETE("DELETE"),
        CONNECT("CONNECT"),
        OPTIONS("OPTIONS"),
        TRACE("TRACE"),
        PATCH("PATCH");

        private String value;

        HttpMethod(String value) {
            this.value = value;
        }

        /**
         * Matching is exact and case sensitive: "get" returns Unknown, and so do "" and null.
         */
        public static HttpMethod fromValue(String value){
            for (HttpMethod method : values()){
                if (method.value.equals(value)){
                    return method;
                }
            }
            return Unknown;
        }

        public String getValue(){
            return this.value;
        }
    }
    /**
     * Receives the same RequestData that was sent, the HTTP status or -1, the reply text or null,
     * and the exception or null.
     */
    public interface Callback2{
        void onResult(RequestData data, int statusCode, String response, Exception error);
    }

    /**
     * Inner class with a private constructor, so only ApiRequest creates instances; its fields are
     * package-private and set through ApiRequest's setters.
     */
    public class RequestData{
        String url;
        HttpMethod method;
        HashMap<String, String> headers;
        HashMap<String, String> params;
        String body;
        Certificate certificate;

        private RequestData(String url, HttpMethod method){
            this.url = url;
            this.method = method;
            this.certificate = null;
            this.headers = new HashMap<>();
            this.params = new HashMap<>();
            this.body = null;
        }
    }

    /**
     * Takes effect only for execute or executeSync calls made after it.
     */
    public void setCallback(Callback2 callback){
        this.callback = callback;
    }
}
