/*
 * Grid adapter that reads a JSON array of icon entries from a raw resource once, at construction,
 * and parses it with Gson into DeviceIcon objects. Each entry is shown as a button labelled with
 * the entry's label and topped by a drawable found by name. Clicking a button reports its position
 * to the hosting DeviceEditActivity and updates the button's accessibility text. The icon array is
 * the only shared state: it is filled before any view is requested and only read afterwards.
 */
package il.co.sellaria.be.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.google.gson.Gson;

import il.co.sellaria.be.R;
import il.co.sellaria.be.activity.DeviceEditActivity;
import il.co.sellaria.be.common.BLog;
import il.co.sellaria.be.common.GuiHelper;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class DeviceIconGridAdapter extends BaseAdapter {

    /**
     * Starts as an empty array, so a failed load leaves zero items. getCount also treats null as
     * zero items.
     */
    private DeviceIcon[] deviceIcons;
    private final Context mContext;

    public DeviceIconGridAdapter(Context ctx) {
        mContext = ctx;
        initIcons();
    }

    private void initIcons() {
        deviceIcons = new DeviceIcon[0];

        //load icons
        InputStream inputStream = mContext.getResources().openRawResource(R.raw.devices_list);

        try {
            // The buffer is sized from available() and filled by a single read(), so the whole
            // JSON must arrive in that one call.
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            String jsonStr = new String(buffer, StandardCharsets.UTF_8);
            Gson gson = new Gson();
            deviceIcons = gson.fromJson(jsonStr, DeviceIcon[].class);

        } catch (Exception e) {
            BLog.e("SellariaBE", e.getMessage());
        }
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return deviceIcons != null ? deviceIcons.length : 0;
    }

    @Override
    public Object getItem(int position) {
        // Guards against a null or empty array, but a position past the end still throws.
        return deviceIcons != null && deviceIcons.length > 0 ? deviceIcons[position] : null;
    }

    @Override
    public long getItemId(int position) {
        // Every item reports the same id, 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A recycled convertView is reused. Because the click listener is replaced on every bind,
        // a recycled button always reports its current position.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_icon_grid, null);
        }

        Button buttonIcon = convertView.findViewById(R.id.button_grid_image);

        // mContext must be a DeviceEditActivity, or the cast throws on click. After the choice is
        // reported, the description becomes the chosen-text plus the label, and an
        // accessibility-focus event is sent so TalkBack reads the new text.
        buttonIcon.setOnClickListener(view -> {
            ((DeviceEditActivity) mContext).onIconSelected(position);

            //set focus for TalkBack
            buttonIcon.setContentDescription(mContext.getString(R.string.text_icon_choosed) + " " + deviceIcons[position].deviceLabel);
            buttonIcon.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
        });

        if (deviceIcons != null) {
            buttonIcon.setText(deviceIcons[position].deviceLabel);
            try {
                // The drawable name is built from the entry: deviceIconName "tv" gives
                // "device_tv_32", which GuiHelper.getId resolves against R.drawable. On failure
                // the trace is printed, and the button keeps its label and whatever drawable the
                // recycled view already had.
                String iconName = "device_" + deviceIcons[position].deviceIconName + "_32";
                int iconId = GuiHelper.getId(iconName, R.drawable.class);
                Drawable ImagePNG = mContext.getDrawable(iconId);
                buttonIcon.setCompoundDrawablesWithIntrinsicBounds(null, ImagePNG, null, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return convertView;
    }

    /**
     * Gson fills these private fields from the JSON keys deviceIconName and deviceLabel, matched
     * by field name.
     */
    public class DeviceIcon {
        private String deviceIconName;
        private String deviceLabel;

        public String getDeviceIconName() {
            return deviceIconName;
        }

        public String getDeviceLabel() {
            return deviceLabel;
        }

        public void setDeviceIconName(String deviceIconName) {
            this.deviceIconName = deviceIconName;
        }

        public void setDeviceLabel(String deviceLabel) {
            this.deviceLabel = deviceLabel;
        }
    }

    public DeviceIcon[] getDeviceIcons() {
        return deviceIcons;
    }
}
