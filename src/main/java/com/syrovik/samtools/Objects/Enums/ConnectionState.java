/*
 * Pairs each connection state with a boolean flag and maps a flag back to its state.
 */
package com.syrovik.samtools.Objects.Enums;

public enum ConnectionState {
    CONNECTED(true),
    DISCONNECTED(false);

    private boolean connected;

    ConnectionState(boolean connected) {
        this.connected = connected;
    }

    /**
     * Scans the constants for a matching flag. True and false each have a constant, so the
     * trailing CONNECTED return is never reached.
     */
    public static ConnectionState fromConnected(boolean connected) {
        for (ConnectionState state : values()) {
            if(state.connected == connected) {
                return state;
            }
        }
        return ConnectionState.CONNECTED;
    }

    public boolean getConnected() {
        return connected;
    }
}
