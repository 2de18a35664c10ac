package com.syrovik.samtools.transport;

/**
 * Exposes an object's content as a byte array.
 */
public interface Payload {
    public byte[] getBytes();
}
