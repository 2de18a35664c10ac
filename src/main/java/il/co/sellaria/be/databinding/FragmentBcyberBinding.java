/*
 * Gives typed access to seventeen child views of the fragment_bcyber layout, among them a Button,
 * a RecyclerView, two ImageViews, a LinearLayout, a ScrollView and eleven TextViews. inflate
 * creates the layout and passes its root to bind. bind resolves each view by id in declaration
 * order and builds the binding only when all are found, otherwise throwing with the first missing
 * id. The binding only holds references: it sets no adapter on the RecyclerView and no text or
 * listeners on any view.
 */
package il.co.sellaria.be.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import il.co.sellaria.be.R;

public final class FragmentBcyberBinding implements ViewBinding {
  /**
   * Root passed to bind, cast to ConstraintLayout; getRoot returns this same instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public fields are final and non-null once constructed, since bind checks each lookup before
   * calling the constructor.
   */
  @NonNull
  public final Button btnCrackList;

  /**
   * Assigned as a RecyclerView, so the view with id crack_list must be a RecyclerView or subclass,
   * otherwise a ClassCastException follows.
   */
  @NonNull
  public final RecyclerView crackList;

  @NonNull
  public final ImageView imageCyber;

  @NonNull
  public final ImageView imageView12;

  /**
   * Views placed inside containers such as this one or scrollView2 are still found, because the
   * lookup searches every descendant of the root's children, not just direct children.
   */
  @NonNull
  public final LinearLayout layoutAlerts;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView textCkrackTryes;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textView40;

  @NonNull
  public final TextView textView41;

  @NonNull
  public final TextView textView50;

  @NonNull
  public final TextView textView51;

  @NonNull
  public final TextView textView60;

  @NonNull
  public final TextView textView61;

  /**
   * Private. The argument order matches the field order and the order of lookups in bind.
   */
  private FragmentBcyberBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCrackList,
      @NonNull RecyclerView crackList, @NonNull ImageView imageCyber,
      @NonNull ImageView imageView12, @NonNull LinearLayout layoutAlerts,
      @NonNull ScrollView scrollView2, @NonNull TextView textCkrackTryes,
      @NonNull TextView textView27, @NonNull TextView textView29, @NonNull TextView textView30,
      @NonNull TextView textView31, @NonNull TextView textView40, @NonNull TextView textView41,
      @NonNull TextView textView50, @NonNull TextView textView51, @NonNull TextView textView60,
      @NonNull TextView textView61) {
    this.rootView = rootView;
    this.btnCrackList = btnCrackList;
    this.crackList = crackList;
    this.imageCyber = imageCyber;
    this.imageView12 = imageView12;
    this.layoutAlerts = layoutAlerts;
    this.scrollView2 = scrollView2;
    this.textCkrackTryes = textCkrackTryes;
    this.textView27 = textView27;
    this.textView29 = textView29;
    this.textView30 = textView30;
    this.textView31 = textView31;
    this.textView40 = textView40;
    this.textView41 = textView41;
    this.textView50 = textView50;
    this.textView51 = textView51;
    this.textView60 = textView60;
    this.textView61 = textView61;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBcyberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBcyberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root itself, not the parent, is what bind receives, while
    // a given parent still provides layout params.
    View root = inflater.inflate(R.layout.fragment_bcyber, parent, false);
    // A null parent together with attachToParent true cannot be attached here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBcyberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks out of this block. id then still holds the id that failed, which the
    // code after the block turns into the error message.
    missingId: {
      // Order matters only for reporting. When several ids are missing, the earliest one below is
      // the one named.
      id = R.id.btn_crack_list;
      Button btnCrackList = ViewBindings.findChildViewById(rootView, id);
      if (btnCrackList == null) {
        break missingId;
      }

      id = R.id.crack_list;
      RecyclerView crackList = ViewBindings.findChildViewById(rootView, id);
      if (crackList == null) {
        break missingId;
      }

      id = R.id.image_cyber;
      ImageView imageCyber = ViewBindings.findChildViewById(rootView, id);
      if (imageCyber == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.layout_alerts;
      LinearLayout layoutAlerts = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlerts == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.text_ckrack_tryes;
      TextView textCkrackTryes = ViewBindings.findChildViewById(rootView, id);
      if (textCkrackTryes == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.textView29;
      TextView textView29 = ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

      id = R.id.textView30;
      TextView textView30 = ViewBindings.findChildViewById(rootView, id);
      if (textView30 == null) {
        break missingId;
      }

      id = R.id.textView31;
      TextView textView31 = ViewBindings.findChildViewById(rootView, id);
      if (textView31 == null) {
        break missingId;
      }

      id = R.id.textView40;
      TextView textView40 = ViewBindings.findChildViewById(rootView, id);
      if (textView40 == null) {
        break missingId;
      }

      id = R.id.textView41;
      TextView textView41 = ViewBindings.findChildViewById(rootView, id);
      if (textView41 == null) {
        break missingId;
      }

      id = R.id.textView50;
      TextView textView50 = ViewBindings.findChildViewById(rootView, id);
      if (textView50 == null) {
        break missingId;
      }

      id = R.id.textView51;
      TextView textView51 = ViewBindings.findChildViewById(rootView, id);
      if (textView51 == null) {
        break missingId;
      }

      id = R.id.textView60;
      TextView textView60 = ViewBindings.findChildViewById(rootView, id);
      if (textView60 == null) {
        break missingId;
      }

      id = R.id.textView61;
      TextView textView61 = ViewBindings.findChildViewById(rootView, id);
      if (textView61 == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups return non-null. A root of another type than
      // ConstraintLayout throws ClassCastException here.
      return new FragmentBcyberBinding((ConstraintLayout) rootView, btnCrackList, crackList,
          imageCyber, imageView12, layoutAlerts, scrollView2, textCkrackTryes, textView27,
          textView29, textView30, textView31, textView40, textView41, textView50, textView51,
          textView60, textView61);
    }
    // Converts the failing id into its resource name, in the form package:id/entry, for example
    // the entry textView40 if that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
