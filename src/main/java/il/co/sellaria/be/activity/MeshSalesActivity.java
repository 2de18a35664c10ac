/*
 * Shows the mesh sales page in the WebView that AWVActivity sets up, taking its address from the
 * url_mesh_sales string resource. Load and HTTP errors are ignored, the redirect hook returns
 * false for every URL, and back closes the screen.
 */
package il.co.sellaria.be.activity;

import android.os.Bundle;
import android.webkit.WebResourceError;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import il.co.sellaria.be.R;

/**
 * <p>
 * activity for mesh sales page - WebView</p>
 */
public class MeshSalesActivity extends AWVActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setWvUrl() {
        wvUrl = getText(R.string.url_mesh_sales).toString();
    }

    @Override
    protected void onErrorRecieved(WebResourceError error) {

    }

    @Override
    protected void onHttpErrorRecieved(WebResourceResponse errorResponse) {

    }

    @Override
    protected boolean prepareWebViewRedirect(WebView view, String url) {
        return false;
    }

    @Override
    protected void prepareBack() {
        finish();
    }
}
