/*
 * Derives the app's endpoints from a base host string: the proxied WebSocket URL, the log
 * endpoint, the static language files URL and the pinned certificate file. The single eager
 * instance configures itself in its constructor from BaseUrlStore and registers an observer that
 * reruns configure() when a new base URL arrives without error. Getters throw
 * IllegalStateException if their value is still null. The local WebSocket URL is computed on every
 * call from the Wi-Fi DHCP gateway.
 */
package com.syrovik.samtools;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.text.format.Formatter;

import com.syrovik.samtools.Misc.NetworkUtils;
import com.syrovik.samtools.Misc.SamLogger;
import com.syrovik.samtools.Objects.SamError;
import com.syrovik.samtools.cache.ServiceContainer;
import com.syrovik.samtools.environment.ServerEnvironments;
import com.syrovik.samtools.auth.AuthVersionProvider;
import com.syrovik.samtools.config.BaseUrlStore;

import java.security.cert.Certificate;

import timber.log.Timber;

public class UrlManager {
    private static final String TAG = "UrlManager";

    /**
     * configureLogUrl chooses between these two endpoints based on the base host.
     */
    private static final String LOG_URL_PROD= "https://logproxy.vendor.example/mobile_logs";
    private static final String LOG_URL_REGIONAL= "https://logproxy.prod.operator.vendor.example/mobile_logs";

    private static final String REGIONAL_DOMAIN= "operator.example";
    private static final String VENDOR_DOMAIN= "vendor.";

    /**
     * Returned by getLocalWsUrl when the DHCP gateway is unknown.
     */
    private static final String LOCAL_WS_URL_FALLBACK="wss://10.0.0.138:5500";

    /**
     * The formats join prefix, host and suffix with no separator, so srcUrl must bring its own
     * leading dot.
     */
    private static class UrlFormatter {
        private static final String HTTPS_FORMAT="https://%s%s%s";
        private static final String WSS_FORMAT="wss://%s%s%s";

        private static final String VERSION_FORMAT="/%s/";

        public static String buildHttpsUrl(String prefix, String srcUrl, String urlSuffix) {
            return String.format(HTTPS_FORMAT, prefix, srcUrl, urlSuffix);
        }

        public static String buildWssUrl(String prefix, String srcUrl, String urlSuffix) {
            return String.format(WSS_FORMAT, prefix, srcUrl, urlSuffix);
        }

        /**
         * Wraps a version in slashes, for example "v3" becomes "/v3/", and logs the result.
         */
        public static String formatVersionPath(String version) {
            String formatted = String.format(VERSION_FORMAT, version);
            SamLogger.logInfo(TAG, "formatVersion: " + formatted);
            return formatted;
        }
    }

    private static final UrlManager INSTANCE = new UrlManager();

    private final CertificateLoader certificateLoader = new CertificateLoader();
    private String wsUrl;
    /**
     * Set once in the constructor from two version strings according to AUTH_MODE; later base-URL
     * changes do not touch it.
     */
    private final String apiVersionPath;
    private String languageUrl;
    private String logUrl;

    private UrlManager() {
        apiVersionPath = new AuthVersionProvider("v3", "v1.2", AppConfig.AUTH_MODE).getVersion();
        BaseUrlStore baseUrlStore = ServiceContainer.INSTANCE.createRouterInfoRepository();
        // The observer is added before the initial configure(); updates that report an error are
        // ignored and keep the previous URLs.
        baseUrlStore.addObserver((url, error) -> {
            if (error.equals(SamError.none())) {
                configure(url);
            }
        });
        configure(baseUrlStore.getBaseUrl());

    }

    /**
     * Recomputes all four values from one base host; srcUrl must be non-null because
     * configureLogUrl lowercases it.
     */
    private void configure(String srcUrl) {
        Timber.tag(TAG).d("configure() called with: baseUrl = [" + srcUrl + "]");
        configureWsUrl(srcUrl);
        configureLogUrl(srcUrl);
        configureLanguageUrl(srcUrl);
        certificateLoader.configure(srcUrl);
    }

    private void configureLanguageUrl(String srcUrl) {

        languageUrl = ServerEnvironments.Companion.getStaticFilesUrl(srcUrl);

        Timber.tag(TAG).i("configureLanguageURL = [" + this.languageUrl + "] for FLAVOR : " + AppConfig.FLAVOR);
    }

    private void configureLogUrl(String srcUrl) {
        // Matching is case-insensitive and on a substring, so any host containing the regional
        // domain selects the regional log endpoint.
        if (srcUrl.toLowerCase().contains(REGIONAL_DOMAIN)) {
            logUrl= LOG_URL_REGIONAL;
        } else {
            logUrl= LOG_URL_PROD;
        }
    }

    public String getLogUrl() {
        return requireConfigured(logUrl);
    }

    /**
     * Shared null check behind the URL getters and the certificate loader.
     */
    private static String requireConfigured(String value) {
        if (value != null) {
            return value;
        } else {
            throw new IllegalStateException("Cannot get url before it was configured. Make sure that you call configure before trying to get the url");
        }
    }

    private void configureWsUrl(String srcUrl) {
        wsUrl = UrlFormatter.buildWssUrl("wsproxy", srcUrl, "/proxy/app");

    }

    public String getLanguageUrl() {
        return requireConfigured(languageUrl);
    }

    public String getLocalWsUrl(){
        String ipAddress = Formatter.formatIpAddress(((WifiManager) ServiceContainer.INSTANCE.provideContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getDhcpInfo().gateway);
        if (ipAddress == null || "0.0.0.0".equals(ipAddress)) {
            return LOCAL_WS_URL_FALLBACK;
        }

        return "wss://"+ ipAddress + ":5500";
    }

    public String getWsUrl() {
        return requireConfigured(wsUrl);
    }

    public static UrlManager getInstance() {
        return INSTANCE;
    }

    public static class CertificateLoader {
        private String certFileName;

        /**
         * Case-insensitive substring match on the vendor domain chooses which pinned certificate
         * resource to use.
         */
        private void selectCertFile(String srcUrl) {
            certFileName = srcUrl.toLowerCase().contains(VENDOR_DOMAIN) ?
                    "amazon_securing_sam.crt" : "tln_root_ca_pinned.crt";
        }

        public void configure(String srcUrl) {
            selectCertFile(srcUrl);
        }

        /**
         * Throws IllegalStateException until configure() has selected a file; UrlManager does this
         * in its constructor, but a separately created loader must call it first.
         */
        public Certificate loadCertificate() {
            return NetworkUtils.loadResourceCertificate(requireConfigured(certFileName));
        }
    }

    public CertificateLoader getCertificateLoader() {
        return certificateLoader;
    }
}
