/*
 * qrFrame, which other tests also call, turns text into a CameraX ImageProxy whose single plane is
 * a grey-scale image of that text's QR code. The test walks the install wizard to the scanner and
 * passes such a frame straight to QRAnlyzer. It then checks the installing text, that the success
 * screen stays in front for 6 s, the serial extra, the stub's new extender and the name request
 * logged by the mesh stub.
 */
package il.co.sellaria.be.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.media.Image;

import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import il.co.sellaria.be.AppDriver;
import il.co.sellaria.be.R;
import il.co.sellaria.be.Session;
import il.co.sellaria.be.common.qr.QRAnlyzer;
import il.co.sellaria.be.fragment.MeshHomeFragmentTest;
import stubs.hosts.StandIns;

import java.nio.ByteBuffer;

@RunWith(RobolectricTestRunner.class)
public class QrMeshActivityTest {
    private Session session;

    @After
    public void tearDown() throws Exception {
        if (session != null) session.stop();
    }

    /** A camera frame (its Y plane) that shows the QR code of the text. */
    public static ImageProxy qrFrame(String text) throws Exception {
        // The matrix is at least 320 by 240; all later code uses its own width and height, not
        // these constants.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 320, 240);
        // One byte per pixel in row-major order, as the plane's strides below describe.
        byte[] y = new byte[m.getWidth() * m.getHeight()];
        for (int r = 0; r < m.getHeight(); r++)
            for (int c = 0; c < m.getWidth(); c++) y[r * m.getWidth() + c] = (byte) (m.get(c, r) ? 0 : 255);
        // A row stride equal to the width and a pixel stride of 1 describe the tightly packed y
        // array.
        ImageProxy.PlaneProxy plane = new ImageProxy.PlaneProxy() {
            public int getRowStride() { return m.getWidth(); }
            public int getPixelStride() { return 1; }
            // Each call wraps the same array in a new buffer at position 0, so every read starts
            // from the first pixel.
            public ByteBuffer getBuffer() { return ByteBuffer.wrap(y); }
        };
        // getImageInfo and getImage return null, and close and setCropRect do nothing; the frame
        // exposes only size, format, crop and the one plane.
        return new ImageProxy() {
            public void close() { }
            public Rect getCropRect() { return new Rect(0, 0, m.getWidth(), m.getHeight()); }
            public void setCropRect(Rect rect) { }
            public int getFormat() { return ImageFormat.YUV_420_888; }
            public int getHeight() { return m.getHeight(); }
            public int getWidth() { return m.getWidth(); }
            public PlaneProxy[] getPlanes() { return new PlaneProxy[] {plane}; }
            public ImageInfo getImageInfo() { return null; }
            public Image getImage() { return null; }
        };
    }

    /** Step 2's scan button opens the camera; a frame with the extender's code adds it, the countdown waits, success. */
    @Test
    public void scannedExtenderIsAddedAndNamed() throws Exception {
        session = Session.paired();
        HomeActivity home = (HomeActivity) session.driver.current();
        MeshHomeFragmentTest.openMesh(session, home);
        // Camera permission is granted on the application before the QR screen opens.
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.CAMERA);
        InstallMeshWifiActivity install = (InstallMeshWifiActivity) session.driver.open(new Intent(home, InstallMeshWifiActivity.class));
        // The scan button stays hidden until next is pressed, after which next itself hides.
        assertFalse(install.findViewById(R.id.button_run_qr).isShown());
        install.findViewById(R.id.button_mesh_wifi_next).performClick();
        assertFalse(install.findViewById(R.id.button_mesh_wifi_next).isShown());
        install.findViewById(R.id.button_run_qr).performClick();
        QrMeshActivity qr = session.driver.waitFor(QrMeshActivity.class, 2000);

        // The frame's text is "T=EXT;" followed by the serial, as MeshActivityTest also uses.
        new QRAnlyzer(qr).analyze(qrFrame("T=EXT;" + StandIns.EXTENDER_NEW));
        session.driver.run(1000);
        assertTrue(AppDriver.describe(qr), AppDriver.describe(qr).contains("Installing"));
        MeshSuccessActivity success = session.driver.waitFor(MeshSuccessActivity.class, 15000);
        // Runs 6 s more, and assertSame then proves the success screen has not been replaced
        // during that time.
        session.driver.run(6000);
        assertSame(success, session.driver.current());
        assertEquals(StandIns.EXTENDER_NEW, success.getIntent().getStringExtra("serial"));
        assertTrue(session.hosts.router.extenders.containsKey(StandIns.EXTENDER_NEW));
        // The mesh stub's call log must contain a GET for the new extender's name.
        assertTrue(session.hosts.mesh.calls.contains("GET /deviceApi/network/extenders/" + StandIns.EXTENDER_NEW + "/name"));
    }
}
