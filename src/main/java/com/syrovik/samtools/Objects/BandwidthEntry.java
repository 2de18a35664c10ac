/*
 * Holds one MAC address with its download and upload figures, starting from an empty MAC and zero
 * traffic.
 */
package com.syrovik.samtools.Objects;

public class BandwidthEntry {
	public String mac;
	public Double download;
	public Double upload;

	public BandwidthEntry() {
		this.mac = "";
		this.upload = this.download = 0.0;
	}

	@Override
	public String toString() {
		return "mac: " + mac + " download: " + download + " upload: " + upload;
	}
}
