/*
 * Stands in for DNSSDBindable of the com.github.druk.dnssd library (not served here): the DNSSD an
 * Android app creates from its Context. Written from MDNSHelper's calls; the work is done by
 * DNSSD over JmDNS.
 */
package com.github.druk.dnssd;

import android.content.Context;

public class DNSSDBindable extends DNSSD {

    public DNSSDBindable(Context context) {
        super();
    }
}
