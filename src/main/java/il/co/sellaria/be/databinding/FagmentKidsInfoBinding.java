/*
 * Gives typed access to four child views, two ImageViews and two TextViews, of the
 * fagment_kids_info layout under its ConstraintLayout root. inflate builds the layout and hands
 * the root to bind. bind looks each view up by id in a fixed order and either constructs the
 * binding or throws, naming the first id it could not find.
 */
package il.co.sellaria.be.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import il.co.sellaria.be.R;

public final class FagmentKidsInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView28;

  @NonNull
  public final ImageView imageView29;

  @NonNull
  public final TextView textInfoHeader;

  @NonNull
  public final TextView textView72;

  /**
   * Private, so every instance comes through bind with all four views already confirmed non-null.
   */
  private FagmentKidsInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView28, @NonNull ImageView imageView29,
      @NonNull TextView textInfoHeader, @NonNull TextView textView72) {
    this.rootView = rootView;
    this.imageView28 = imageView28;
    this.imageView29 = imageView29;
    this.textInfoHeader = textInfoHeader;
    this.textView72 = textView72;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FagmentKidsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FagmentKidsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Attachment is done by hand below, so
    // bind receives the inflated root.
    View root = inflater.inflate(R.layout.fagment_kids_info, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FagmentKidsInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a break, id names the missing view. If only text_info_header is absent, the two image
    // lookups pass and the third breaks, so the message names text_info_header.
    missingId: {
      id = R.id.imageView28;
      ImageView imageView28 = ViewBindings.findChildViewById(rootView, id);
      if (imageView28 == null) {
        break missingId;
      }

      id = R.id.imageView29;
      ImageView imageView29 = ViewBindings.findChildViewById(rootView, id);
      if (imageView29 == null) {
        break missingId;
      }

      id = R.id.text_info_header;
      TextView textInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (textInfoHeader == null) {
        break missingId;
      }

      id = R.id.textView72;
      TextView textView72 = ViewBindings.findChildViewById(rootView, id);
      if (textView72 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout.
      return new FagmentKidsInfoBinding((ConstraintLayout) rootView, imageView28, imageView29,
          textInfoHeader, textView72);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
