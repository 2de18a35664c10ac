/*
 * Runs the login and health cycle of one server connection on top of a SocketManager and reports
 * its state to listeners. When the socket reports a certificate, the state becomes Open and
 * login() sends the stored credentials. handleLoginResult maps the answer to a state and starts a
 * 30 s version timer, and each successful version reply restarts it, so the session is polled for
 * as long as it lasts. Closes and errors set Close and start a 2 s reconnect timer. Listeners hear
 * about a change only when the state or error differs from what was last delivered, and connect()
 * is ignored while the running flag is set.
 */
package com.syrovik.samtools.WebSocket;

import android.os.CountDownTimer;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.syrovik.samtools.Misc.AppPreferences;
import com.syrovik.samtools.Objects.Credentials;
import com.syrovik.samtools.Objects.Enums.LoginResult;
import com.syrovik.samtools.Objects.SamError;
import com.syrovik.samtools.UrlManager;
import com.syrovik.samtools.WebSocket.ids.RandomIdGenerator;
import com.syrovik.samtools.WebSocket.messages.SocketRequest;
import com.syrovik.samtools.WebSocket.model.LoginRequester;
import com.syrovik.samtools.WebSocket.model.PendingRequest;
import com.syrovik.samtools.WebSocket.model.request.RpcRequest;
import com.syrovik.samtools.WebSocket.model.request.LoginRequestBody;
import com.syrovik.samtools.WebSocket.rpc.settings.Version;

import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;

import timber.log.Timber;

public class SamConnection implements SocketManager.SocketListener {

     private static final String TAG = "g";
     Credentials credentials;
     /**
      * state and error are the current values, and previousState and previousError hold what the
      * last notification delivered. setState and setError also shift the old current value into
      * them, so notifyStateChange compares against whichever was written last.
      */
     ConnectionState state;
     ConnectionState previousState = null;
     SamError error;
     SamError previousError;
     SocketManager socket;
     /**
      * Copy-on-write set: duplicate listeners are ignored, and the notify loop iterates a
      * snapshot, so a listener may remove itself inside onStateChange, as the one-shot listener in
      * SoftSwitch does.
      */
     private final Set<StateChangeListener> listeners;
    // LAN mode
    private boolean isGateway;
    /**
     * Set by connect() and cleared by disconnect(), by any close and by no-connection errors;
     * while it is set, connect() does nothing.
     */
    private boolean running;
    private CountDownTimer reconnectTimer;
    private CountDownTimer versionTimer;
    private StateListener loginListener;
    private final LoginRequester requestDispatcher;


    public enum ConnectionState {
        Close,
        Open,
        WrongPwd,
        WrongSamID,
        Authenticated
    }

    public interface StateChangeListener {
        void onStateChange(ConnectionState state, SamError error);
    }

    public interface StateListener {
        void onState(ConnectionState state);
    }

    public Certificate getCertificate(){
         return socket.serverCertificate;
    }

    //region Timers and Login

    private void restartVersionTimer()
    {
        // Cancelling first means only one countdown runs, and it restarts from its full 30 s.
        versionTimer.cancel();
        versionTimer.start();
    }

    private void notifyStateChange() {
        Log.i(TAG, "fireEventIfNeeded: old state: "+previousState.name()+" new state " + state.name() +" is gateway? "+isGateway);

        // Fires only on a real change: for example, two errors in a row with the same state and an
        // equal SamError produce a single callback.
        if (state != previousState || !error.equals(previousError)) {
            notifyStateChangeCallback();
        }
    }
    private void notifyStateChangeCallback() {
        for (SamConnection.StateChangeListener listener:listeners) {
            listener.onStateChange(state, error);
        }
        // Recording what was delivered here makes the next notifyStateChange compare against the
        // last notification.
        previousState = state;
        previousError = error;
    }

    private void restartReconnectTimer()
    {
        reconnectTimer.cancel();
        reconnectTimer.start();
    }

