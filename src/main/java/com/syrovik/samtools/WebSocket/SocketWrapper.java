/*
 * Owns one nv-websocket-client WebSocket and relays its events to a SocketListener. connect()
 * drops any existing socket and builds a TLS context that trusts just the given certificate, or a
 * default TLS context when there is none. It turns off hostname checks and opens the socket
 * asynchronously. On connect, the peer's first certificate is optionally checked with
 * SamUtils.verifySignature, then either passed to onCertificate or the socket is dropped. Text
 * messages are handed to the executor, the main thread by default, while the other callbacks are
 * made directly on the thread the library calls them from.
 */
package com.syrovik.samtools.WebSocket;

import android.util.Log;

import com.syrovik.samtools.Misc.MainThreadExecutor;
import com.syrovik.samtools.Misc.SamUtils;
import com.syrovik.samtools.Objects.SamError;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SignatureException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

import timber.log.Timber;

public class SocketWrapper {

    private WebSocket socket = null;
    private SocketListener listener;
    private String url = null;
    private Certificate certificate = null;
    boolean verifyServer;
    private SSLContext sslContext = null;
    /**
     * Connection timeout in milliseconds, passed to createSocket.
     */
    private int timeoutMs = 30000;
    public final Executor executor;

    public interface SocketListener {
        void onMessage(String message);
        void onCertificate(Certificate certificate);
        void onError(SamError error);
        void onClosed(boolean bySamServer);
    }

    private void connectSocket()
    {
        Log.i("WebSocket", "Trying to connect... " + url);
        try {
            WebSocketFactory builder = new WebSocketFactory();
            builder.setSSLContext(sslContext = createSslContext(certificate != null ? new Certificate[] {certificate} : null));
            builder.setVerifyHostname(false);
            // If anything before this throws, socket keeps the null that disconnect() left, so
            // connect() skips connectAsynchronously.
            socket = builder.createSocket(url, timeoutMs);

            socket.addListener(new WebSocketAdapter() {
                @Override
                public void onTextMessage(WebSocket theSocket, String message) throws Exception {
                    Log.i("WebSocket", "onTextMessageArrived:    " + message + "url: " + url);
                    // listener is read when the task runs, so a listener cleared in between
                    // receives nothing.
                    executor.execute(() -> {
                        if (listener != null) {
                            listener.onMessage(message);
                        }
                    });
                }

                @Override
                public void onError(WebSocket socket, WebSocketException handshakeMessage) throws Exception {
                    Log.i("WebSocket", "onWebSocketError:   " + handshakeMessage.toString());
                    if (listener != null) {
                        listener.onError(toSamError(handshakeMessage));
                    }
                }

                @Override
                public void onConnectError(WebSocket socket, WebSocketException handshakeMessage) throws Exception {
                    // Connect errors are forwarded only when the listener's response handlers
                    // already hold id 101 and isSecure() is true; any other connect error is
                    // dropped here.
                    if (((SocketManager)listener).responseHandlers.containsKey(101) && ((SocketManager)listener).isSecure()) {
                        listener.onError(SamError.NoLanConnection());
                    }
                }

                @Override
                public void onConnected(WebSocket socket, Map<String, List<String>> map) throws Exception {
                    Log.i("WebSocket", "onWebSocketOpened:   " + url);

                    // Reads the peer chain from the underlying SSLSocket's session.
                    Certificate[] certs = ((SSLSocket)SocketWrapper.this.socket.getSocket()).getSession().getPeerCertificates();
                    // With verification off, the first certificate is reported, or null for an
                    // empty chain; with it on, an empty chain or a bad signature closes the socket
                    // without calling onCertificate.
                    if (!verifyServer || (certs.length > 0 && verifyCertificate(certs[0]))){
                        if (listener != null) {
                            listener.onCertificate(certs.length > 0 ? certs[0] : null);
                        }
                    } else{
                        // disconnect() clears the listeners first, so this close produces no
                        // onClosed.
                        disconnect();
                    }
                }

                @Override
                public void onDisconnected(WebSocket conn, WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame, boolean serverSentFrame) throws Exception {
                    Log.i("WebSocket", "onWebSocketClosed: Closed By " + (serverSentFrame ? "Server" : "Client"));
                    if (listener != null) {
                        listener.onClosed(serverSentFrame);
                    }
                }
            });

        } catch (Exception ex) {
            // Setup failures such as SSL or URL errors reach the listener as SamError.none().
            ex.printStackTrace();
            if (listener!= null)
                listener.onError(SamError.none());
        }
    }

