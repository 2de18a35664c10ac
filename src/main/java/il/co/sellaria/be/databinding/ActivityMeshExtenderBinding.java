/*
 * Binds the activity_mesh_extender layout to seventeen typed child views under a LinearLayout
 * root. The children include edit and list buttons, two images, four container layouts, a
 * ListView, a SwipeRefreshLayout and seven text views. The inflate overloads create the tree and
 * hand its root to bind. bind resolves every child by id in a fixed order and calls the private
 * constructor only when all are found, so each public field is non-null. A missing id ends binding
 * with a NullPointerException that names the resource.
 */
package il.co.sellaria.be.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import il.co.sellaria.be.R;

public final class ActivityMeshExtenderBinding implements ViewBinding {
  /**
   * Typed as LinearLayout rather than ConstraintLayout, so getRoot returns a LinearLayout here. It
   * is a separate object from the layoutDevicesList field, although both share that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * An ImageButton, unlike the two Button-typed fields. A view with this id must therefore be an
   * ImageButton, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageButton buttonDeviceEdit;

  @NonNull
  public final Button buttonMeshDevicesList;

  @NonNull
  public final ImageView imageConnectionType;

  @NonNull
  public final ImageView imageMeshDeviceIcon;

  @NonNull
  public final LinearLayout layoutDevicesList;

  @NonNull
  public final ConstraintLayout layoutDevicesNames;

  @NonNull
  public final ConstraintLayout layoutMeshDeviceName;

  @NonNull
  public final LinearLayout layoutTextHr;

  /**
   * Only the ListView itself is bound. This class sets no adapter, so its rows depend entirely on
   * what a caller attaches.
   */
  @NonNull
  public final ListView listMeshExtenderDevices;

  /**
   * Bound like any other child. This class attaches no listener or state to it, so all refresh
   * behaviour is configured by callers through this field.
   */
  @NonNull
  public final SwipeRefreshLayout swipeMeshDevice;

  @NonNull
  public final TextView textExtenderChild;

  @NonNull
  public final TextView textExtenderParent;

  @NonNull
  public final TextView textExtenderSerial;

  @NonNull
  public final TextView textMeshDeviceName;

  @NonNull
  public final TextView textMeshDeviceSignal;

  @NonNull
  public final TextView textMeshWifiRecommend;

  @NonNull
  public final TextView textView66;

