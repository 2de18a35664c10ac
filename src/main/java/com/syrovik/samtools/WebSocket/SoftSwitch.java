/*
 * Combines a remote proxy connection and a local gateway connection, each a SamConnection on its
 * own SocketManager, into one SamState. Each state change reported by either connection runs
 * evaluateStatus, which picks activeConnection and a state by priority. The SwitchListener is told
 * only when that state or error changed. The gateway having credentials is what marks the device
 * as paired. When both connections are Close, enterFallback runs, and it acts only once until
 * stop() clears the switching flag.
 */
package com.syrovik.samtools.WebSocket;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.syrovik.samtools.Objects.Credentials;
import com.syrovik.samtools.Objects.SamError;
import com.syrovik.samtools.UrlManager;

public class SoftSwitch {

    public SocketManager proxySocket;
    public SocketManager gatewaySocket;
    // we have two connections that can be used.
    public SamConnection activeConnection;
    public SamConnection proxyConnection;
    public SamConnection gatewayConnection;
    private final static String TAG = "i";
    /**
     * Set by enterFallback and cleared only by stop(), so fallback is entered at most once between
     * stops.
     */
    private boolean switching;
    private SwitchListener listener;
    private SamWebSocket.SamState currentState;
    private SamWebSocket.SamState previousState;
    private SamError currentError;
    private SamError previousError;
    /**
     * lanFallback lets the gateway serve a paired session, and fallbackPreferred lets
     * evaluateStatus try the gateway once while the proxy is Close; it is set again when the
     * gateway authenticates.
     */
    private Boolean lanFallback;
    private Boolean fallbackPreferred;

    interface SwitchListener {
        void connection(SamWebSocket.SamState state, SamError error);
    }


    public SoftSwitch() {
        proxySocket = new SocketManager();
        gatewaySocket = new SocketManager();
        activeConnection = null;
        proxyConnection = new SamConnection(proxySocket);
        gatewayConnection = new SamConnection(gatewaySocket);
        switching = false;
        currentState = previousState = SamWebSocket.SamState.Close;
        currentError = SamError.none();
        previousError = SamError.none();
        lanFallback = false;
        fallbackPreferred = true ;
        setupListeners();
    }
    private void setupListeners(){

        proxyConnection.addStateListener((state, error) -> {
            Log.i("SoftSwitch","Proxy state is: "+state.name() + "  With Error: "+((error ==null)? "null": error.description));
            evaluateStatus();
        });

        gatewayConnection.addStateListener((state, error) -> {
            Log.i("SoftSwitch","Gateway state is: "+state.name() + "  With Error: "+((error ==null)? "null": error.description));
            evaluateStatus();
        });
    }

    public void disconnectAll()
    {
        // sendMessage here reconfigures the proxy socket with the remote ws URL; then the proxy
        // connects, LAN fallback is turned off and the gateway is closed.
        sendMessage(UrlManager.getInstance().getWsUrl());
        proxyConnection.connect(false);
        setLanFallback(false);
        gatewayConnection.disconnect();
    }

    void stop()
    {
        proxyConnection.disconnect();
        gatewayConnection.disconnect();
        // Clearing switching lets the next double Close enter fallback again.
        switching = false;
    }

    public void connectWithCallback(SamConnection.StateChangeListener callback) {
        // Fallback is enabled first, so evaluateStatus may make the gateway active once it
        // authenticates.
        setLanFallback(true);
        if (gatewayConnection.state != SamConnection.ConnectionState.Authenticated){
            // connect(true) is ignored when the gateway is already running, but the listener is
            // still added.
            gatewayConnection.connect(true);
            gatewayConnection.addStateListener(new SamConnection.StateChangeListener() {
                @Override
                public void onStateChange(SamConnection.ConnectionState state, SamError error) {
                    // One-shot: Open is skipped because a login outcome follows it, the first
                    // other state is posted to the main thread, and the listener then removes
                    // itself.
                    if (state == SamConnection.ConnectionState.Open)
                        return;

                    new Handler(Looper.getMainLooper()).post(() ->
                            callback.onStateChange(state, error));
                    // single shot
                    gatewayConnection.removeStateListener(this);
                }
            });
        }
        else{
            // Already authenticated: the callback runs at once on the caller's thread.
            callback.onStateChange(SamConnection.ConnectionState.Authenticated, SamError.none());
        }
    }

    void enterFallback() {
        if (switching)
            return;

        switching = true;
        // Paired: reset to the proxy through disconnectAll; unpaired: open the gateway.
        if (gatewayConnection.credentials !=null){
             disconnectAll();
        }
        else
             gatewayConnection.connect(true);
    }

