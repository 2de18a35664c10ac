/*
 * Binds a layout holding a WebView inside a LinearLayout root. bind finds the WebView by id and
 * reuses the root itself as mainWView, so getRoot and mainWView name the same object. If
 * be_web_view is not found, bind throws NullPointerException with that id's resource name.
 */
package il.co.sellaria.be.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import il.co.sellaria.be.R;

public final class LayoutWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView beWebView;

  /**
   * Same instance as rootView; no separate lookup is made for it.
   */
  @NonNull
  public final LinearLayout mainWView;

  private LayoutWebViewBinding(@NonNull LinearLayout rootView, @NonNull WebView beWebView,
      @NonNull LinearLayout mainWView) {
    this.rootView = rootView;
    this.beWebView = beWebView;
    this.mainWView = mainWView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached afterwards, so bind gets the LinearLayout root; a null parent
    // with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWebViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.be_web_view;
      WebView beWebView = ViewBindings.findChildViewById(rootView, id);
      if (beWebView == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than by an id lookup; a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout mainWView = (LinearLayout) rootView;

      return new LayoutWebViewBinding((LinearLayout) rootView, beWebView, mainWView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
