package com.syrovik.samtools.transport;

/**
 * Abstract base declaring byte-array encode and decode steps for subclasses to implement; the
 * constructors only pass their argument to the superclass.
 */
abstract class Codec extends ProtocolException {

    public Codec(String messageIn) {
        super(messageIn);
    }

    public Codec(ProtocolException e) {
        super(e);
    }

    protected abstract byte[] encode(byte[] bytesIn) throws HandshakeMessage;

    protected abstract byte[] decode(byte[] frameBytesIn) throws HandshakeMessage;

}
