/*
 * Stands in for DNSSDService of the com.github.druk.dnssd library (not served here): the handle of
 * a running DNS-SD operation. Written from MDNSHelper's calls.
 */
package com.github.druk.dnssd;

public interface DNSSDService {
    void stop();
}
