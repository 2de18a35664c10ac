/*
 * Finds the master node on the local network with DNS-SD and points the API client at it.
 * startScan browses for "_http._tcp." services and resolves each one it finds. The first resolved
 * service whose TXT record has role "master" triggers an A-record query for its host name, and
 * browsing stops. The address in the query answer becomes the API base through
 * ApiClient.changeApiBaseUrl, ApiManager is re-initialized, and the callback fires once and is
 * then cleared. The listeners are created once in the constructor and reused across scans.
 */
package com.nornetia.heightssdk.network;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.github.druk.dnssd.BrowseListener;
import com.github.druk.dnssd.DNSSD;
import com.github.druk.dnssd.DNSSDBindable;
import com.github.druk.dnssd.DNSSDService;
import com.github.druk.dnssd.QueryListener;
import com.github.druk.dnssd.ResolveListener;
import com.nornetia.heightssdk.Interface.MDNSSDKCallback;

import java.net.InetAddress;
import java.util.Map;

public class MDNSHelper {
    private DNSSDService browseService;
    private ResolveListener resolveListener;
    private QueryListener queryListener;
    private DNSSD mDNSSD;
    public static final String SERVICE_TYPE = "_http._tcp.";
    private Context mContext;
    /**
     * Set by startScan and cleared by stopScan, which runs when a master is resolved or its
     * address is answered.
     */
    private Boolean mIsScanning = false;

    /**
     * Held only until the first address is applied, then set to null so it is notified at most
     * once per startScan.
     */
    private MDNSSDKCallback mListener;
    public MDNSHelper(Context context) {
        mContext = context;
        mDNSSD = new DNSSDBindable(mContext);

        resolveListener = new ResolveListener() {
            @Override
            public void serviceResolved(DNSSDService dnssdService, int flags, int ifIndex, String fullName, String hostName, int port, Map<String, String> txtRecord) {
                Log.d("", "");
                // Each resolve operation is stopped after its first result, so every service
                // yields a single callback.
                dnssdService.stop();
                try {
                    // A missing "role" key makes get return null, and the resulting exception is
                    // swallowed, so such services are skipped. The comparison ignores case, so
                    // "MASTER" also matches.
                    if (txtRecord.get("role").equalsIgnoreCase("master")) {
                        resolveQueryService(ifIndex, hostName);
                        // Stops browsing so no further services are found and resolved.
                        stopScan();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void operationFailed(DNSSDService dnssdService, int errorCode) {
                Log.d("", "");
            }
        };

        queryListener = new QueryListener() {
            @Override
            public void queryAnswered(DNSSDService dnssdService, int flags, int ifIndex, String fullName, int rrtype, int rrclass, byte[] bytes, int ttl) {
                Log.d("", "");
                dnssdService.stop();
                // The URL change and re-initialization are moved off the DNS-SD callback thread
                // onto AsyncTask's serial executor.
                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            InetAddress mInetAddress = InetAddress.getByAddress(bytes);
                            String mAddress = mInetAddress.getHostAddress();
                            Log.d("################", mAddress);
                            ApiClient.changeApiBaseUrl(mAddress);
                            ApiManager.getInstance().init(mContext);
                            if (mListener != null) {
                                mListener.resolvedMDNS();
                                mListener = null;
                            }
                            stopScan();
                        } catch (Exception e) {
                            Log.d("################", "********");
                        }
                    }
                });
            }

            @Override
            public void operationFailed(DNSSDService dnssdService, int errorCode) {
                Log.d("", "");
            }
        };
    }

    /**
     * The listener is stored before browsing starts, so it is in place before any answer can
     * arrive. If browse throws, the error is logged and mIsScanning stays true.
     */
    public void startScan(MDNSSDKCallback listener) {
        mIsScanning = true;
        mListener = listener;
        try {
            browseService = mDNSSD.browse(SERVICE_TYPE, new BrowseListener() {
                @Override
                public void serviceFound(DNSSDService dnssdService, int flags, int ifIndex, final String serviceName, String regType, String domain) {
                    Log.d("MDNS1", serviceName);
                    resolveService(flags, ifIndex, serviceName, regType, domain);
                }

                @Override
                public void serviceLost(DNSSDService dnssdService, int flags, int ifIndex, String serviceName, String regType, String domain) {
                    Log.d("", "");
                }

                @Override
                public void operationFailed(DNSSDService dnssdService, int errorCode) {
                    Log.d("", "");
                }
            });
        } catch (Exception e) {
            Log.d("", "");
        }
    }

    private void stopScan() {
        mIsScanning = false;
        if (browseService != null) {
            browseService.stop();
            browseService = null;
        }
    }

    public Boolean isScanning() {
        return mIsScanning;
    }

    /**
     * Failures are swallowed, so a service that cannot be resolved is simply ignored.
     */
    private void resolveService(int flags, int ifIndex, String serviceName, String regType, String domain) {
        try {
            mDNSSD.resolve(flags, ifIndex, serviceName, regType, domain, resolveListener);
        } catch (Exception e) {
        }
    }

    private void resolveQueryService(int ifIndex, String hostName) {
        // DNS record class IN and record type A are both 1
        int flags = 0, rrclass = 1, rrtype = 1;
        try {
            mDNSSD.queryRecord(flags, ifIndex, hostName, rrclass, rrtype, queryListener);
        } catch (Exception e) {
        }
    }
}
