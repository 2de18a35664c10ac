/*
 * A WebView that, from either constructor, enables JavaScript and DOM storage, makes its
 * background transparent and loads loader.html from the app's assets.
 */
package il.co.sellaria.be.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;

public class LoaderWebView extends android.webkit.WebView {

    public LoaderWebView(Context context) {
        super(context);
        initView(context);
    }

    public LoaderWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @SuppressWarnings("unused")
    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.getSettings().setJavaScriptEnabled(true);
        this.getSettings().setDomStorageEnabled(true);

        // A transparent background lets the views behind show through wherever the page itself
        // draws nothing.
        this.setBackgroundColor(Color.TRANSPARENT);
        this.loadUrl("file:///android_asset/loader.html");
    }

}
