/*
 * Connects the fragment_topbar layout, whose root is a LinearLayout, to a binding that holds its
 * five buttons, help container, help popup and title text. The inflate overloads build the tree
 * from the layout and hand its root to bind. bind looks up each of the eight children by ID in a
 * fixed order, throws on the first one absent, and otherwise passes all of them to the private
 * constructor.
 */
package il.co.sellaria.be.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import il.co.sellaria.be.R;

public final class FragmentTopbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnHelpClose;

  @NonNull
  public final Button buttonAddMesh;

  @NonNull
  public final Button buttonBack;

  @NonNull
  public final Button buttonHelp;

  @NonNull
  public final Button buttonTopKidsAddProfile;

  @NonNull
  public final FrameLayout helpContainer;

  @NonNull
  public final LinearLayout helpPop;

  @NonNull
  public final TextView textTitle;

  private FragmentTopbarBinding(@NonNull LinearLayout rootView, @NonNull Button btnHelpClose,
      @NonNull Button buttonAddMesh, @NonNull Button buttonBack, @NonNull Button buttonHelp,
      @NonNull Button buttonTopKidsAddProfile, @NonNull FrameLayout helpContainer,
      @NonNull LinearLayout helpPop, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnHelpClose = btnHelpClose;
    this.buttonAddMesh = buttonAddMesh;
    this.buttonBack = buttonBack;
    this.buttonHelp = buttonHelp;
    this.buttonTopKidsAddProfile = buttonTopKidsAddProfile;
    this.helpContainer = helpContainer;
    this.helpPop = helpPop;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no container-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. When attachToParent is true, the view is attached by the
    // addView call below, and that call fails if parent is null.
    View root = inflater.inflate(R.layout.fragment_topbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its ID in id, so a break out of this labeled block leaves id naming
    // the view that was not found. For example, if help_pop is absent, the exception reports
    // help_pop even though the six lookups before it succeeded.
    missingId: {
      id = R.id.btn_help_close;
      Button btnHelpClose = ViewBindings.findChildViewById(rootView, id);
      if (btnHelpClose == null) {
        break missingId;
      }

      id = R.id.button_add_mesh;
      Button buttonAddMesh = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddMesh == null) {
        break missingId;
      }

      id = R.id.button_back;
      Button buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_help;
      Button buttonHelp = ViewBindings.findChildViewById(rootView, id);
      if (buttonHelp == null) {
        break missingId;
      }

      id = R.id.button_top_kids_add_profile;
      Button buttonTopKidsAddProfile = ViewBindings.findChildViewById(rootView, id);
      if (buttonTopKidsAddProfile == null) {
        break missingId;
      }

      id = R.id.help_container;
      FrameLayout helpContainer = ViewBindings.findChildViewById(rootView, id);
      if (helpContainer == null) {
        break missingId;
      }

      id = R.id.help_pop;
      LinearLayout helpPop = ViewBindings.findChildViewById(rootView, id);
      if (helpPop == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view. The cast requires the layout's root to
      // be a LinearLayout.
      return new FragmentTopbarBinding((LinearLayout) rootView, btnHelpClose, buttonAddMesh,
          buttonBack, buttonHelp, buttonTopKidsAddProfile, helpContainer, helpPop, textTitle);
    }
    // Converts the stored integer ID into its resource name so the error names the view that is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
