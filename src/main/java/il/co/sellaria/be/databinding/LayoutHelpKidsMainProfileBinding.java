/*
 * Binds the kids main profile help layout to three text views under a ConstraintLayout root. The
 * static inflate methods build the tree and pass its root to bind. bind looks up text_main,
 * text_main_1 and text_main_2 in that order and stops at the first one missing. Only a complete
 * set reaches the private constructor, which stores the references and nothing else.
 */
package il.co.sellaria.be.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import il.co.sellaria.be.R;

public final class LayoutHelpKidsMainProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textMain;

  @NonNull
  public final TextView textMain1;

  @NonNull
  public final TextView textMain2;

  private LayoutHelpKidsMainProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textMain, @NonNull TextView textMain1, @NonNull TextView textMain2) {
    this.rootView = rootView;
    this.textMain = textMain;
    this.textMain1 = textMain1;
    this.textMain2 = textMain2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHelpKidsMainProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHelpKidsMainProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root itself is returned for bind; attaching happens
    // below only when requested.
    View root = inflater.inflate(R.layout.layout_help_kids_main_profile, parent, false);
    // A null parent with this flag true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHelpKidsMainProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.text_main;
      TextView textMain = ViewBindings.findChildViewById(rootView, id);
      if (textMain == null) {
        break missingId;
      }

      // If text_main is present but text_main_1 is not, the break here leaves id at text_main_1,
      // so the exception names that view even when text_main_2 is also missing.
      id = R.id.text_main_1;
      TextView textMain1 = ViewBindings.findChildViewById(rootView, id);
      if (textMain1 == null) {
        break missingId;
      }

      id = R.id.text_main_2;
      TextView textMain2 = ViewBindings.findChildViewById(rootView, id);
      if (textMain2 == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a ConstraintLayout, or it throws a
      // ClassCastException.
      return new LayoutHelpKidsMainProfileBinding((ConstraintLayout) rootView, textMain, textMain1,
          textMain2);
    }
    // Turns the numeric id of the first missing view into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
