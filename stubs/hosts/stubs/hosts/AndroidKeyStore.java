/*
 * Stand-in for the phone's AndroidKeyStore (the device's part, which Robolectric lacks): a JCA
 * provider named "AndroidKeyStore" whose KeyStore keeps its entries in memory for the life of the
 * JVM, as the device keeps them across app starts. samtools stores the router certificate from
 * pairing in it ("samcert") and pins the LAN socket to it. Registered before the first test by
 * {@link AtStart} (surefire's run listener, pom), so before Robolectric makes the app, as a phone
 * has it from boot; StandIns.start() registers it where no listener ran.
 */
package stubs.hosts;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.Security;
import java.security.cert.Certificate;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

public final class AndroidKeyStore extends Provider {
    private static KeyStore store;

    private AndroidKeyStore() {
        super("AndroidKeyStore", "1.0", "in-memory stand-in for the phone's AndroidKeyStore");
        putService(new Service(this, "KeyStore", "AndroidKeyStore", Spi.class.getName(), null, (Map<String, String>) null) {
            @Override
            public Object newInstance(Object param) {
                return new Spi();
            }
        });
    }

    /** Adds the provider once per JVM (the listener's copy of this class and Robolectric's share it). */
    public static synchronized void install() throws Exception {
        if (Security.getProvider("AndroidKeyStore") != null) return;
        store = KeyStore.getInstance("PKCS12");
        store.load(null, null);
        Security.addProvider(new AndroidKeyStore());
    }

    /** Installs the provider when the test run starts. */
    public static final class AtStart extends RunListener {
        @Override
        public void testRunStarted(Description description) throws Exception {
            install();
        }
    }

    /** One store behind every KeyStore.getInstance("AndroidKeyStore"); load(null) keeps it. */
    static final class Spi extends KeyStoreSpi {
        @Override public Key engineGetKey(String alias, char[] password) {
            try { return store.getKey(alias, password); } catch (Exception e) { return null; }
        }
        @Override public Certificate[] engineGetCertificateChain(String alias) { return call(() -> store.getCertificateChain(alias)); }
        @Override public Certificate engineGetCertificate(String alias) { return call(() -> store.getCertificate(alias)); }
        @Override public Date engineGetCreationDate(String alias) { return call(() -> store.getCreationDate(alias)); }
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) throws KeyStoreException {
            store.setKeyEntry(alias, key, password, chain);
        }
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) throws KeyStoreException {
            store.setKeyEntry(alias, key, chain);
        }
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) throws KeyStoreException {
            store.setCertificateEntry(alias, cert);
        }
        @Override public void engineDeleteEntry(String alias) throws KeyStoreException { store.deleteEntry(alias); }
        @Override public Enumeration<String> engineAliases() { return call(store::aliases); }
        @Override public boolean engineContainsAlias(String alias) { return call(() -> store.containsAlias(alias)); }
        @Override public int engineSize() { return call(store::size); }
        @Override public boolean engineIsKeyEntry(String alias) { return call(() -> store.isKeyEntry(alias)); }
        @Override public boolean engineIsCertificateEntry(String alias) { return call(() -> store.isCertificateEntry(alias)); }
        @Override public String engineGetCertificateAlias(Certificate cert) { return call(() -> store.getCertificateAlias(cert)); }
        @Override public void engineStore(OutputStream stream, char[] password) { }
        @Override public void engineLoad(InputStream stream, char[] password) { }

        private interface Read<T> { T get() throws KeyStoreException; }

        private static <T> T call(Read<T> read) {
            try {
                return read.get();
            } catch (KeyStoreException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
