/*
 * Shows each mesh extender as a row with a title, a product icon, a signal label and icon, and a
 * connected-clients count. The product icon depends on finding the extender's MAC in
 * BeApplication.getAllDevicesList(false). The title comes from GuiHelper.changeExtenderName with
 * the extender's name and serial number. calculateWifiStrength turns the RSSI of a wireless
 * extender into one of three signal bands, or shows a wired state.
 */
package il.co.sellaria.be.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syrovik.samtools.Objects.Device;
import com.syrovik.samtools.WebSocket.response.mesh.Mesh;

import il.co.sellaria.be.BeApplication;
import il.co.sellaria.be.R;
import il.co.sellaria.be.common.BLog;
import il.co.sellaria.be.common.GuiHelper;

import java.util.ArrayList;

public class MeshExtendersAdapter extends ArrayAdapter<Mesh> {

    /**
     * Set by the constructor to the same list given to ArrayAdapter, so getCount and getItem see
     * the same entries.
     */
    ArrayList<Mesh> extenders = new ArrayList<>();

    Context ctx;

    public MeshExtendersAdapter(@NonNull Context context, int resource, @NonNull ArrayList<Mesh> objects) {
        super(context, resource, objects);
        ctx = context;
        extenders = objects;
    }

    @Override
    public int getCount() {
        if (extenders != null) {
            return extenders.size();
        } else {
            return 0;
        }
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View v = convertView;

        if(v == null){
            LayoutInflater inflater = LayoutInflater.from(getContext());
            v = inflater.inflate(R.layout.layout_mesh_item, null);
        }

        Mesh singleExtender = getItem(position);


        TextView txtTitle =  v.findViewById(R.id.text_mesh_title);
        TextView txtDevicesConnectedNumber =  v.findViewById(R.id.text_wifi_strength);

        ImageView iconTitle =  v.findViewById(R.id.image_mesh_icon_top);
        ImageView connectionIndication = v.findViewById(R.id.image_wifi_strength);

        // Stays null when the device map is null or has no entry for this MAC.
        Device ext = null;
        if(BeApplication.getAllDevicesList(false) != null)
            ext = BeApplication.getAllDevicesList(false).get(singleExtender.getMacAddress());

        // A known device whose product is anything but the text_product_mesh_fiber product gets
        // icon_mesh_top; an unknown extender or one with that product gets device_bedroom_mesh_40.
        if(ext != null && !ext.deviceProduct.equalsIgnoreCase(getContext().getString(R.string.text_product_mesh_fiber)))
            iconTitle.setImageDrawable(getContext().getDrawable(R.drawable.icon_mesh_top));
        else
            iconTitle.setImageDrawable(getContext().getDrawable(R.drawable.device_bedroom_mesh_40));

        txtTitle.setText(GuiHelper.changeExtenderName(ctx, singleExtender.getExtenderName(),singleExtender.getSerialNumber()));

        // The view held in txtDevicesConnectedNumber is text_wifi_strength, and it receives the
        // signal label here.
        calculateWifiStrength(txtDevicesConnectedNumber, connectionIndication, singleExtender);

        TextView connectedDevices =  v.findViewById(R.id.text_mesh_connected_devices);

        if(singleExtender != null) {
            // 1 gives the singular string and 0 the no-devices string; any other count, e.g. 4, is
            // formatted as "4 " followed by the text_mesh_connected_devices text.
            switch (singleExtender.getNumberConnectedClients()){
                case 1: {
                    connectedDevices.setText(ctx.getString(R.string.text_one_device_connected));
                    break;
                }
                case 0: {
                    connectedDevices.setText(ctx.getString(R.string.text_no_connected_devices));
                    break;
                }
                default: {
                    connectedDevices.setText(String.format("%d %s", singleExtender.getNumberConnectedClients(), ctx.getText(R.string.text_mesh_connected_devices)));
                    break;
                }
            }
        }

        return v;
    }

    /**
     * Starts from the no-connection icon, then sets both views by signal band for a wireless
     * extender, or to the wired label and icon otherwise.
     */
    private void calculateWifiStrength(TextView textWifi, ImageView imageWifi, Mesh extender){

        int wifiStrength;


        // This default stays in place if reading the RSSI throws, since the catch only logs.
        imageWifi.setImageDrawable(ctx.getDrawable(R.drawable.icon_24_icon_no_internet_connection));
        if(extender.getWireless()){
            // Generic Wi-Fi label shown until a band is chosen; it also stays if getRssi throws.
            textWifi.setText(ctx.getText(R.string.text_wifi_pure_strength));
            try {
                // RSSI is negative; a smaller positive value means a stronger signal
                wifiStrength = extender.getRssi() * (-1);

                // Bands on the negated RSSI: -60 gives 60, strong (75 or less); -80 gives 80,
                // middle (76 to 85); -90 gives 90, low (above 85).
                if (wifiStrength <= 75) {

                    imageWifi.setImageDrawable(ctx.getDrawable(R.drawable.icon_24_icon_strong_internet_connection));
                    textWifi.setText(ctx.getText(R.string.txt_wifi_strong_strength));
                } else if (wifiStrength > 75 && wifiStrength <= 85) {

                    imageWifi.setImageDrawable(ctx.getDrawable(R.drawable.icon_24_icon_middle_internet_connection));
                    textWifi.setText(ctx.getText(R.string.txt_wifi_middle_strength));
                } else if (wifiStrength > 85) {

                    imageWifi.setImageDrawable(ctx.getDrawable(R.drawable.icon_24_icon_low_internet_connection));
                    textWifi.setText(ctx.getText(R.string.txt_wifi_low_strength));
                }
            } catch (Exception e){
                BLog.e("SellariaBE", "Error parcing mesh RSSI " + e.getMessage());
            }

        }else{
            // Non-wireless extenders skip the RSSI entirely and show the wired label and icon.
            textWifi.setText(ctx.getText(R.string.text_wired_connection));
            imageWifi.setImageDrawable(ctx.getDrawable(R.drawable.icon_natav_conection));
        }

    }
}
