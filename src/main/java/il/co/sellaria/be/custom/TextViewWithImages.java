/*
 * A TextView subclass that adds nothing of its own: each constructor passes its arguments to the
 * matching TextView one.
 */
package il.co.sellaria.be.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView of the help texts (layout_help_inhome).
 */
public class TextViewWithImages extends TextView {

    public TextViewWithImages(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this constructor with the XML attributes.
     */
    public TextViewWithImages(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewWithImages(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
