package com.syrovik.samtools;

/**
 * SDK switches.
 */
public class SamConfig {
    /**
     * While true, the LAN gateway's certificate signature is checked against the embedded keys.
     * On by default; only a run against a stand-in router sets -Dsamtools.signatureCheck=false.
     */
    public static boolean signatureCheckEnabled = !"false".equals(System.getProperty("samtools.signatureCheck"));
}
