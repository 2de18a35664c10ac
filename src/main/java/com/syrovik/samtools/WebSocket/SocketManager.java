/*
 * Wraps a SocketWrapper and registers itself as that wrapper's listener, then passes certificate,
 * close and error callbacks on to a single optional SocketListener. Incoming text is parsed as
 * JSON and routed: metadata messages go to event handler 999, messages with an id go to the
 * pending request under that id, and notify messages go to the event handler under params.event.
 * configure and setCertificate must run before connect, which reads the url, security flag and
 * certificate they store.
 */
package com.syrovik.samtools.WebSocket;

import com.syrovik.samtools.Objects.SamError;
import com.syrovik.samtools.WebSocket.messages.SocketRequest;
import com.syrovik.samtools.WebSocket.model.PendingRequest;

import java.security.cert.Certificate;
import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

public class SocketManager implements SocketWrapper.SocketListener {
    private static final String TAG = "SocketManager";
    private String url;
    private Certificate certificate;
    private SocketListener listener;
    private boolean secure;
    /**
     * Certificate the server presented, set by onCertificate; it is separate from certificate,
     * which is what connect passes to the wrapper.
     */
    public Certificate serverCertificate;
    public final SocketWrapper client;

    /**
     * Keyed by request id; onMessage looks up each reply's id here and leaves the entry in the
     * table.
     */
    public Hashtable<Integer, PendingRequest<?>> responseHandlers = new Hashtable<>();
    /**
     * Keyed by the event number from notify params; key 999 receives metadata messages.
     */
    public Hashtable<Integer, SocketRequest<?>> eventHandlers = new Hashtable<>();

    SocketManager() {
        this(new SocketWrapper());
    }

    /**
     * Registers this object on the wrapper so the wrapper's callbacks arrive here.
     */
    SocketManager(SocketWrapper webSocketWrapper) {
        this.client = webSocketWrapper;
        webSocketWrapper.setListener(this);
    }

    public void disconnect() {
        client.disconnect();
    }

    public void send(String s) {
        client.sendMessage(s);
    }

    public void connect() {
        client.connect(this.url, this.certificate, this.secure);
    }

    @Override
    public void onCertificate(Certificate cert) {
        // Stored before the listener is notified, so the listener can already read
        // serverCertificate.
        this.serverCertificate = cert;
        if (listener != null) {
            listener.onCertificate(cert);
        }
    }

    @Override
    public void onClosed(boolean success) {
        // The close flag goes on unchanged as the connection state.
        if (listener != null) {
            listener.onConnectionState(success);
        }
    }

    @Override
    public void onError(SamError error) {
        if (listener != null) {
            listener.onError(error);
        }
    }

    @Override
    public void onMessage(String text) {
        try {
            JSONObject message = new JSONObject(text);
            // Metadata is checked first, so a metadata message that also has an id goes to handler
            // 999, not to a pending request.
            if (!message.isNull("method") && message.getString("method").equals("metadata")) {
                if (eventHandlers.get(999) != null) {
                    eventHandlers.get(999).handleMessage(text);
                }
            } else {
                // An id wins over notify. For example, {"id":7,"result":{}} calls
                // responseHandlers.get(7), and a reply whose id has no entry is silently dropped.
                if (!message.isNull("id")) {
                    PendingRequest<?> requestResponse = responseHandlers.get(message.getInt("id"));
                    if (requestResponse != null) {
                        requestResponse.handleResponse(text);
                    }
                } else if (!message.isNull("method") && message.getString("method").equals("notify")) {
                    // For example, params {"event":3} selects eventHandlers key 3; a missing
                    // params or event throws JSONException and the message is dropped.
                    Integer eventNotifyField = message.getJSONObject("params").getInt("event");
                    if (eventHandlers.get(eventNotifyField) != null) {
                        eventHandlers.get(eventNotifyField).handleMessage(text);
                    }
                }
            }

        } catch (JSONException e) {
            // Text that cannot be parsed is only printed, and no handler or listener is told.
            e.printStackTrace();
        }
    }

    public void setListener(SocketListener listener) {
        this.listener = listener;
    }

    /**
     * Only stores the values; nothing connects until connect is called.
     */
    public void configure(String url, boolean secure) {
        this.url = url;
        this.secure = secure;
    }

    public void setCertificate(Certificate certificate) {
        this.certificate = certificate;
    }

    public boolean isSecure() {
        return this.secure;
    }

    interface SocketListener {
        void onError(SamError error);

        void onCertificate(Certificate cert);

        void onConnectionState(boolean state);
    }
}
