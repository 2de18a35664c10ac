/*
 * Stands in for BrowseListener of the com.github.druk.dnssd library (not served here): services of
 * a type appearing and going. Written from MDNSHelper's calls.
 */
package com.github.druk.dnssd;

public interface BrowseListener {
    void serviceFound(DNSSDService browser, int flags, int ifIndex, String serviceName, String regType, String domain);

    void serviceLost(DNSSDService browser, int flags, int ifIndex, String serviceName, String regType, String domain);

    void operationFailed(DNSSDService service, int errorCode);
}