  /**
   * Receives views that bind has already checked for null. The argument order in bind must match
   * this list exactly, because neighbouring parameters often share a type and a swap would still
   * compile.
   */
  private ActivityMeshExtenderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton buttonDeviceEdit, @NonNull Button buttonMeshDevicesList,
      @NonNull ImageView imageConnectionType, @NonNull ImageView imageMeshDeviceIcon,
      @NonNull LinearLayout layoutDevicesList, @NonNull ConstraintLayout layoutDevicesNames,
      @NonNull ConstraintLayout layoutMeshDeviceName, @NonNull LinearLayout layoutTextHr,
      @NonNull ListView listMeshExtenderDevices, @NonNull SwipeRefreshLayout swipeMeshDevice,
      @NonNull TextView textExtenderChild, @NonNull TextView textExtenderParent,
      @NonNull TextView textExtenderSerial, @NonNull TextView textMeshDeviceName,
      @NonNull TextView textMeshDeviceSignal, @NonNull TextView textMeshWifiRecommend,
      @NonNull TextView textView66) {
    this.rootView = rootView;
    this.buttonDeviceEdit = buttonDeviceEdit;
    this.buttonMeshDevicesList = buttonMeshDevicesList;
    this.imageConnectionType = imageConnectionType;
    this.imageMeshDeviceIcon = imageMeshDeviceIcon;
    this.layoutDevicesList = layoutDevicesList;
    this.layoutDevicesNames = layoutDevicesNames;
    this.layoutMeshDeviceName = layoutMeshDeviceName;
    this.layoutTextHr = layoutTextHr;
    this.listMeshExtenderDevices = listMeshExtenderDevices;
    this.swipeMeshDevice = swipeMeshDevice;
    this.textExtenderChild = textExtenderChild;
    this.textExtenderParent = textExtenderParent;
    this.textExtenderSerial = textExtenderSerial;
    this.textMeshDeviceName = textMeshDeviceName;
    this.textMeshDeviceSignal = textMeshDeviceSignal;
    this.textMeshWifiRecommend = textMeshWifiRecommend;
    this.textView66 = textView66;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeshExtenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeshExtenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params for that container without attaching it. addView
    // then attaches it only on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_mesh_extender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeshExtenderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The seventeen lookups share one failure exit. Each step assigns id before searching, so a
    // break leaves id naming the first view that was not found, in field order, and later gaps go
    // unreported.
    missingId:
    {
      id = R.id.button_device_edit;
      ImageButton buttonDeviceEdit = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeviceEdit == null) {
        break missingId;
      }

      id = R.id.button_mesh_devices_list;
      Button buttonMeshDevicesList = ViewBindings.findChildViewById(rootView, id);
      if (buttonMeshDevicesList == null) {
        break missingId;
      }

      id = R.id.image_connection_type;
      ImageView imageConnectionType = ViewBindings.findChildViewById(rootView, id);
      if (imageConnectionType == null) {
        break missingId;
      }

      id = R.id.image_mesh_device_icon;
      ImageView imageMeshDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageMeshDeviceIcon == null) {
        break missingId;
      }

      id = R.id.layout_devices_list;
      LinearLayout layoutDevicesList = ViewBindings.findChildViewById(rootView, id);
      if (layoutDevicesList == null) {
        break missingId;
      }

      id = R.id.layout_devices_names;
      ConstraintLayout layoutDevicesNames = ViewBindings.findChildViewById(rootView, id);
      if (layoutDevicesNames == null) {
        break missingId;
      }

      id = R.id.layout_mesh_device_name;
      ConstraintLayout layoutMeshDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (layoutMeshDeviceName == null) {
        break missingId;
      }

      id = R.id.layout_text_hr;
      LinearLayout layoutTextHr = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextHr == null) {
        break missingId;
      }

      id = R.id.list_mesh_extender_devices;
      ListView listMeshExtenderDevices = ViewBindings.findChildViewById(rootView, id);
      if (listMeshExtenderDevices == null) {
        break missingId;
      }

      id = R.id.swipe_mesh_device;
      SwipeRefreshLayout swipeMeshDevice = ViewBindings.findChildViewById(rootView, id);
      if (swipeMeshDevice == null) {
        break missingId;
      }

      id = R.id.text_extender_child;
      TextView textExtenderChild = ViewBindings.findChildViewById(rootView, id);
      if (textExtenderChild == null) {
        break missingId;
      }

      id = R.id.text_extender_parent;
      TextView textExtenderParent = ViewBindings.findChildViewById(rootView, id);
      if (textExtenderParent == null) {
        break missingId;
      }

      id = R.id.text_extender_serial;
      TextView textExtenderSerial = ViewBindings.findChildViewById(rootView, id);
      if (textExtenderSerial == null) {
        break missingId;
      }

      id = R.id.text_mesh_device_name;
      TextView textMeshDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (textMeshDeviceName == null) {
        break missingId;
      }

      id = R.id.text_mesh_device_signal;
      TextView textMeshDeviceSignal = ViewBindings.findChildViewById(rootView, id);
      if (textMeshDeviceSignal == null) {
        break missingId;
      }

      id = R.id.text_mesh_wifi_recommend;
      TextView textMeshWifiRecommend = ViewBindings.findChildViewById(rootView, id);
      if (textMeshWifiRecommend == null) {
        break missingId;
      }

      // This is the last of the seventeen checks. Passing it means every lookup returned a view of
      // the expected type.
      id = R.id.textView66;
      TextView textView66 = ViewBindings.findChildViewById(rootView, id);
      if (textView66 == null) {
        break missingId;
      }

      // The cast requires the layout's top-level element to be a LinearLayout; a ConstraintLayout
      // root, as the other screens use, would throw ClassCastException here.
      return new ActivityMeshExtenderBinding((LinearLayout) rootView, buttonDeviceEdit,
          buttonMeshDevicesList, imageConnectionType, imageMeshDeviceIcon, layoutDevicesList,
          layoutDevicesNames, layoutMeshDeviceName, layoutTextHr, listMeshExtenderDevices,
          swipeMeshDevice, textExtenderChild, textExtenderParent, textExtenderSerial,
          textMeshDeviceName, textMeshDeviceSignal, textMeshWifiRecommend, textView66);
    }
    // The numeric id from the failed step is turned into its resource name, so the message shows a
    // readable name such as text_mesh_device_signal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
