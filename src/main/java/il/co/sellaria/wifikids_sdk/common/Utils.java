/*
 * A single static helper that turns a Bitmap into text: lossless PNG bytes, Base64-encoded.
 */
package il.co.sellaria.wifikids_sdk.common;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public class Utils {

    /**
     * The bitmap as PNG, Base64-encoded, for a form field.
     */
    public static String imageToString(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        // DEFAULT breaks lines every 76 characters, unlike NO_WRAP.
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    }
}
