/*
 * Public mutable holder of a connection flag and public IP.
 */
package com.syrovik.samtools.Objects;

public class Router{
	public boolean isConnected;
	public String publicIP;
}
