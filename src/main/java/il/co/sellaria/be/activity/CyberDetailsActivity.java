package il.co.sellaria.be.activity;

import android.os.Bundle;
import android.webkit.WebResourceError;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

/**
 * <p>
 * WebView for the "more info" page of a feed. The address comes in the MORE_CYBER_URL_EXTRA
 * extra.</p>
 */
public class CyberDetailsActivity extends AWVActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setWvUrl() {
        wvUrl = getIntent().getStringExtra("MORE_CYBER_URL_EXTRA");
    }

    @Override
    protected void onErrorRecieved(WebResourceError error) {
        loadErrorPage();
    }

    @Override
    protected void onHttpErrorRecieved(WebResourceResponse errorResponse) {
        loadErrorPage();
    }

    @Override
    protected boolean prepareWebViewRedirect(WebView view, String url) {
        return false;
    }

    @Override
    protected void prepareBack() {
        // Back closes the page and returns to the feed list.
        finish();
    }
}
