/*
 * Callback contract for WebSocket connection events: handshake outcome, ready-state changes,
 * received text, bytes and frames, send results, control frames and errors. Every method takes the
 * WebSocketConnection first and declares throws Exception, so implementations may throw checked
 * exceptions back to the caller. The interface has no default methods, so an implementation must
 * define every callback.
 */
package com.syrovik.samtools.transport;

import java.util.List;
import java.util.Map;

/**
 * Callbacks for websocket connection events.
 */
public interface WebSocketListener2 {

    /**
     * The three handshake callbacks (this one, handleHandshakeReply and handleHandshakeFailure)
     * also receive a Thread argument besides the Handshake.
     */
    public void handleHandshake(WebSocketConnection websocket, Handshake f, Thread currentThread) throws Exception;

    /**
     * The error callbacks each receive a HandshakeMessage together with whatever data was
     * involved: a frame, a fragment list, raw bytes, or nothing extra.
     */
    public void onException(WebSocketConnection websocket, HandshakeMessage t) throws Exception;

    public void onFrameError(WebSocketConnection websocket, HandshakeMessage ioe, CloseFrame frameIn) throws Exception;

    public void onFragmentsError(WebSocketConnection websocket, HandshakeMessage invalidData, List<CloseFrame> frameFragmentsIn) throws Exception;

    public void onBinaryError(WebSocketConnection websocket, HandshakeMessage invalidData, byte[] data) throws Exception;

    public void onFrame(WebSocketConnection websocket, CloseFrame curframe) throws Exception;

    /**
     * Receives two frames and a boolean flag.
     */
    public void mergeFrames(WebSocketConnection websocket, CloseFrame bufferedData, CloseFrame breakframe, boolean cont) throws Exception;

    /**
     * newState is one of CREATED, CONNECTING, OPEN, CLOSING or CLOSED.
     */
    public void onReadyStateChanged(WebSocketConnection websocket, ReadyState newState) throws Exception;

    public void onText(WebSocketConnection websocket, String msg) throws Exception;

    /**
     * Each header arrives as a String array together with a command string, unlike onHeaders,
     * which receives a map from name to value list.
     */
    public void onHeadersParsed(WebSocketConnection websocket, String command, List<String[]> headers) throws Exception;

    /**
     * Takes a plain Throwable rather than a HandshakeMessage, unlike the other error callbacks.
     */
    public void onFatalError(WebSocketConnection wsc, Throwable inputError) throws Exception;

    public void onHeaders(WebSocketConnection wsc, Map<String, List<String>> headers) throws Exception;

    public void onBytes(WebSocketConnection wsc, byte[] data) throws Exception;

    public void handleHandshakeReply(WebSocketConnection wsc, Handshake f, Thread currentThread) throws Exception;

    public void onSendError(WebSocketConnection webSocketConnection, HandshakeMessage ioe) throws Exception;

    /**
     * The sent callbacks for frames and bytes also carry a HandshakeMessage argument.
     */
    public void onFrameSent(WebSocketConnection webSocketConnection, HandshakeMessage invalidData, CloseFrame frameIn) throws Exception;

    public void onBinarySent(WebSocketConnection webSocketConnection, HandshakeMessage invalidData, byte[] data) throws Exception;

    /**
     * The ping, pong, close, open, message, continuation, idle and ping-sent callbacks each
     * receive a single CloseFrame.
     */
    public void onPing(WebSocketConnection wsc, CloseFrame duh) throws Exception;

    public void handleHandshakeFailure(WebSocketConnection wsc, Handshake f, Thread currentThread) throws Exception;

    public void onCloseError(WebSocketConnection webSocketConnection, HandshakeMessage ioe) throws Exception;

    public void onPong(WebSocketConnection wsc, CloseFrame aPongFrame) throws Exception;

    public void onClose(WebSocketConnection wsc, CloseFrame aCloseFrame) throws Exception;

    public void onOpen(WebSocketConnection wsc, CloseFrame aFrame) throws Exception;

    public void onMessage(WebSocketConnection wsc, CloseFrame aFrame) throws Exception;

    public void onContinuation(WebSocketConnection wsc, CloseFrame aFrame) throws Exception;

    public void onCloseFrame(WebSocketConnection wsc, CloseFrame aFrame) throws Exception;

    public void onIdle(WebSocketConnection wsc, CloseFrame aFrame) throws Exception;

    public void onPingSent(WebSocketConnection wsc, CloseFrame aFrame) throws Exception;

}
