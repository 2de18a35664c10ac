/*
 * Hosts the login page in a WebView and turns the page's redirect, which carries serial, token and
 * phone, into a device pairing through sam. prepareWebViewRedirect catches the pairing redirect
 * and starts registerDevice behind a wait dialog. It opens certain links outside the app and sends
 * the WebView back to the login page. On pairing success it saves the credentials, adds listeners,
 * detects the router type, loads customer info and restarts the SAM connection. A failure or
 * timeout removes the listeners, reloads the login page and shows an error dialog. Page load and
 * HTTP errors both call loadErrorPage.
 */
package il.co.sellaria.be.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebResourceError;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.syrovik.samtools.Objects.SamError;
import com.syrovik.samtools.SamSellaria;

import il.co.sellaria.be.BeApplication;
import il.co.sellaria.be.R;
import il.co.sellaria.be.common.BLog;
import il.co.sellaria.be.common.SellariaAPIHelper;
import il.co.sellaria.be.common.Constants;
import il.co.sellaria.be.common.DialogHelper;
import il.co.sellaria.be.common.NetworkHelper;
import il.co.sellaria.be.common.SamHelper;
import il.co.sellaria.be.common.StorageHelper;
import il.co.sellaria.be.custom.WaitDialog;
import il.co.sellaria.be.fragment.MessageDialogFragment;

/**
 * The type Login activity.
 */
public class LoginActivity extends AWVActivity {

    /**
     * The Firebase analytics.
     */
    FirebaseAnalytics fBAnalytics;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fBAnalytics = FirebaseAnalytics.getInstance(this);
    }

    @Override
    protected void onHttpErrorRecieved(final WebResourceResponse errorResponse) {
        loadErrorPage();
    }

    @Override
    protected void onErrorRecieved(final WebResourceError error) {
        loadErrorPage();
    }

    @Override
    protected void setWvUrl() {
        // The login URL string with "4.4.0" appended to its end.
        wvUrl = getText(R.string.url_login).toString() + "4.4.0";
    }

    @Override
    protected boolean prepareWebViewRedirect(final WebView view, final String url) {
        // The pairing redirect is found by the "&serial=" substring, and token, serial and pn are
        // read from its query. This branch returns true; every other URL returns false.
        if (url.contains("&serial=")) {
            final String token = Uri.parse(url).getQueryParameter("token");
            final String serial = Uri.parse(url).getQueryParameter("serial");
            final String phone = Uri.parse(url).getQueryParameter("pn");
            WaitDialog.show(LoginActivity.this);
            registerDevice(serial, token, phone);
            return true;
        } else if (url.contains(getString(R.string.text_link_forgot_password))
                || url.contains(getString(R.string.text_link_newuser))
                || url.contains(getString(R.string.text_link_allinc))
                || url.contains(getString(R.string.text_link_terms))) {
            // The WebView is reset to the login page before the link is handed to an external
            // viewer. A missing viewer is only logged.
            webView.loadUrl(getText(R.string.url_login).toString());
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                startActivity(intent);
            } catch (final ActivityNotFoundException e) {
                BLog.e("SellariaBE", "Activity start error " + e.getMessage());
            }
            return false;
        }
        return false;
    }

    private void registerDevice(final String serial, final String token, final String phone) {
        // If the token or serial is missing, no pairing request is made.
        if (token == null || serial == null) {
            return;
        }
        try {
            BLog.i("SellariaBE", "Starting pairWithToken");
            // samError.description is read before the code check, so this callback expects
            // samError to be non-null. A code of 0 means success.
            sam.pairWithToken(serial, token, (result, samError) -> {
                BLog.i("SellariaBE", "pairWithToken return" + samError.description);
                if (samError.code == 0) {
                    BLog.i("SellariaBE", "Customer login and pairing success");
                    final Bundle bundle = new Bundle();
                    bundle.putString("method", "login");
                    fBAnalytics.logEvent("login", bundle);
                    BeApplication.addListeners(LoginActivity.this);
                    // Stores 0L under KEY_AUTHENTICATED, then the token, phone and serial, then
                    // the KEY_PUSH marker.
                    StorageHelper.savePreference(LoginActivity.this, 0L, "KEY_AUTHENTICATED");
                    StorageHelper.savePreference(LoginActivity.this, token, "KEY_TOKEN");
                    StorageHelper.savePreference(LoginActivity.this, phone, "KEY_PHONE");
                    StorageHelper.savePreference(LoginActivity.this, serial, "KEY_SERIAL");
                    StorageHelper.savePreference(LoginActivity.this, "KEY_PUSH", "KEY_PUSH");
                    NetworkHelper.detectRouterType(LoginActivity.this, serial, true);
                    SellariaAPIHelper.ladCustomerInfo(LoginActivity.this);
                    BLog.i("SellariaBE", "Starting connect");
                    // Disconnecting first makes connect start a fresh SAM session. The home
                    // activity is marked visible before connect is called.
                    SamSellaria.INSTANCE.disconnect();
                    BeApplication.setIsHomeActivityVisible(true);
                    SamSellaria.INSTANCE.connect();
                    // Schedules, through SamHelper, a network-error dialog 30000 ms later as the
                    // connect timeout.
                    SamHelper.delay(30000, () -> {
                        BLog.e("SellariaBE", "Timeout on connecting from sam");
                        DialogHelper.showNetworkError(LoginActivity.this);
                    });
                } else {
                    BLog.e("SellariaBE", String.format("SamError in method %s %d - %s", "pairWithToken", samError.code, samError.description));
                    // Clears the pending SamHelper timeout before the pairing error is shown.
                    SamHelper.cancelTimeout();
                    showPairingError(samError);
                }

            });
            // Armed right after the pairing request is sent. After 30000 ms it reports a SamError
            // with code 12 through the same error path as a real failure.
            SamHelper.delay(30000, () -> {
                final SamError timeoutError = new SamError();
                timeoutError.code = 12;
                timeoutError.description = "SAM Pairing timeout";
                BLog.e("SellariaBE", String.format("SamError in method %s %d - %s", "pairWithToken", timeoutError.code, timeoutError.description));
                showPairingError(timeoutError);
            });

        } catch (final Exception e) {
            BLog.e("SellariaBE", String.format("Error on SAM pair %s", e.getMessage()));
            // Any exception thrown while setting up the pairing goes to runRouterError.
            runRouterError();
        }

    }

    private void showPairingError(final SamError samError) {
        // Undoes the listeners added on success and returns the WebView to the login page, then
        // shows the message for 3000 ms. A failure to show the dialog is only logged.
        BeApplication.removeListeners();
        BLog.e("SellariaBE", "Pairing error " + samError.description);
        webView.loadUrl(getText(R.string.url_login).toString());

        // The message text is the SamError code followed by a fixed text.
        final MessageDialogFragment fragment = MessageDialogFragment.newInstance(Constants.MessageType.ERROR, "" + samError.code + "\u05e8\u05e9\u05d5\u05dd \u05e0\u05ea\u05d1 \u05e0\u05db\u05e9\u05dc - ", false);
        try {
            DialogHelper.showMessageDialog(this, fragment, 3000);

        } catch (final Exception e) {
            BLog.e("SellariaBE", "Pairing error " + e.getMessage());
        }
    }

    @Override
    protected void prepareBack() {
        // Back walks the WebView history first. At its start it finishes every activity in the
        // task and ends the process with status -1.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finishAffinity();
            System.exit(-1);
        }
    }
}
