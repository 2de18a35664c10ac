/*
 * Binds a service row whose root ConstraintLayout holds a radio group with on and off buttons, an
 * image and a name label. inflate builds the tree and passes its root to bind. bind looks up the
 * five children in a fixed order and either returns a binding holding all of them or throws naming
 * the first id not found. All fields are final and set once in the private constructor, so a
 * binding cannot be pointed at other views later.
 */
package il.co.sellaria.be.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import il.co.sellaria.be.R;

public final class LayoutKidsServiceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup groupRadioService;

  @NonNull
  public final ImageView imageService;

  @NonNull
  public final RadioButton radioServiceOff;

  @NonNull
  public final RadioButton radioServiceOn;

  @NonNull
  public final TextView textServiceName;

  private LayoutKidsServiceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup groupRadioService, @NonNull ImageView imageService,
      @NonNull RadioButton radioServiceOff, @NonNull RadioButton radioServiceOn,
      @NonNull TextView textServiceName) {
    this.rootView = rootView;
    this.groupRadioService = groupRadioService;
    this.imageService = imageService;
    this.radioServiceOff = radioServiceOff;
    this.radioServiceOn = radioServiceOn;
    this.textServiceName = textServiceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKidsServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKidsServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new root itself, which bind needs. With true it
    // would return the parent, so attaching is left to addView.
    View root = inflater.inflate(R.layout.layout_kids_service_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKidsServiceItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to the error below.
    int id;
    missingId: {
      // id is updated before every lookup so that the error after a break names the view that was
      // missing. Example: if only radio_service_on is absent, three lookups succeed and the fourth
      // breaks with id set to radio_service_on.
      id = R.id.group_radio_service;
      RadioGroup groupRadioService = ViewBindings.findChildViewById(rootView, id);
      if (groupRadioService == null) {
        break missingId;
      }

      id = R.id.image_service;
      ImageView imageService = ViewBindings.findChildViewById(rootView, id);
      if (imageService == null) {
        break missingId;
      }

      // Both radio buttons are looked up from rootView rather than from groupRadioService.
      id = R.id.radio_service_off;
      RadioButton radioServiceOff = ViewBindings.findChildViewById(rootView, id);
      if (radioServiceOff == null) {
        break missingId;
      }

      id = R.id.radio_service_on;
      RadioButton radioServiceOn = ViewBindings.findChildViewById(rootView, id);
      if (radioServiceOn == null) {
        break missingId;
      }

      id = R.id.text_service_name;
      TextView textServiceName = ViewBindings.findChildViewById(rootView, id);
      if (textServiceName == null) {
        break missingId;
      }

      // Cast happens only after all five lookups succeed; a root of another type throws
      // ClassCastException here.
      return new LayoutKidsServiceItemBinding((ConstraintLayout) rootView, groupRadioService,
          imageService, radioServiceOff, radioServiceOn, textServiceName);
    }
    // Resolves the failing id to a name such as package:id/text_service_name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