    private void createTimers()
    {
        long RECONNECT_MS = 2000;
        reconnectTimer = new CountDownTimer(RECONNECT_MS, RECONNECT_MS) {
            @Override
            public void onTick(long millisUntilFinished) { }

            @Override
            public void onFinish() {
                // After 2 s in gateway mode, the socket is pointed back at the local ws URL, and
                // if credentials are set the timer stops there without reconnecting; in every
                // other case the socket reconnects.
                boolean logged = credentials != null;
                if (isGateway){
                    socket.configure(UrlManager.getInstance().getLocalWsUrl(), isGateway);
                    if (logged)
                        return;
                }

                socket.connect();
            }
        };
        // A single 30 s countdown that repeats only because a successful version reply restarts
        // it.
        versionTimer = new CountDownTimer(30000, 30000) {
            @Override
            public void onTick(long millisUntilFinished) { }

            @Override
            public void onFinish() {
                checkVersion();
            }
        };
    }

    void login() {
        if (credentials == null) return;

        // A stored empty token is sent as null rather than as an empty string.
        String auth_token = AppPreferences.instance.getStringOrEmpty("KEY_AUTHORIZATION_TOKEN");
        auth_token = auth_token.isEmpty() ? null : auth_token;

        LoginRequestBody.Param loginObject = new LoginRequestBody.Param(credentials.samID, credentials.samPwd, auth_token);

        requestDispatcher.requestLogin(this, loginObject, (result, error) ->
        {
            // A timed-out login is not handled as a result: the state is left unchanged and the
            // reconnect timer fires after 2 s.
            if (error.equals(SamError.timeout()))
                restartReconnectTimer();
            else
                handleLoginResult(result);
        });

    }
    //endregion


    //region Public section

    void setCredentials(Credentials creds) {
        // Open with credentials already set means onCertificate logged in on this socket: a second
        // app_login under the same id 101 would take the first one's answer, and the first one's
        // time-out would then reconnect the socket, losing the requests in flight on it.
        boolean loggingIn = credentials != null;
        credentials = creds;
        // With no open socket nothing is sent now; onCertificate calls login() once the socket
        // opens.
        if (state == ConnectionState.Open && !loggingIn) {
            login();
        }
    }

    public void removeStateListener(SamConnection.StateChangeListener listener)
    {
        listeners.remove(listener);
    }

    public void disconnect() {
        // Timers are cancelled even when not running, so a pending reconnect or version check
        // cannot fire after this.
        reconnectTimer.cancel();
        versionTimer.cancel();
        if (!running) return;
        running = false;

        // The listener is detached before disconnecting, so any callback raised by this close does
        // not reach onConnectionState and start the reconnect timer.
        socket.setListener((SocketManager.SocketListener)null);
        socket.disconnect();
        // State and both previous values are reset together, so the reset sends no notification
        // and a later Close is not reported as a change.
        state = previousState = ConnectionState.Close;
        error = SamError.none();
        previousError = SamError.none();
    }

    public void addStateListener(SamConnection.StateChangeListener listener)
    {
        listeners.add(listener);
    }

    public void registerRequest(PendingRequest<?> request){
        // Nothing is stored while the socket's handler map is null.
        if (socket.responseHandlers !=null)
            socket.responseHandlers.put(request.getId(),request);
    }

    public void connect(boolean togateway)
    {
        if (running)
            return;

        running = true;
        socket.setListener(this);

        isGateway = togateway;

        // The pinned certificate comes from the credentials; without credentials none is set here.
        if (credentials !=null){
            socket.setCertificate(credentials.cert);
        }

        // Only gateway mode sets the URL here; otherwise the socket's existing configuration is
        // used.
        if (togateway) {
            String ws = UrlManager.getInstance().getLocalWsUrl();
            socket.configure(ws, togateway);
        }

        socket.connect();
    }

    public void registerEventHandler(SocketRequest<?> request) {
        if (socket.eventHandlers!=null)
            socket.eventHandlers.put(request.getId(),request);
    }

    public void unregisterEventHandler(SocketRequest<?> request){
        if (socket.eventHandlers!=null)
            socket.eventHandlers.remove(request.getId());
    }

    public Executor getExecutor(){
        return socket.client.executor;
    }

    public void sendMessage(String message)
    {
        socket.send(message);
    }

    public void unregisterRequest(PendingRequest<?> request) {
        if (socket.responseHandlers !=null)
            socket.responseHandlers.remove(request.getId());
    }
    //endregion

