/*
 * Subclasses Xfermode with a constructor that accepts a color, tolerance and mode.
 */
package il.co.sellaria.be.custom;

import android.graphics.Xfermode;

class AvoidXfermode extends Xfermode {

    public AvoidXfermode(int color, int tolerance, Object mode) {
    }
}
