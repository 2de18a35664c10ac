/*
 * Pairs a Device with an int index in two public, mutable fields.
 */
package com.syrovik.samtools.Objects;

public class DeviceRecord {
    public Device device;
    public int index;
}
