package il.co.sellaria.be.custom;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Text input layout of the forms. Callers use getEditText() and setError() as inherited.
 */
public class CustomErrorTextInputLayout extends TextInputLayout {

    public CustomErrorTextInputLayout(Context context) {
        super(context);
    }

    public CustomErrorTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomErrorTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
