/*
 * Empty class with a public no-argument constructor; it holds no state.
 */
package com.syrovik.samtools.agent;

public class Marker {

    public Marker() {
    }

}
