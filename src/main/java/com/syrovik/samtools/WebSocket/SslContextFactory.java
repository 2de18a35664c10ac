package com.syrovik.samtools.WebSocket;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Provider;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class SslContextFactory {

  /** Don't allow instantiation. */
  private SslContextFactory() {
  }

  /**
   * Gets an SSL Context that trusts all.
   *
   * @param protocol the protocol identifying the algorithm.
   * @return an SSL Context which trusts all.
   */
  public static SSLContext getSslContext(String protocol) throws NoSuchAlgorithmException {
    SSLContext ctx = SSLContext.getInstance(protocol);
    return initTrustAll(ctx);
  }

  /**
   * Gets an SSL Context that trusts all.
   *
   * @param provider the algorithm provider.
   * @return an SSL Context which trusts all.
   */
  public static SSLContext getSslContext(String protocol, Provider provider)
      throws NoSuchAlgorithmException {
    SSLContext ctx = SSLContext.getInstance(protocol, provider);
    return initTrustAll(ctx);
  }

  /**
   * Gets an SSL Context that trusts all.
   *
   * @param providerName the name of the algorithm provider.
   * @return an SSL Context which trusts all.
   */
  public static SSLContext getSslContext(String protocol, String providerName)
      throws NoSuchAlgorithmException, NoSuchProviderException {
    SSLContext ctx = SSLContext.getInstance(protocol, providerName);
    return initTrustAll(ctx);
  }

  private static SSLContext initTrustAll(SSLContext ctx) {
    try {
      ctx.init(null, new TrustManager[]{new TrustAllManager()}, null);
      return ctx;
    } catch (KeyManagementException e) {
      throw new RuntimeException("Failed to initialize an SSLContext.", e);
    }
  }

  private static class TrustAllManager implements X509TrustManager {

    @Override
    public void checkClientTrusted(X509Certificate[] certificate, String arg1) {

    }

    @Override
    public void checkServerTrusted(X509Certificate[] certificate, String arg1) {

    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
      return null;
    }
  }
}
