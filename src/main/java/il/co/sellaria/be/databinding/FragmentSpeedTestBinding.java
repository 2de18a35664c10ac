/*
 * Connects the views of the fragment_speed_test layout to typed fields, so callers reach them
 * without looking them up again. Either inflate overload builds the view tree and passes its root
 * to bind. bind finds each required child by ID, stops at the first one that is absent, and passes
 * the rest to the private constructor. Every reference is final, so a binding stays tied to the
 * one view tree it was made from.
 */
package il.co.sellaria.be.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import il.co.sellaria.be.R;

public final class FragmentSpeedTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonGoLocation;

  @NonNull
  public final Button buttonUnderstand;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ConstraintLayout layoutLocation;

  @NonNull
  public final ConstraintLayout layoutNoSpeedtest;

  @NonNull
  public final WebView speedtestWebview;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView textView37;

  private FragmentSpeedTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonGoLocation, @NonNull Button buttonUnderstand,
      @NonNull ImageView imageView14, @NonNull ImageView imageView9,
      @NonNull ConstraintLayout layoutLocation, @NonNull ConstraintLayout layoutNoSpeedtest,
      @NonNull WebView speedtestWebview, @NonNull TextView textView36,
      @NonNull TextView textView37) {
    this.rootView = rootView;
    this.buttonGoLocation = buttonGoLocation;
    this.buttonUnderstand = buttonUnderstand;
    this.imageView14 = imageView14;
    this.imageView9 = imageView9;
    this.layoutLocation = layoutLocation;
    this.layoutNoSpeedtest = layoutNoSpeedtest;
    this.speedtestWebview = speedtestWebview;
    this.textView36 = textView36;
    this.textView37 = textView37;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpeedTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpeedTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so here the parent only supplies layout
    // parameters. The addView below does the attaching, and bind receives the root rather than the
    // parent. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_speed_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpeedTestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps the ID of the latest lookup. A break leaves the labeled block with id still naming
    // the view that was not found, and the lines after the block report it.
    missingId: {
      id = R.id.button_go_location;
      // Lookups run in this fixed order and stop at the first miss. If button_go_location and
      // button_understand were both absent, only button_go_location would be reported.
      Button buttonGoLocation = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoLocation == null) {
        break missingId;
      }

      id = R.id.button_understand;
      Button buttonUnderstand = ViewBindings.findChildViewById(rootView, id);
      if (buttonUnderstand == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.layout_location;
      ConstraintLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.layout_no_speedtest;
      ConstraintLayout layoutNoSpeedtest = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoSpeedtest == null) {
        break missingId;
      }

      id = R.id.speedtest_webview;
      WebView speedtestWebview = ViewBindings.findChildViewById(rootView, id);
      if (speedtestWebview == null) {
        break missingId;
      }

      id = R.id.textView36;
      TextView textView36 = ViewBindings.findChildViewById(rootView, id);
      if (textView36 == null) {
        break missingId;
      }

      id = R.id.textView37;
      TextView textView37 = ViewBindings.findChildViewById(rootView, id);
      if (textView37 == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view. The cast requires the layout's root to be
      // a ConstraintLayout, or it throws ClassCastException.
      return new FragmentSpeedTestBinding((ConstraintLayout) rootView, buttonGoLocation,
          buttonUnderstand, imageView14, imageView9, layoutLocation, layoutNoSpeedtest,
          speedtestWebview, textView36, textView37);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view throws instead of leaving a null in a @NonNull field. The message carries the
    // resource name looked up from id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
