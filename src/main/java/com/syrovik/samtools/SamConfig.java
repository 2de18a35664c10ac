package com.syrovik.samtools;

/**
 * SDK switches.
 */
public class SamConfig {
    /**
     * While true, the LAN gateway's certificate signature is checked against the embedded keys.
     */
    public static boolean signatureCheckEnabled = true;
}
