/*
 * Stand-in for a part of the phone that the JVM host lacks: Android's HttpURLConnection sends
 * PATCH (Volley's HurlStack relies on it for the parental-control API), the JDK's refuses it.
 * Lets the JDK's accept PATCH in its list of methods, in place of TRACE, which nothing here uses.
 * Needs --add-opens java.base/java.net=ALL-UNNAMED (surefire argLine).
 */
package stubs.hosts;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.util.Arrays;

final class AndroidHttp {
    private AndroidHttp() {}

    static synchronized void allowPatch() {
        try {
            Field f = HttpURLConnection.class.getDeclaredField("methods");
            f.setAccessible(true);
            String[] methods = (String[]) f.get(null);
            int trace = Arrays.asList(methods).indexOf("TRACE");
            if (trace >= 0) methods[trace] = "PATCH";
        } catch (ReflectiveOperationException | RuntimeException e) {
            System.err.println("stand-ins: PATCH stays refused by the JVM: " + e);
        }
    }
}