    //region WebSocket responses
    private void checkVersion()
    {
        new RandomIdGenerator();

        // Version RPC with no params, sent under request id 103.
        RpcRequest theRequest = new RpcRequest("version", new ArrayList<>(), 100 + 3);

        PendingRequest<Version> request = new PendingRequest<>(this, theRequest, TypeToken.get(Version.class),
                (version, error) -> {
                    // Any non-null Version counts as Authenticated, and a null reply means Close.
                    ConnectionState nextState = version != null ? ConnectionState.Authenticated : ConnectionState.Close;

                    switch (nextState) {
                        case Authenticated:
                            // Restarts the 30 s poll; setState is skipped when the state is
                            // already Authenticated, and this branch never notifies listeners.
                            restartVersionTimer();
                            if (!state.equals(nextState))
                                setState(nextState);
                            break;
                        case Close:
                            if (!isGateway)
                                Timber.i("evaluate onGetLoginState: " + ConnectionState.Open.name());
                            // On failure the state goes to Close, listeners hear it, and login is
                            // retried on the same socket; the version timer is not restarted here,
                            // but handleLoginResult restarts it after the login answer.
                            setState(ConnectionState.Close);
                            notifyStateChange();
                            login();
                            break;
                    }

                    // loginListener hears every version outcome, not only changes.
                    if (loginListener != null) loginListener.onState(nextState);
                }
        );
        request.send();
    }

    private void setState(ConnectionState newState)
    {
        previousState = state;
        state = newState;
    }

    private void handleLoginResult(LoginResult result){
        if (!isGateway)
            Log.i(TAG, " evaluate onLogin: " + (result != null ? result.name() : "null"));

        // A null result, or any LoginResult outside these three, leaves the state as it was, yet
        // listeners are still checked and the version poll still starts, so the next version reply
        // decides the state.
        if (result !=null){
            switch(result)
            {
                case Success:
                    setState(ConnectionState.Authenticated);
                    break;
                case WrongSamID:
                    setState(ConnectionState.WrongSamID);
                    break;
                case WrongPassword:
                    setState(ConnectionState.WrongPwd);
                    break;
            }
        }

        notifyStateChange();
        restartVersionTimer();
    }
    //endregion

    //region Web socket callback
    @Override
    public void onCertificate(Certificate certificate)
    {
        if (!isGateway)
            Log.i(TAG, "evaluate onOpen: " + ConnectionState.Open.name());

        setState(ConnectionState.Open);
        // An exception thrown while notifying is logged and dropped, so login() still runs on the
        // open socket.
        try {
             notifyStateChange();
        }
        catch (Exception ex){
            Log.i(TAG, "evaluate exception in onOpen: " + ex.getMessage());
        }

        login();
    }

    @Override
    public void onConnectionState(boolean open) {
        // Any close clears running, so connect() works again, and a reconnect is scheduled in 2 s.
        running = false;
        setState(ConnectionState.Close);
        notifyStateChange();
        restartReconnectTimer();
    }

    @Override
    public void onError(SamError theError) {

        // Only no-connection errors clear running; for other errors it stays set and connect()
        // keeps ignoring calls while the reconnect timer handles recovery.
        if (theError.equals(SamError.NoLanConnection()) ||
                theError.equals(SamError.noConnection())) {
            running = false;
        }
        setState(ConnectionState.Close);
        // Storing the error means a new error is reported even when the state was already Close.
        setError(theError);
        notifyStateChange();
        restartReconnectTimer();
    }

    //endregion

    private void setError(SamError error) {
        previousError = this.error;
        this.error = error;
    }

    public void setLoginListener(StateListener listener){
        loginListener = listener;
    }

    SamConnection(SocketManager aSocket){
         state = ConnectionState.Close;
         previousState = null;
         error = SamError.none();
         previousError = SamError.none();
         listeners = new CopyOnWriteArraySet<>();
         isGateway = false;
         running = false;
         reconnectTimer = null;
         versionTimer = null;
         loginListener = null;
        socket = aSocket;
        requestDispatcher = new LoginRequester();

        // Timers are created last; both restart methods need them to be non-null.
        createTimers();
    }
}
