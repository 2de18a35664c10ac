package com.syrovik.samtools.transport;

import java.util.List;
import java.util.Map;

/**
 * Handshake reply carrying an HTTP status, a header map and an optional body. The fields are final
 * and hold the references passed in, as given.
 */
public class HandshakeResponse extends HandshakeMessage {

    private static final long serialVersionUID = 1L;
    private final HttpStatus status;

    private final Map<String, List<String>> headers;

    private final byte[] body;

    HandshakeResponse (Draft draftIn, String msgIn, HttpStatus statusIn, Map<String, List<String>> headersIn) {
        // Delegates with a null body, so getBody returns null for replies built this way.
        this (draftIn, msgIn, statusIn, headersIn, null);
    }

    HandshakeResponse (Draft draftIn, String msgIn, HttpStatus statusIn, Map<String, List<String>> headersIn, byte[] bytesIn) {
        super(draftIn, msgIn);
        this.status = statusIn;
        this.headers = headersIn;
        this.body = bytesIn;
    }

    public byte[] getBody() {
        return body;
    }

    public Map<String, List<String>> getHeaders() {
        return headers;
    }

    public HttpStatus getStatus() {
        return status;
    }

}
