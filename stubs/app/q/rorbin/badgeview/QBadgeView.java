/*
 * Stand-in for q.rorbin.badgeview.QBadgeView of the badge view library (q.rorbin:badgeview, not
 * served by a registry). Written from the app's calls: bindTarget and the Badge setters.
 *
 * The badge is drawn in the overlay of its target view group: a round red mark holding the number
 * in white, placed by the gravity and the offsets from the target's edges. A number of 0 or less
 * draws nothing.
 */
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

public class QBadgeView extends View implements Badge {

    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int badgeNumber;
    private int badgeGravity = Gravity.END | Gravity.TOP;
    private float offsetX;
    private float offsetY;
    private float padding;

    public QBadgeView(Context context) {
        super(context);
        badgePaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(toPixels(TypedValue.COMPLEX_UNIT_SP, 11));
        padding = toPixels(TypedValue.COMPLEX_UNIT_DIP, 4);
    }

    /**
     * Draws the badge over the target, which must be a view group (its overlay holds the badge).
     */
    public Badge bindTarget(View target) {
        // A target that is not a ViewGroup silently gets no badge here, while the library wraps
        // any target that has a parent in a container put in its place.
        if (target instanceof ViewGroup) {
            ViewGroup host = (ViewGroup) target;
            host.getOverlay().add(this);
            layout(0, 0, host.getWidth(), host.getHeight());
            host.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) ->
                    layout(0, 0, right - left, bottom - top));
        }
        return this;
    }

    @Override
    public Badge setBadgeNumber(int badgeNumber) {
        this.badgeNumber = badgeNumber;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        this.badgeGravity = gravity;
        invalidate();
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        this.offsetX = isDpValue ? toPixels(TypedValue.COMPLEX_UNIT_DIP, offsetX) : offsetX;
        this.offsetY = isDpValue ? toPixels(TypedValue.COMPLEX_UNIT_DIP, offsetY) : offsetY;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isSpValue) {
        textPaint.setTextSize(isSpValue ? toPixels(TypedValue.COMPLEX_UNIT_SP, size) : size);
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgePadding(float padding, boolean isDpValue) {
        this.padding = isDpValue ? toPixels(TypedValue.COMPLEX_UNIT_DIP, padding) : padding;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Any number of 0 or less draws nothing here, whereas the library draws a plain dot for 0
        // and hides the badge only for a negative number.
        if (badgeNumber <= 0) {
            return;
        }
        // The full number is always drawn here, while the library shows a number above 99 as "99+"
        // unless exact mode is on.
        String text = String.valueOf(badgeNumber);
        float height = textPaint.descent() - textPaint.ascent() + 2 * padding;
        float width = Math.max(height, textPaint.measureText(text) + 2 * padding);

        int gravity = Gravity.getAbsoluteGravity(badgeGravity, getLayoutDirection());
        float left;
        switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.LEFT:
                left = offsetX;
                break;
            case Gravity.RIGHT:
                left = getWidth() - offsetX - width;
                break;
            default:
                left = (getWidth() - width) / 2;
        }
        float top;
        switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.TOP:
                top = offsetY;
                break;
            case Gravity.BOTTOM:
                top = getHeight() - offsetY - height;
                break;
            default:
                top = (getHeight() - height) / 2;
        }
        RectF badge = new RectF(left, top, left + width, top + height);
        canvas.drawRoundRect(badge, height / 2, height / 2, badgePaint);
        canvas.drawText(text, badge.centerX(), badge.centerY() - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }

    private float toPixels(int unit, float value) {
        return TypedValue.applyDimension(unit, value, getResources().getDisplayMetrics());
    }
}
