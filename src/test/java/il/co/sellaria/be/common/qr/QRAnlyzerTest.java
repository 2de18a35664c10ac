/*
 * Feeds three QR frames through one QRAnlyzer and reads every broadcast the application sent. A
 * plain link and a lower-case serial are dropped; only the upper-case serial is broadcast, as
 * ACTION_QR with the serial in "code".
 */
package il.co.sellaria.be.common.qr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import il.co.sellaria.be.AppDriver;
import il.co.sellaria.be.activity.QrMeshActivityTest;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QRAnlyzerTest {

    /** Only a code that carries an extender serial (third field, 11-16 of A-Z0-9) is broadcast, as that serial. */
    @Test
    public void broadcastsOnlyExtenderSerials() throws Exception {
        QRAnlyzer analyzer = new QRAnlyzer(AppDriver.app());
        // Not a serial code, so nothing is sent.
        analyzer.analyze(QrMeshActivityTest.qrFrame("https://mesh.example/buy"));
        // Lower-case letters fall outside A-Z0-9, so this frame is dropped too.
        analyzer.analyze(QrMeshActivityTest.qrFrame("T=EXT;at4910000003c"));
        analyzer.analyze(QrMeshActivityTest.qrFrame("T=EXT;AT4910000003C"));
        List<Intent> sent = shadowOf(AppDriver.app()).getBroadcastIntents();
        // Exactly one broadcast proves that the first two frames sent nothing.
        assertEquals(1, sent.size());
        assertTrue("ACTION_QR".equals(sent.get(0).getAction()));
        assertEquals("AT4910000003C", sent.get(0).getStringExtra("code"));
    }
}
