/*
 * Shows the details of one mesh extender, passed as JSON in the "extender" intent extra, with an
 * optional parent name and serial. onCreate parses the extender and binds views. onResume fills in
 * the name, signal text, icons, connection image, parent and child names and the edit button, then
 * fetches connected clients through sam. Edit opens MeshExtenderEditActivity for a result; a
 * returned name is kept, and isFromActivityResume stops the next resume from overwriting it.
 * Swipe-to-refresh reloads the mesh list, replaces the extender and re-runs onResume, or goes to
 * mesh home if the extender is gone.
 */
package il.co.sellaria.be.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.syrovik.samtools.Objects.Device;
import com.syrovik.samtools.Objects.SamError;
import com.syrovik.samtools.SamListener;
import com.syrovik.samtools.WebSocket.response.mesh.Mesh;

import il.co.sellaria.be.BeApplication;
import il.co.sellaria.be.R;
import il.co.sellaria.be.common.BLog;
import il.co.sellaria.be.common.Constants;
import il.co.sellaria.be.common.DialogHelper;
import il.co.sellaria.be.common.GuiHelper;
import il.co.sellaria.be.common.MeshHelper;
import il.co.sellaria.be.custom.MeshDeviceListAdapter;
import il.co.sellaria.be.custom.WaitDialog;
import il.co.sellaria.be.fragment.MessageDialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * The type Mesh extender activity.
 */
public class MeshExtenderActivity extends AActivity {

    /**
     * The Title.
     */
    TextView title;
    /**
     * The Extender name.
     */
    TextView extenderName;
    /**
     * The Extender signal.
     */
    TextView extenderSignal;
    /**
     * The Extender serial.
     */
    TextView extenderSerial;
    /**
     * The Button devices list.
     */
    Button buttonDevices;
    /**
     * The Devices list view.
     */
    ListView devicesListView;
    /**
     * The Button edit device.
     */
    ImageButton buttonEditDevice;
    /**
     * The Extender icon image view.
     */
    ImageView imageExtenderIcon;
    /**
     * The Connection type image view.
     */
    ImageView imageConnectionType;
    /**
     * The Extender chld name.
     */
    TextView extenderChldName;
    /**
     * The Extender parent name.
     */
    TextView extenderParentName;
    /**
     * The Wifi recommend.
     */
    TextView wifiRecommend;
    /**
     * The List layout.
     */
    LinearLayout listLayout;
    LinearLayout hrLayout;


    /**
     * Parsed from the intent in onCreate and replaced by refreshExtender. When it is null,
     * onResume fills in nothing and only wires the swipe refresh.
     */
    Mesh extender;
    /**
     * When non-null, onResume picks the mesh-to-mesh connection images and shows the child and
     * parent name row.
     */
    String parentName = null;
    String parentSerial = null;
    /**
     * The Swipe refresh layout.
     */
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Request code passed to startActivityForResult for the edit screen.
     */
    private static final int EDIT_REQUEST_CODE = 123;
    /**
     * Name shown in the header. onResume computes it from the extender unless an edit result has
     * just supplied it.
     */
    private String textExtenderName;

    ConstraintLayout extenderNamesLayout;

