/*
 * Shows the kids onboarding web page inside the shared web-view base activity and reacts to link
 * taps in it. The start link stores the onboarding preference and opens the home screen on the
 * kids menu. The terms link opens with ACTION_VIEW in another app, and HTTP and load errors switch
 * to the error page.
 */
package il.co.sellaria.be.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebResourceError;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import il.co.sellaria.be.R;
import il.co.sellaria.be.common.Analytics;
import il.co.sellaria.be.common.StorageHelper;

public class KidsOnboardActivity extends AWVActivity {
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
        // Supplies the onboarding page address through the wvUrl field.
        this.wvUrl = getString(R.string.url_kids_onboarding);
    }

    @Override
    protected boolean prepareWebViewRedirect(WebView view, String url) {

        // Both links are matched by substring, and the method returns true for every URL,
        // including ones that match neither link.
        if (url.contains(getString(R.string.text_link_kids_onboarding_redirect))) {
            Analytics.sendEvent(this, "wkids_onboarding_start_click","");
            runningKids();
        } else if (url.contains(getString(R.string.text_link_kids_terms))) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        }
        return true;
    }

    private void runningKids() {
        // The preference is written before leaving, and finish removes this screen so back from
        // home does not return here.
        StorageHelper.savePreference(this, "KEY_KIDS_ONBOARDING", "KEY_KIDS_ONBOARDING");
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("menuKids", "menuKids");
        startActivity(intent);
        finish();
    }

    @Override
    protected void prepareBack() {
        // Back steps through the page history first and closes the screen only when there is none
        // left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }
}
