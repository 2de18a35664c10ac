/*
 * Gives typed access to the activity_mesh_extender_edit layout: a save button, a name EditText, a
 * CustomErrorTextInputLayout and a text view inside a ConstraintLayout root. The inflate overloads
 * build the views and pass the root to bind. bind verifies all four ids before it constructs the
 * binding, so every field is non-null afterwards. Any missing id is reported by resource name
 * through a NullPointerException.
 */
package il.co.sellaria.be.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import il.co.sellaria.be.R;
import il.co.sellaria.be.custom.CustomErrorTextInputLayout;

public final class ActivityMeshExtenderEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonSaveMeshName;

  @NonNull
  public final EditText editMeshName;

  @NonNull
  public final CustomErrorTextInputLayout layoutTextMeshName;

  @NonNull
  public final TextView textView59;

  private ActivityMeshExtenderEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonSaveMeshName, @NonNull EditText editMeshName,
      @NonNull CustomErrorTextInputLayout layoutTextMeshName, @NonNull TextView textView59) {
    this.rootView = rootView;
    this.buttonSaveMeshName = buttonSaveMeshName;
    this.editMeshName = editMeshName;
    this.layoutTextMeshName = layoutTextMeshName;
    this.textView59 = textView59;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeshExtenderEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeshExtenderEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root matching layout params while leaving attachment to addView.
    // With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_mesh_extender_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeshExtenderEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so after a break it identifies the missing view. The first
    // absent id in field order is the one reported.
    missingId:
    {
      id = R.id.button_save_mesh_name;
      Button buttonSaveMeshName = ViewBindings.findChildViewById(rootView, id);
      if (buttonSaveMeshName == null) {
        break missingId;
      }

      id = R.id.edit_mesh_name;
      EditText editMeshName = ViewBindings.findChildViewById(rootView, id);
      if (editMeshName == null) {
        break missingId;
      }

      id = R.id.layout_text_mesh_name;
      // The generic findChildViewById result is cast to CustomErrorTextInputLayout on assignment.
      // A view with this id but of another class throws ClassCastException rather than taking the
      // null path.
      CustomErrorTextInputLayout layoutTextMeshName = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextMeshName == null) {
        break missingId;
      }

      id = R.id.textView59;
      TextView textView59 = ViewBindings.findChildViewById(rootView, id);
      if (textView59 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed. The constructor runs only
      // when all four views were found.
      return new ActivityMeshExtenderEditBinding((ConstraintLayout) rootView, buttonSaveMeshName,
          editMeshName, layoutTextMeshName, textView59);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
