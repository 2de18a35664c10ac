/*
 * Connects the fragment_wrless_update_ok layout, a ConstraintLayout root with one button and two
 * text views, to a binding. The inflate overloads build the tree and call bind. bind looks up the
 * three IDs in order and returns the binding, or throws naming the first ID that is absent.
 */
package il.co.sellaria.be.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import il.co.sellaria.be.R;

public final class FragmentWrlessUpdateOkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonUnderstand;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  private FragmentWrlessUpdateOkBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonUnderstand, @NonNull TextView textView5, @NonNull TextView textView6) {
    this.rootView = rootView;
    this.buttonUnderstand = buttonUnderstand;
    this.textView5 = textView5;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWrlessUpdateOkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWrlessUpdateOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters. Attachment happens in
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_wrless_update_ok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWrlessUpdateOkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // button_understand is also used in the speed test layout. Each lookup searches only under
    // this binding's own root, so the same ID can appear in both layouts. id holds the latest ID,
    // which is the missing one after a break.
    missingId: {
      id = R.id.button_understand;
      Button buttonUnderstand = ViewBindings.findChildViewById(rootView, id);
      if (buttonUnderstand == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // Reached only when all three views exist under the root, which must be a ConstraintLayout
      // for the cast.
      return new FragmentWrlessUpdateOkBinding((ConstraintLayout) rootView, buttonUnderstand,
          textView5, textView6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The error message is the resource name of the first missing ID, thrown as a
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
