/*
 * Stands in for QueryListener of the com.github.druk.dnssd library (not served here): one answered
 * DNS record, its data as raw bytes. Written from MDNSHelper's calls.
 */
package com.github.druk.dnssd;

public interface QueryListener {
    void queryAnswered(DNSSDService query, int flags, int ifIndex, String fullName, int rrtype, int rrclass, byte[] rdata, int ttl);

    void operationFailed(DNSSDService service, int errorCode);
}
