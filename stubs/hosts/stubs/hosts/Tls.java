/*
 * Stand-in for the servers' TLS identity: every stand-in host (router agent, router cloud,
 * operator API, parental-control API) serves one certificate issued at start-up by the stand-in
 * CA of stubs/hosts/certs, for the host names and loopback addresses they answer.
 */
package stubs.hosts;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import javax.net.ssl.SSLContext;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

public final class Tls {
    private static HeldCertificate ca;
    private static HeldCertificate server;

    private Tls() {}

    /** The stubs/hosts folder; tests and the start command run from the project folder. */
    static File hostsDir() {
        return new File(System.getProperty("stubs.hosts.dir", "stubs/hosts"));
    }

    static synchronized HeldCertificate ca() throws IOException {
        if (ca == null) {
            File certs = new File(hostsDir(), "certs");
            String pem = read(new File(certs, "stand-in-ca.crt")) + read(new File(certs, "stand-in-ca.key"));
            ca = HeldCertificate.decode(pem);
        }
        return ca;
    }

    /** The server certificate, made once per JVM for every name in the hosts file. */
    public static synchronized HeldCertificate server() throws IOException {
        if (server == null) {
            HeldCertificate.Builder b = new HeldCertificate.Builder()
                    .commonName("stand-in hosts")
                    .duration(365, TimeUnit.DAYS)
                    .rsa2048()
                    .signedBy(ca());
            String hosts = System.getProperty("jdk.net.hosts.file", new File(hostsDir(), "hosts").getPath());
            for (String line : read(new File(hosts)).split("\n")) {
                String[] parts = line.trim().split("\\s+");
                if (parts.length < 2 || parts[0].startsWith("#")) continue;
                for (String name : parts) b.addSubjectAlternativeName(name);
            }
            server = b.build();
        }
        return server;
    }

    public static SSLContext serverContext() throws IOException {
        return new HandshakeCertificates.Builder()
                .heldCertificate(server(), ca().certificate())
                .build()
                .sslContext();
    }

    private static String read(File f) throws IOException {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }
}
