/*
 * Runs onboarding in the AWVActivity WebView, loading the url_onboarding page and swapping in the
 * error page on any load or HTTP error. Each navigation's host is checked against the onboarding
 * redirect text. A match records onboarding as done and moves to login.
 */
package il.co.sellaria.be.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebResourceError;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import il.co.sellaria.be.R;
import il.co.sellaria.be.common.StorageHelper;

/**
 * <p>
 * WebView for Onboarding process</p>
 */
public class OnboardActivity extends AWVActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onHttpErrorRecieved(WebResourceResponse errorResponse) {
        loadErrorPage();
    }

    @Override
    protected void onErrorRecieved(WebResourceError error) {
        loadErrorPage();
    }

    @Override
    protected void setWvUrl() {
        wvUrl= getString(R.string.url_onboarding);
    }

    @Override
    protected boolean prepareWebViewRedirect(final WebView view, final String url) {
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        // Matching is a substring test on the host only: path and query are not looked at, and a
        // URL without a host never matches.
        if (host != null && host.contains(getString(R.string.text_link_onboarding_redirect))) {
            runningLogin();
        }
        return true;
    }

    /**
     * marks onboarding as done and opens the login screen in a new task
     */
    private void runningLogin() {
        StorageHelper.savePreference(OnboardActivity.this, "KEY_ONBOARDING", "KEY_ONBOARDING");
        Intent it = new Intent(OnboardActivity.this, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK makes LoginActivity the root of a fresh task, so back cannot
        // return to onboarding.
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(it);
        finish();
    }

    @Override
    protected void prepareBack() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finishAffinity();
            System.exit(1);
        }
    }
}
