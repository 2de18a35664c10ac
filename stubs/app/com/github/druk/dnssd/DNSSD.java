/*
 * Stands in for DNSSD of the com.github.druk.dnssd library (not served here): browse, resolve and
 * record query over multicast DNS, handed on to JmDNS (org.jmdns:jmdns). Written from MDNSHelper's
 * calls. Only the "local." domain is browsed, and a query answers A records (class IN) of hosts
 * that an earlier resolve found. Listeners are called on a background thread. JmDNS is bound to the
 * loopback interface, so no query leaves this machine.
 */
package com.github.druk.dnssd;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.jmdns.JmDNS;
import javax.jmdns.ServiceEvent;
import javax.jmdns.ServiceInfo;
import javax.jmdns.ServiceListener;

public abstract class DNSSD {
    private static final String DOMAIN = "local.";
    private static final int TYPE_A = 1;
    private static final int CLASS_IN = 1;
    private static final int HOST_TTL = 120;
    private static final long RESOLVE_TIMEOUT_MS = 6000;
    private static final int FAILED = -1;

    private static final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "dnssd");
        thread.setDaemon(true);
        return thread;
    });

    private JmDNS jmdns;
    private final Map<String, Inet4Address[]> hostAddresses = new ConcurrentHashMap<>();

    private JmDNS jmdns() throws IOException {
        if (jmdns == null) {
            jmdns = JmDNS.create(localAddress());
        }
        return jmdns;
    }

    // Loopback only: multicast DNS here never leaves this machine (a stand-in may answer on loopback).
    private static InetAddress localAddress() {
        return InetAddress.getLoopbackAddress();
    }

    public DNSSDService browse(String regType, BrowseListener listener) {
        Browse browse = new Browse(regType, listener);
        worker.execute(() -> {
            try {
                jmdns().addServiceListener(regType + DOMAIN, browse);
            } catch (IOException e) {
                listener.operationFailed(browse, FAILED);
            }
        });
        return browse;
    }

    public DNSSDService resolve(int flags, int ifIndex, String serviceName, String regType, String domain, ResolveListener listener) {
        // In this stub the returned handle's stop does nothing, so a resolve runs until it
        // finishes or times out; in the library, stop cancels the operation.
        DNSSDService service = () -> { };
        worker.execute(() -> {
            try {
                ServiceInfo info = jmdns().getServiceInfo(regType + domain, serviceName, RESOLVE_TIMEOUT_MS);
                if (info == null) {
                    listener.operationFailed(service, FAILED);
                    return;
                }
                hostAddresses.put(info.getServer(), info.getInet4Addresses());
                Map<String, String> txtRecord = new HashMap<>();
                for (Enumeration<String> names = info.getPropertyNames(); names.hasMoreElements(); ) {
                    String name = names.nextElement();
                    txtRecord.put(name, info.getPropertyString(name));
                }
                listener.serviceResolved(service, flags, ifIndex, info.getQualifiedName(), info.getServer(), info.getPort(), txtRecord);
            } catch (IOException e) {
                listener.operationFailed(service, FAILED);
            }
        });
        return service;
    }

    public DNSSDService queryRecord(int flags, int ifIndex, String fullName, int rrclass, int rrtype, QueryListener listener) {
        DNSSDService service = () -> { };
        worker.execute(() -> {
            Inet4Address[] addresses = hostAddresses.get(fullName);
            // Each address of the host is answered with a fixed TTL of 120 seconds, unlike the
            // library, which reports the record's own TTL.
            if (rrtype != TYPE_A || rrclass != CLASS_IN || addresses == null || addresses.length == 0) {
                listener.operationFailed(service, FAILED);
                return;
            }
            for (Inet4Address address : addresses) {
                listener.queryAnswered(service, flags, ifIndex, fullName, rrtype, rrclass, address.getAddress(), HOST_TTL);
            }
        });
        return service;
    }

    private class Browse implements DNSSDService, ServiceListener {
        private final String regType;
        private final BrowseListener listener;

        Browse(String regType, BrowseListener listener) {
            this.regType = regType;
            this.listener = listener;
        }

        @Override
        public void serviceAdded(ServiceEvent event) {
            // Flags and interface index are always 0 here, unlike the library, which passes on the
            // values the daemon reports.
            listener.serviceFound(this, 0, 0, event.getName(), regType, DOMAIN);
        }

        @Override
        public void serviceRemoved(ServiceEvent event) {
            listener.serviceLost(this, 0, 0, event.getName(), regType, DOMAIN);
        }

        @Override
        public void serviceResolved(ServiceEvent event) {
        }

        @Override
        public void stop() {
            worker.execute(() -> {
                if (jmdns != null) {
                    jmdns.removeServiceListener(regType + DOMAIN, this);
                }
            });
        }
    }
}
