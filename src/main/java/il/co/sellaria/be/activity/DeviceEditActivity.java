/*
 * Lets the user rename a device and pick its icon, then saves both. onResume loads the device by
 * the MAC extra and fills the name field. While no icon name is known, it also shows the device's
 * current icon. onIconSelected is called with a grid position to record a new choice. Save stores
 * the icon name locally for the MAC, sets the device portrait and sends the new display name; only
 * a successful rename updates the application lists and finishes with result 0, which
 * DeviceActivity reads as success.
 */
package il.co.sellaria.be.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrovik.samtools.Objects.Device;
import com.syrovik.samtools.Objects.SamError;
import com.syrovik.samtools.WebSocket.SamWebSocket;

import il.co.sellaria.be.BeApplication;
import il.co.sellaria.be.R;
import il.co.sellaria.be.common.BLog;
import il.co.sellaria.be.common.Constants;
import il.co.sellaria.be.common.DialogHelper;
import il.co.sellaria.be.common.GuiHelper;
import il.co.sellaria.be.common.SamHelper;
import il.co.sellaria.be.common.StorageHelper;
import il.co.sellaria.be.custom.CustomErrorTextInputLayout;
import il.co.sellaria.be.custom.DeviceIconGridAdapter;
import il.co.sellaria.be.fragment.MessageDialogFragment;

public class DeviceEditActivity extends AActivity {
    DeviceIconGridAdapter adapter;
    CustomErrorTextInputLayout editName;
    private String mac;
    /**
     * Name of the chosen icon, loaded from the preference saved for the MAC or set by
     * onIconSelected; drawable names are built around it as "device_" + name + "_32" and
     * "device_selected_" + name.
     */
    private String deviceIconName;

    private TextView textIconChoice;
    private ImageView selectedImage;
    private GridView gridIcons;
    private Button buttonSave;
    private Device device;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_edit);
        selectedImage = findViewById(R.id.image_selected);
        gridIcons = findViewById(R.id.grid_device_icons);

        adapter = new DeviceIconGridAdapter(this);
        gridIcons.setAdapter(adapter);
        editName = findViewById(R.id.layout_devicename);
        textIconChoice = findViewById(R.id.text_icon_choice);
        buttonSave = findViewById(R.id.button_device_save);

    }

    private void initDeviceIcon() {
        String icon;
        // The icon saved before, so that a save without a new pick keeps it.
        deviceIconName = StorageHelper.loadPreference(this, mac);
        int iconId = SamHelper.getDeviceIconResource(device);

        // A resource id of 0 leaves the preview with its layout image.
        if (iconId != 0) {
            icon = this.getResources().getResourceEntryName(iconId);
            // Turns the list icon's entry name into its selected variant, so "device_phone_32"
            // becomes "device_selected_phone".
            icon = icon.replace("device_", "device_selected_").replace("_32", "");

            try {
                selectedImage.setImageDrawable(getDrawable(GuiHelper.getId(icon, R.drawable.class)));
            } catch (Exception e) {
                // A failed lookup falls back to the unknown selected icon.
                selectedImage.setImageDrawable(getDrawable(R.drawable.device_selected_unknown));
            }
        }
    }

    private void changeDeviceName() {
        final String deviceName = editName.getEditText().getText().toString();
        sam.changeDeviceDisplayName(device, deviceName, new SamWebSocket.Listeners.ChangeDeviceDisplayName() {
            @Override
            public void onChangeDeviceDisplayName(boolean b, SamError error) {
                try {
                    if (error.code == 0) {
                        device.displayName = deviceName;
                        // Both application lists get the renamed device so other screens show the
                        // new name.
                        BeApplication.getDevicesList().put(device.mac, device);
                        BeApplication.getAllDevicesList(false).put(device.mac, device);

                        // DeviceActivity treats result code 0 as a successful save
                        Intent intent = getIntent();
                        setResult(0, intent);
                        finish();
                    } else {
                        // After a failed rename the screen stays open so the user can try again.
                        BLog.e("SellariaBE", String.format("SamError in method %s %d - %s",
                                "changeDeviceDisplayName", error.code, error.description));
                        MessageDialogFragment fragment = MessageDialogFragment.newInstance(
                                Constants.MessageType.ERROR, R.string.text_update_error, false);
                        DialogHelper.showMessageDialog(DeviceEditActivity.this, fragment, 3000);
                    }
                } catch (Exception e) {
                    BLog.e("SellariaBE", e.getLocalizedMessage());
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        mac = getIntent().getStringExtra("DEVICE_MAC_EXTRA");
        device = BeApplication.getDevicesList().get(mac);

        adapter.notifyDataSetChanged();

        editName.getEditText().setText(SamHelper.getDeviceName(device));
        // Runs only while no icon name is known, so a choice made through onIconSelected is not
        // overwritten on later resumes; if no preference was saved, it runs again on each resume.
        if (deviceIconName == null) {
            initDeviceIcon();
        }
        adapter.notifyDataSetChanged();

        buttonSave.setOnClickListener(v -> {
            if (device != null) {
                // The icon is stored before the rename request is sent, so it is kept even if the
                // rename fails.
                StorageHelper.savePreference(DeviceEditActivity.this, deviceIconName, device.mac);
                try {
                    // If the drawable lookup fails, the error is logged and the old portrait
                    // stays.
                    device.portrait = getDrawable(GuiHelper.getId("device_" + deviceIconName + "_32", R.drawable.class));
                } catch (Exception e) {
                    BLog.e("SellariaBE", e.getMessage());
                }
                changeDeviceName();
            }
        });
    }

    public void onIconSelected(int position) {
        int imgResId = 0;
        // position indexes the adapter's icon array; the name is recorded even if its selected
        // drawable cannot be found below.
        deviceIconName = adapter.getDeviceIcons()[position].getDeviceIconName();

        try {
            imgResId = GuiHelper.getId("device_selected_" + deviceIconName, R.drawable.class);
        } catch (Exception e) {
            BLog.e("SellariaBE", e.getMessage());
        }

        // An id of 0 means the lookup failed, leaving the preview and the label unchanged.
        if (imgResId != 0) {
            selectedImage.setImageDrawable(getDrawable(imgResId));
            textIconChoice.setText(R.string.text_icon_choosed);
        }

        //UI
        gridIcons.clearFocus();
        // After a pick, focus moves from the grid to the save button.
        buttonSave.requestFocus();
    }

    @Override
    public void onBackPressed() {
        // Result -1 is not the 0 that DeviceActivity treats as a saved change, so no success
        // dialog appears there.
        setResult(-1, getIntent());
        finish();
    }
}
