/*
 * Stands in for ResolveListener of the com.github.druk.dnssd library (not served here): a service's
 * host, port and TXT record. Written from MDNSHelper's calls.
 */
package com.github.druk.dnssd;

import java.util.Map;

public interface ResolveListener {
    void serviceResolved(DNSSDService resolver, int flags, int ifIndex, String fullName, String hostName, int port, Map<String, String> txtRecord);

    void operationFailed(DNSSDService service, int errorCode);
}
