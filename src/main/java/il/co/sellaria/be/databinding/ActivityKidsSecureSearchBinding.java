/*
 * Holds typed references to the views of the activity_kids_secure_search layout so callers can use
 * them without their own id lookups. Either inflate overload builds the view tree and passes its
 * root to bind. bind looks up each required child by id, throws on the first one that is absent,
 * and otherwise calls the private constructor. All fields are final, so a binding stays tied to
 * the one tree it was built from.
 */
package il.co.sellaria.be.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import il.co.sellaria.be.R;

public final class ActivityKidsSecureSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameSearch;

  @NonNull
  public final View hr7;

  @NonNull
  public final View hr8;

  @NonNull
  public final View hr9;

  @NonNull
  public final Switch switchKidSearch;

  @NonNull
  public final TextView textSearchDescription;

  @NonNull
  public final TextView textView78;

  private ActivityKidsSecureSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameSearch, @NonNull View hr7, @NonNull View hr8, @NonNull View hr9,
      @NonNull Switch switchKidSearch, @NonNull TextView textSearchDescription,
      @NonNull TextView textView78) {
    this.rootView = rootView;
    this.frameSearch = frameSearch;
    this.hr7 = hr7;
    this.hr8 = hr8;
    this.hr9 = hr9;
    this.switchKidSearch = switchKidSearch;
    this.textSearchDescription = textSearchDescription;
    this.textView78 = textView78;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKidsSecureSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKidsSecureSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params for that container, while
    // attachToRoot false makes it return the root itself instead of the parent; attaching is then
    // done below only when asked.
    View root = inflater.inflate(R.layout.activity_kids_secure_search, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKidsSecureSearchBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each break leaves id holding the last id searched. Example: if frame_search, hr7 and hr8 are
    // found but hr9 is not, id is R.id.hr9 when control reaches the code after the block.
    missingId: {
      id = R.id.frame_search;
      FrameLayout frameSearch = ViewBindings.findChildViewById(rootView, id);
      if (frameSearch == null) {
        break missingId;
      }

      id = R.id.hr7;
      View hr7 = ViewBindings.findChildViewById(rootView, id);
      if (hr7 == null) {
        break missingId;
      }

      id = R.id.hr8;
      View hr8 = ViewBindings.findChildViewById(rootView, id);
      if (hr8 == null) {
        break missingId;
      }

      id = R.id.hr9;
      View hr9 = ViewBindings.findChildViewById(rootView, id);
      if (hr9 == null) {
        break missingId;
      }

      id = R.id.switch_kid_search;
      Switch switchKidSearch = ViewBindings.findChildViewById(rootView, id);
      if (switchKidSearch == null) {
        break missingId;
      }

      id = R.id.text_search_description;
      TextView textSearchDescription = ViewBindings.findChildViewById(rootView, id);
      if (textSearchDescription == null) {
        break missingId;
      }

      id = R.id.textView78;
      TextView textView78 = ViewBindings.findChildViewById(rootView, id);
      if (textView78 == null) {
        break missingId;
      }

      // The cast requires the passed root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new ActivityKidsSecureSearchBinding((ConstraintLayout) rootView, frameSearch, hr7, hr8,
          hr9, switchKidSearch, textSearchDescription, textView78);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
