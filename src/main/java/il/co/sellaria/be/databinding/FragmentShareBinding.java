/*
 * Binds the share layout, exposing copy, mail, SMS and WhatsApp buttons plus a text view over a
 * ConstraintLayout root. inflate creates the tree and hands it to bind, which checks the five
 * children in a fixed order and either returns the holder or throws with the first missing ID's
 * resource name.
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

public final class FragmentShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonShareCopy;

  @NonNull
  public final Button buttonShareMail;

  @NonNull
  public final Button buttonShareSms;

  @NonNull
  public final Button buttonShareWhatsapp;

  @NonNull
  public final TextView textView;

  /**
   * Private, so a binding is obtained only through inflate or bind, and every field is non-null
   * once constructed.
   */
  private FragmentShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonShareCopy, @NonNull Button buttonShareMail,
      @NonNull Button buttonShareSms, @NonNull Button buttonShareWhatsapp,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.buttonShareCopy = buttonShareCopy;
    this.buttonShareMail = buttonShareMail;
    this.buttonShareSms = buttonShareSms;
    this.buttonShareWhatsapp = buttonShareWhatsapp;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; attachment to parent, if requested, follows as a
    // separate addView, which throws on a null parent.
    View view = inflater.inflate(R.layout.fragment_share, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FragmentShareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow the button order copy, mail, SMS, WhatsApp, then text; e.g. a layout
      // lacking both mail and text reports button_share_mail.
      id = R.id.button_share_copy;
      Button buttonShareCopy = ViewBindings.findChildViewById(rootView, id);
      if (buttonShareCopy == null) {
        break missingId;
      }

      id = R.id.button_share_mail;
      Button buttonShareMail = ViewBindings.findChildViewById(rootView, id);
      if (buttonShareMail == null) {
        break missingId;
      }

      id = R.id.button_share_sms;
      Button buttonShareSms = ViewBindings.findChildViewById(rootView, id);
      if (buttonShareSms == null) {
        break missingId;
      }

      id = R.id.button_share_whatsapp;
      Button buttonShareWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (buttonShareWhatsapp == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new FragmentShareBinding((ConstraintLayout) rootView, buttonShareCopy, buttonShareMail,
          buttonShareSms, buttonShareWhatsapp, textView);
    }
    // id holds the ID of the step that broke out, and its entry name is appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