    public SocketWrapper() {
        this(new MainThreadExecutor());
    }

    public SocketWrapper(Executor anExecutor) {
        executor = anExecutor;
    }

    void connect(String aUrl, Certificate cert, boolean serverVerification){
        // Any previous socket is torn down before the new settings are stored.
        disconnect();

        url = aUrl;
        certificate = cert;
        verifyServer = serverVerification;

        connectSocket();

        if (socket!=null)
            socket.connectAsynchronously();
    }

    void disconnect()
    {
        Timber.tag("WebSocket:").i("disconnecting...");
        if (socket !=null) {
            // Listeners are removed before closing, so a close made here reports no
            // onDisconnected.
            socket.clearListeners();
            socket.disconnect();
            socket = null;
        }
    }

    /**
     * Checks the signature over the certificate's TBS bytes with SamUtils.verifySignature; a
     * mismatch is logged and returns false, while encoding or key errors are thrown to the caller.
     */
    private boolean verifyCertificate(Certificate crts) throws CertificateEncodingException, NoSuchAlgorithmException, InvalidKeyException, SignatureException {
        X509Certificate crt = (X509Certificate) crts;
        byte[] encodedCert = crt.getTBSCertificate();
        byte[] signature = crt.getSignature();

        boolean status = SamUtils.verifySignature(encodedCert, signature);
        if (!status) {
            Log.e("SocketWrapper", "verifyCertificate: ", new IllegalAccessException("invalid agent certificate"));
        }
        return status;
    }

    public void sendMessage(String message)
    {
        // Any failure, including no socket having been created, is only logged; the message is
        // dropped and the caller gets no error.
        try {
            Log.i("WebSocket", "sendMessage: " + message + " " + this.url);
            socket.sendText(message);
        }
        catch (Exception ex)
        {
            Timber.tag("WebSocket").i("sendMessage: failed to send message" + ex.getMessage());
            ex.printStackTrace();
        }
    }

    private SamError toSamError(WebSocketException handshakeMessage){
        if (handshakeMessage.getError().ordinal() == 43) {
            return SamError.noConnection();
        }
        return SamError.noConnection();
    }

    private SSLContext createSslContext(Certificate[] serverCertificate) throws NoSuchAlgorithmException, KeyStoreException, IOException, CertificateException, KeyManagementException {
        // A null or empty array falls back to the TLS context from SslContextFactory.
        if ((serverCertificate==null) || (serverCertificate.length<=0)){
            return SslContextFactory.getSslContext("TLS");
        }

        KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
        // load(null, null) initialises an empty in-memory store, and setCertificateEntry fails on
        // a KeyStore that was never loaded.
        ks.load(null, null);

        for (Certificate cert : serverCertificate) {
            // Random aliases keep entries from overwriting one another.
            ks.setCertificateEntry("ca" + Math.random(), cert);
        }
        String algorithm = TrustManagerFactory.getDefaultAlgorithm();
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(algorithm);
        // Trust managers built from this store accept only chains that lead to the given
        // certificates.
        tmf.init(ks);
        SSLContext theContext = SSLContext.getInstance("TLS");
        theContext.init(null, tmf.getTrustManagers(), null);

        return theContext;
    }

    void setListener(SocketListener listener) {
        this.listener = listener;
    }
}
