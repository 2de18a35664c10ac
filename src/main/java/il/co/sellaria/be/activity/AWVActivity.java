/*
 * Base for screens that host a single WebView: the window is marked secure, a wait dialog is
 * shown, and the WebView is configured before loading. The subclass supplies the address through
 * setWvUrl, which runs just before loadUrl. The WebViewClient shows the wait dialog when a page
 * starts and closes it on finish or on an error. HTTP and general errors go to the subclass hooks,
 * SSL errors are cancelled after logging, and URL overrides are decided by prepareWebViewRedirect.
 * Back presses close any open error dialog and then defer to prepareBack. loadErrorPage and
 * runRouterError are shared recovery helpers for subclasses.
 */
package il.co.sellaria.be.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.syrovik.samtools.SamSellaria;

import il.co.sellaria.be.R;
import il.co.sellaria.be.common.BLog;
import il.co.sellaria.be.custom.WaitDialog;
import il.co.sellaria.be.custom.WebErrorDialog;

public abstract class AWVActivity extends AppCompatActivity {
    public WebView webView;
    protected SamSellaria sam;
    /**
     * Must be assigned by the subclass inside setWvUrl, because initWebView loads it right after
     * that call.
     */
    protected String wvUrl;
    /**
     * Becomes true after the first page finishes and stays true.
     */
    private boolean isLoaded = false;
    /**
     * Created only by loadErrorPage; onBackPressed checks it for null before use.
     */
    private WebErrorDialog errorDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // requestWindowFeature has to come before setContentView. FLAG_SECURE blocks screenshots
        // and display on non-secure outputs.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

        super.onCreate(savedInstanceState);
        this.sam = SamSellaria.INSTANCE;
        setContentView(R.layout.layout_web_view);
        webView = findViewById(R.id.be_web_view);

        // Stays up until onPageFinished or one of the error callbacks closes it.
        WaitDialog.show(this);

        initWebView();
    }

    /**
     * Adding keyboard listener and chroem for logging ¯\_(ツ)_/¯
     * Setting an anonymous WebViewClient
     * adding javascript enabled for web
     */
    @SuppressLint({"SetJavaScriptEnabled", "ClickableViewAccessibility"})
    private void initWebView() {

        webView.requestFocus(View.FOCUS_DOWN);
        webView.setBackgroundColor(Color.TRANSPARENT);
        // Clearing the cache here, together with LOAD_NO_CACHE below, makes every load come from
        // the network.
        webView.clearCache(true);
        webView.setVerticalScrollBarEnabled(true);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setSupportZoom(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setUseWideViewPort(true);

        // Only prints the key code; returning false leaves the key event to the WebView's normal
        // handling.
        webView.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int ev, KeyEvent event) {

                int keyCode = event.getKeyCode();
                System.out.println(keyCode);
                return false;
            }
        });


        // Sends every JavaScript console message to the error log, whatever its level.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                BLog.e("RouterApp", consoleMessage.message());
                return super.onConsoleMessage(consoleMessage);
            }
        });

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {

                // Closes the wait dialog first so it does not stay over whatever the subclass
                // shows for the error.
                WaitDialog.close();

                BLog.e("RouterApp", "WebView HTTP error: " + errorResponse.getReasonPhrase());

                onHttpErrorRecieved(errorResponse);

            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

                WaitDialog.close();

                BLog.e("RouterApp", "WebView General error: " + error.getErrorCode() + "-" + error.getDescription());

                onErrorRecieved(error);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Beyond logging, the load is always cancelled here, so a page with a certificate
                // error never shows. The subclass error hooks are not called for this case.
                super.onReceivedSslError(view, handler, error);

                BLog.e("RouterApp", "WebView SSL error: " + error.getPrimaryError() + "-" + error.getUrl());

                handler.cancel();
            }


            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                return prepareWebViewRedirect(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                // Runs for every page start, including redirects, so the dialog can be shown again
                // after the first load.
                WaitDialog.show(AWVActivity.this);


                if (!isLoaded && isFinishing())
                    super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {

                // Closes the dialog shown in onCreate or onPageStarted.
                WaitDialog.close();
                super.onPageFinished(view, url);
                isLoaded = true;
            }

        });


        // setWvUrl must run before loadUrl, because loadUrl reads wvUrl as soon as the call
        // returns.
        setWvUrl();

        webView.loadUrl(wvUrl);

    }

    /**
     * Subclass hook that must set wvUrl.
     */
    protected abstract void setWvUrl();

    /**
     * Called after the wait dialog is closed, with the failing response.
     */
    protected abstract void onHttpErrorRecieved(WebResourceResponse errorResponse);

    /**
     * Called after the wait dialog is closed, for network-level failures such as host lookup or
     * timeout.
     */
    protected abstract void onErrorRecieved(WebResourceError error);

    /**
     * Result goes straight back to shouldOverrideUrlLoading.
     */
    protected abstract boolean prepareWebViewRedirect(WebView view, String url);

    @Override
    public void onBackPressed() {
        if (errorDialog != null && errorDialog.isShowing()) {
            errorDialog.dismiss();
        }
        prepareBack();
    }

    @Override
    protected void onPause() {
        // Drops the wait dialog when the screen leaves the foreground.
        WaitDialog.removeDialog();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    protected abstract void prepareBack();

    protected void loadErrorPage() {

        // Empties the WebView's back/forward list, so navigation cannot return to the pages loaded
        // before the error.
        webView.clearHistory();

        errorDialog = new WebErrorDialog(this);
        errorDialog.setContentView(R.layout.layout_web_error);
        // If show() throws, for example once the window is gone, the error is logged and not
        // passed on.
        try {
            errorDialog.show();
        } catch (Exception e) {
            BLog.e("RouterApp", "WebErrorDialog error: " + e.getMessage());
        }

    }


    /**
     * Same as AActivity's router-error launch, but also logs. It opens the alert as a new task
     * over a cleared stack and finishes this screen.
     */
    protected void runRouterError() {

        BLog.e("RouterApp", "Router is not accessibiliy");

        Intent intent = new Intent(getBaseContext(), AlertRouterActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();

    }

}
