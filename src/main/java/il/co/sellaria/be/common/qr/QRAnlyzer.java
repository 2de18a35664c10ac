package il.co.sellaria.be.common.qr;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import il.co.sellaria.be.common.BroadcastHelper;
import il.co.sellaria.be.common.MeshHelper;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Camera frame analyzer for the extender QR code. It reads the code from the frame's luminance
 * (Y) plane and, when the code holds an extender serial, broadcasts ACTION_QR with the serial as
 * "code". Frames without a readable code are dropped.
 */
public class QRAnlyzer implements ImageAnalysis.Analyzer {

    private final Context ctx;
    private final MultiFormatReader reader = new MultiFormatReader();

    public QRAnlyzer(Context ctx) {
        this.ctx = ctx;
        Map<DecodeHintType, Object> hints = new HashMap<>();
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        reader.setHints(hints);
    }

    @Override
    public void analyze(@NonNull ImageProxy image) {
        try {
            ImageProxy.PlaneProxy plane = image.getPlanes()[0];
            ByteBuffer buffer = plane.getBuffer();
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            // Rows of the Y plane are rowStride bytes apart; only the image width of each is read.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, plane.getRowStride(),
                    image.getHeight(), 0, 0, image.getWidth(), image.getHeight(), false);
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            String serial = MeshHelper.parceSerial(result.getText());
            if (serial != null) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("code", serial);
                BroadcastHelper.broadcastMessage(ctx, "ACTION_QR", map);
            }
        } catch (NotFoundException e) {
            // no QR code in this frame
        } finally {
            reader.reset();
            image.close();
        }
    }
}