    private void notifyConnectionChange(){

        Log.i(TAG, "fireEventIfNeeded: old state: "+previousState.name()+" new state " + currentState.name() +" is gateway? "+ (activeConnection == gatewayConnection));

        // The previous values advance only when the listener is told, so each change is reported
        // once.
        if (currentState != previousState || !currentError.equals(previousError)) {
            if (listener!= null)
                listener.connection(currentState, currentError);

            previousState = currentState;
            previousError = currentError;
        }
    }

    void sendMessage(String message) {
        proxySocket.configure(message,false);
    }

    void setCredentials(Credentials gtCredentials, Credentials prCredentials) {

        // Each connection logs in right away only if its socket is already open.
        gatewayConnection.setCredentials(gtCredentials);
        proxyConnection.setCredentials(prCredentials);
    }

    private void evaluateStatus(){
        // A gateway with credentials counts as paired; the branches below are checked in priority
        // order.
        if (gatewayConnection.credentials!=null) {

            // A wrong password on either connection takes priority over any authenticated one.
            if ((gatewayConnection.state == SamConnection.ConnectionState.WrongPwd) ||
                (proxyConnection.state == SamConnection.ConnectionState.WrongPwd)) {

                setError(SamError.none());
                setState(SamWebSocket.SamState.WrongPwd);
                Log.i("SoftSwitch","evaluation: Paired, Wrong Password");
            } else if (proxyConnection.state == SamConnection.ConnectionState.Authenticated) {
                activeConnection = proxyConnection;
                setError(SamError.none());
                setState(SamWebSocket.SamState.Authenticated);
                Log.i("SoftSwitch","evaluation: Paired, Authenticated (Proxy)");
            } else if (lanFallback && gatewayConnection.state == SamConnection.ConnectionState.Authenticated) {
                activeConnection = gatewayConnection;
                setState(SamWebSocket.SamState.Authenticated);
                fallbackPreferred = true;
            } else if (lanFallback && fallbackPreferred && proxyConnection.state == SamConnection.ConnectionState.Close) {
                fallbackPreferred = false;
                gatewayConnection.connect(true);
            } else if (lanFallback && gatewayConnection.state != SamConnection.ConnectionState.Close) {
                Log.i("LAN fallback","SoftSwitch: waiting for login to finish");
            }else {
                // paired but no connectivity
                activeConnection = null;
                if (proxyConnection.state == SamConnection.ConnectionState.Close) {
                    // The proxy's error is copied only when the proxy is Close; otherwise the
                    // current error stays.
                    currentError = proxyConnection.error;
                }
                setState(SamWebSocket.SamState.Close);
                Log.i("SoftSwitch","evaluation: Paired, Closed");
            }
        } else {
            // unpaired use gateway
            if (gatewayConnection.state == SamConnection.ConnectionState.Open) {
                activeConnection = gatewayConnection;
                setError(SamError.none());
                setState(SamWebSocket.SamState.Open);
                Log.i("SoftSwitch","evaluation: Unpaired, Open");
            } else {
                activeConnection = null;
                currentError = gatewayConnection.error;
                // State and error are assigned directly here, without shifting previousState or
                // previousError.
                currentState = SamWebSocket.SamState.Close;
                Log.i("SoftSwitch","evaluation: Unpaired, Close");
            }
        }
        Log.i(TAG,"evaluateStatus: proxy " + proxyConnection.state.name());
        Log.i(TAG,"evaluateStatus: gateway " + gatewayConnection.state.name());

        notifyConnectionChange();
        // we hit a condition to fallback
        if ((proxyConnection.state == SamConnection.ConnectionState.Close) &&
                (gatewayConnection.state == SamConnection.ConnectionState.Close)) {
            enterFallback();
        }
    }

    private void setError(SamError error){
        previousError = currentError;
        currentError = error;
    }

    private void setState(SamWebSocket.SamState state){
        previousState = currentState;
        currentState = state;
    }

    /// setters 


    void setListener(SwitchListener aListener){
        listener= aListener;
    }

    public void setLanFallback(Boolean lanFallback) {
        this.lanFallback = lanFallback;
    }
    public void setFallbackPreferred(Boolean fallbackPreferred) {
        this.fallbackPreferred = fallbackPreferred;
    }

    public Boolean getLanFallback() {
        return lanFallback;
    }
    public Boolean getFallbackPreferred() {
        return fallbackPreferred;
    }
}