    /**
     * Set by onActivityResult and cleared by the next onResume, which then keeps the edited name
     * instead of recomputing it.
     */
    private boolean isFromActivityResume = false;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mesh_extender);
        final String extenderJasonString = getIntent().getStringExtra("extender");
        // If the extra is absent, Gson returns null for a null string, which leaves extender null.
        extender = new Gson().fromJson(extenderJasonString, Mesh.class);

        parentName = getIntent().getStringExtra("parentName");
        parentSerial = getIntent().getStringExtra("parentSerial");

        title = findViewById(R.id.text_title);
        extenderName = findViewById(R.id.text_mesh_device_name);
        extenderSignal = findViewById(R.id.text_mesh_device_signal);
        extenderSerial = findViewById(R.id.text_extender_serial);
        buttonDevices = findViewById(R.id.button_mesh_devices_list);
        buttonEditDevice = findViewById(R.id.button_device_edit);
        devicesListView = findViewById(R.id.list_mesh_extender_devices);
        devicesListView.setDivider(null);
        imageExtenderIcon = findViewById(R.id.image_mesh_device_icon);
        imageConnectionType = findViewById(R.id.image_connection_type);
        extenderChldName = findViewById(R.id.text_extender_child);
        extenderParentName = findViewById(R.id.text_extender_parent);
        extenderNamesLayout = findViewById(R.id.layout_devices_names);
        // Stays hidden until onResume finds a parent name.
        extenderNamesLayout.setVisibility(View.GONE);
        wifiRecommend = findViewById(R.id.text_mesh_wifi_recommend);
        listLayout = findViewById(R.id.layout_devices_list);
        hrLayout = findViewById(R.id.layout_text_hr);
        swipeRefreshLayout = findViewById(R.id.swipe_mesh_device);


    }

    @Override
    protected void onResume() {
        super.onResume();

        if (extender != null) {
            // onActivityResult runs before onResume, so the flag is already set when this check
            // runs after an edit.
            if (!isFromActivityResume)
                textExtenderName = GuiHelper.changeExtenderName(this, extender.getExtenderName(), extender.getSerialNumber());
            else {
                isFromActivityResume = false;
            }

            title.setText(getText(R.string.text_device_settings));

            // The recommendation is hidden by default. The wireless branch shows it and hides it
            // again only for a strong signal.
            showRecommendText(View.GONE);

            extenderName.setText(textExtenderName);
            if (extender.getWireless()) {

                extenderSignal.setText(getText(R.string.text_wifi_pure_strength));

                showRecommendText(View.VISIBLE);
                try {
                    // RSSI is negated to a positive value. For example, -70 gives 70, which is 76
                    // or less: strong, and the recommendation is hidden. -80 gives middle and -90
                    // gives low, and both keep the recommendation visible. Any exception is logged
                    // and leaves the generic strength text with the recommendation visible.
                    int rssi = extender.getRssi() * -1;
                    if (rssi <= 76) {
                        extenderSignal.setText(getText(R.string.txt_wifi_strong_strength));

                        showRecommendText(View.GONE);
                    } else if (rssi > 76 && rssi <= 85) {
                        extenderSignal.setText(getText(R.string.txt_wifi_middle_strength));
                    } else if (rssi > 85) {
                        extenderSignal.setText(getText(R.string.txt_wifi_low_strength));
                    }
                } catch (Exception e) {
                    BLog.e("SellariaBE", "Error parcing mesh RSSI " + e.getMessage());
                }

            } else {
                extenderSignal.setText(getText(R.string.text_wired_connection));

            }
            Device device;
            // Looks up the extender's MAC in the map of all devices. device stays null when the
            // map is unavailable or has no entry, and null is treated as a non-fiber product
            // below.
            if (BeApplication.getAllDevicesList(false) != null) {
                device = BeApplication.getAllDevicesList(false).get(extender.getMacAddress());
            } else {
                device = null;
            }
            // The top icon is used only when the product string equals the fiber mesh product
            // text.
            if (device != null && device.deviceProduct.equalsIgnoreCase(getString(R.string.text_product_mesh_fiber))) {
                imageExtenderIcon.setImageDrawable(getDrawable(R.drawable.icon_mesh_top));
            } else {
                imageExtenderIcon.setImageDrawable(getDrawable(R.drawable.device_bedroom_mesh_40));
            }
            // With a parent, the image depends on wireless or cable and on fiber product. Both
            // router-type branches set the same images and the same attention text.
            if (parentName != null) {
                if (BeApplication.getRouterType().equalsIgnoreCase("BE")) {
                    if (extender.getWireless()) {
                        if (device != null && device.deviceProduct.equalsIgnoreCase(getString(R.string.text_product_mesh_fiber))) {
                            imageConnectionType.setImageResource(R.drawable.wifi_mesh_fiber_mesh);
                        } else {
                            imageConnectionType.setImageResource(R.drawable.wif_mesh_mesh);
                        }
                        wifiRecommend.setText(R.string.text_mesh_mesh_attention);
                    } else {
                        if (device != null && device.deviceProduct.equalsIgnoreCase(getString(R.string.text_product_mesh_fiber))) {
                            imageConnectionType.setImageResource(R.drawable.mesh_fiber_cable);
                        } else {
                            imageConnectionType.setImageResource(R.drawable.wif_mesh_cable);
                        }
                    }
                } else {
                    if (extender.getWireless()) {
                        if (device != null && device.deviceProduct.equalsIgnoreCase(getString(R.string.text_product_mesh_fiber))) {
                            imageConnectionType.setImageResource(R.drawable.wifi_mesh_fiber_mesh);
                        } else {
                            imageConnectionType.setImageResource(R.drawable.wif_mesh_mesh);
                        }

                        wifiRecommend.setText(R.string.text_mesh_mesh_attention);
                    } else {
                        if (device != null && device.deviceProduct.equalsIgnoreCase(getString(R.string.text_product_mesh_fiber))) {
                            imageConnectionType.setImageResource(R.drawable.mesh_fiber_cable);
                        } else {
                            imageConnectionType.setImageResource(R.drawable.wif_mesh_cable);
                        }
                    }
                }
                // The child name comes from this extender and the parent name from the intent
                // extras, both passed through changeExtenderName.
                extenderNamesLayout.setVisibility(View.VISIBLE);
                extenderChldName.setText(GuiHelper.changeExtenderName(this, extender.getExtenderName(), extender.getSerialNumber()));
                extenderParentName.setText(GuiHelper.changeExtenderName(this, parentName, parentSerial));
            } else {
                // Without a parent, BE routers choose images by fiber product. Other routers use
                // fiber images whatever the product.
                if (BeApplication.getRouterType().equalsIgnoreCase("BE")) {
                    if (extender.getWireless()) {
                        if (device != null && device.deviceProduct.equalsIgnoreCase(getString(R.string.text_product_mesh_fiber))) {
                            imageConnectionType.setImageResource(R.drawable.mesh_fiber_be_natav);
                        } else {
                            imageConnectionType.setImageResource(R.drawable.wif_mesh_natav);
                        }
                        wifiRecommend.setText(R.string.text_mesh_device_attention);
                    } else {
                        if (device != null && device.deviceProduct.equalsIgnoreCase(getString(R.string.text_product_mesh_fiber))) {
                            imageConnectionType.setImageResource(R.drawable.mesh_fiber_natav_cable_be);
                        } else {
                            imageConnectionType.setImageResource(R.drawable.wif_mesh_natav_cable);
                        }
                    }
                } else {
                    if (extender.getWireless()) {
                        imageConnectionType.setImageResource(R.drawable.mesh_fiber_natav);
                        wifiRecommend.setText(R.string.text_mesh_device_attention);

                    } else {
                        imageConnectionType.setImageResource(R.drawable.mesh_fiber_natav_cable);


                    }
                }
                extenderNamesLayout.setVisibility(View.GONE);
            }


            extenderSerial.setText(extender.getSerialNumber());
            // The listener is set again on every resume and reads extender when clicked, so a
            // refreshed extender's serial and name are sent to the edit screen.
            buttonEditDevice.setOnClickListener(view -> {
                Intent intent = new Intent(MeshExtenderActivity.this, MeshExtenderEditActivity.class);
                intent.putExtra("serial", extender.getSerialNumber());
                intent.putExtra("extender_name", GuiHelper.changeExtenderName(this, extender.getExtenderName(), extender.getSerialNumber()));
                startActivityForResult(intent, EDIT_REQUEST_CODE);

            });

            // Clients are fetched again on every resume, including resumes triggered by
            // refreshExtender.
            initClientsList();

        }
        // The pull indicator is cleared at once, so no spinner shows while the mesh list reloads.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(false);
            refreshExtender();
        });
    }

    /**
     * Shows or hides the recommendation text together with its separator row.
     */
    private void showRecommendText(int condition) {
        wifiRecommend.setVisibility(condition);
        hrLayout.setVisibility(condition);

    }

    /**
     * count is fixed when the listener is created. Clicks toggle the list only when count is above
     * 0, and the arrow switches between down and up.
     */
    private void initDevicesListing(int count) {
        updateDevicesNumber(count);
        buttonDevices.setOnClickListener(view -> {
            if (count > 0) {
                if (listLayout.getVisibility() == View.GONE) {
                    buttonDevices.setCompoundDrawablesRelativeWithIntrinsicBounds(getDrawable(R.drawable.icon_arrow_down), null, null, null);
                    listLayout.setVisibility(View.VISIBLE);
                } else {
                    buttonDevices.setCompoundDrawablesRelativeWithIntrinsicBounds(getDrawable(R.drawable.icon_arrow_up), null, null, null);
                    listLayout.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * For example, 0 shows the no-devices text with no arrow, 1 shows the singular text, and 3 is
     * formatted into the plural text.
     */
    private void updateDevicesNumber(int count) {
        if (count != 0) {
            if (count == 1) {

                buttonDevices.setText(R.string.text_one_device_connected);
                buttonDevices.setCompoundDrawablesRelativeWithIntrinsicBounds(getDrawable(R.drawable.icon_arrow_down), null, null, null);
            } else {
                buttonDevices.setText(String.format(getText(R.string.text_connected_mesh_devices).toString(), count));
                buttonDevices.setCompoundDrawablesRelativeWithIntrinsicBounds(getDrawable(R.drawable.icon_arrow_down), null, null, null);
            }
        } else {
            buttonDevices.setText(R.string.text_no_connected_devices);
            buttonDevices.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        }
    }

    /**
     * The wait dialog closes as soon as the callback runs, whatever the result. count stays 0 on
     * an error or an empty list, so the button shows no devices and clicks do nothing.
     */
    private void initClientsList() {

        WaitDialog.show(this, false);
        sam.getMeshClients(extender.getSerialNumber(), (listMesh, samError) -> {
            int count = 0;
            WaitDialog.close();
            if (samError.code == 0) {
                if (listMesh != null && listMesh.size() > 0) {
                    MeshDeviceListAdapter adapter = new MeshDeviceListAdapter(this, R.layout.layout_mesh_device_row, (ArrayList) listMesh);
                    devicesListView.setAdapter(adapter);
                    count = adapter.getCount();
                    // The list container gets 52 dp of height per row. For example, 4 clients give
                    // 208 dp.
                    LinearLayout.LayoutParams constraintParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, GuiHelper.dpToPx(this, count * 52));

                    listLayout.setLayoutParams(constraintParams);

                }
            } else {
                BLog.e("SellariaBE", String.format("SamError in method %s %d - %s", "getMeshClients", samError.code, samError.description));
            }
            initDevicesListing(count);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handled only when data is present and the result code is RESULT_CANCELED. Anything else
        // returns without changing the name.
        if (data == null || resultCode != RESULT_CANCELED)
            return;
        // Keeps the edited name and sets the flag so the following onResume shows it. A 3000 ms
        // success dialog confirms the update.
        textExtenderName = data.getStringExtra("name");
        isFromActivityResume = true;
        MessageDialogFragment fragment = MessageDialogFragment.newInstance(Constants.MessageType.SUCCESS, R.string.text_update_sucess, false);
        try {

            DialogHelper.showMessageDialog(this, fragment, 3000);
        } catch (Exception e) {
            BLog.e("SellariaBE", "Dialog error " + e.getMessage());

        }
    }

    /**
     * Reloads the full mesh list and matches this extender by serial, ignoring case. If it is
     * found, the new data replaces extender and onResume repopulates the screen. If it is gone,
     * the screen opens mesh home and finishes the task's activities. SAM errors are only logged.
     */
    private void refreshExtender() {
        sam.getMeshList(new SamListener<List<Mesh>>() {
            @Override
            public void onResult(List<Mesh> meshes, SamError samError) {
                if (samError.code == 0) {
                    Optional<Mesh> newExtender = meshes.stream().filter(mesh -> mesh.getSerialNumber().equalsIgnoreCase(extender.getSerialNumber())).findFirst();
                    if (newExtender.isPresent()) {
                        extender = newExtender.get();
                        // isFromActivityResume is false here, so the name is recomputed from the
                        // new extender data and the client list is fetched again.
                        onResume();
                    } else {
                        MeshHelper.loadMeshHome(MeshExtenderActivity.this);
                        finishAffinity();
                    }
                } else {
                    BLog.e("SellariaBE", String.format("SamError in method %s %d - %s", "getMeshList", samError.code, samError.description));
                }
            }
        });
    }
}
