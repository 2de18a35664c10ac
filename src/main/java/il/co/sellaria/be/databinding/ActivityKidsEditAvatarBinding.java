/*
 * Gives typed access to the five child views of the activity_kids_edit_avatar layout and to its
 * ConstraintLayout root. The inflate overloads build the tree and pass its root to bind. bind
 * looks up each child by id in order and throws, naming the first one absent. Otherwise it builds
 * the binding, so every public field is non-null.
 */
package il.co.sellaria.be.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import il.co.sellaria.be.R;

public final class ActivityKidsEditAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonKidsChangeAvatar;

  @NonNull
  public final View divider2;

  @NonNull
  public final GridView gridKidsAvatars;

  @NonNull
  public final ImageView imageChangeAvatar;

  @NonNull
  public final TextView textView76;

  private ActivityKidsEditAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonKidsChangeAvatar, @NonNull View divider2,
      @NonNull GridView gridKidsAvatars, @NonNull ImageView imageChangeAvatar,
      @NonNull TextView textView76) {
    this.rootView = rootView;
    this.buttonKidsChangeAvatar = buttonKidsChangeAvatar;
    this.divider2 = divider2;
    this.gridKidsAvatars = gridKidsAvatars;
    this.imageChangeAvatar = imageChangeAvatar;
    this.textView76 = textView76;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKidsEditAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKidsEditAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to get layout parameters and never attaches at this step; when
    // attachToParent is true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_kids_edit_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKidsEditAvatarBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      // If divider2 is missing, the button lookup has already succeeded, id holds divider2, and
      // the grid, image and text lookups are skipped.
      id = R.id.button_kids_change_avatar;
      Button buttonKidsChangeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (buttonKidsChangeAvatar == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.grid_kids_avatars;
      GridView gridKidsAvatars = ViewBindings.findChildViewById(rootView, id);
      if (gridKidsAvatars == null) {
        break missingId;
      }

      id = R.id.image_change_avatar;
      ImageView imageChangeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageChangeAvatar == null) {
        break missingId;
      }

      id = R.id.textView76;
      TextView textView76 = ViewBindings.findChildViewById(rootView, id);
      if (textView76 == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the unchecked cast also requires the root
      // itself to be a ConstraintLayout.
      return new ActivityKidsEditAvatarBinding((ConstraintLayout) rootView,
          buttonKidsChangeAvatar, divider2, gridKidsAvatars, imageChangeAvatar, textView76);
    }
    // Reached only by breaking out of the labelled block; the message ends with the full resource
    // name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
