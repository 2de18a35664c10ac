/*
 * Shows the clients connected to a mesh network as rows with a name, a device icon and a
 * connection-type icon. Each client's MAC, lowercased, is looked up in
 * BeApplication.getDevicesList(); a known device supplies its name and portrait through SamHelper,
 * otherwise the client's own name and a generic mobile icon are used. refreshData swaps in a copy
 * of a new list and notifies the view.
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
import com.syrovik.samtools.WebSocket.response.mesh.MeshClient;

import il.co.sellaria.be.BeApplication;
import il.co.sellaria.be.R;
import il.co.sellaria.be.common.BLog;
import il.co.sellaria.be.common.SamHelper;

import java.util.ArrayList;

public class MeshDeviceListAdapter extends ArrayAdapter<MeshClient> {

    /**
     * Not final because refreshData replaces it; getCount and getView read rows from this field.
     */
    private ArrayList<MeshClient> devices;
    private final Context ctx;

    public MeshDeviceListAdapter(Context context, int textViewResourceId, ArrayList<MeshClient> items) {
        super(context, textViewResourceId, items);
        devices = items;
        ctx = context;
    }

    @Override
    public int getCount() {
        if (devices != null) {
            return devices.size();
        } else {
            return 0;
        }
    }

    @Override
    @NonNull
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View v = convertView;

        // A recycled row is reused as is; a new one is inflated only when there is none.
        if(v == null){
            LayoutInflater inflater = LayoutInflater.from(getContext());

            v = inflater.inflate(R.layout.layout_mesh_device_row, null);

        }

        MeshClient meshDevice;

        // A position outside the list is logged and the row is returned without binding.
        try {
            meshDevice = devices.get(position);

        } catch (Exception e) {
            BLog.e("SellariaBE", e.getMessage());
            return v;
        }

        ImageView icon = v.findViewById(R.id.icon_mesh_device);
        TextView name = v.findViewById(R.id.text_mesh_device_name);

        // Lowercasing the MAC makes the lookup independent of the case the client reports it in.
        Device device = BeApplication.getDevicesList().get(meshDevice.getMac().toLowerCase());


        if(device != null){

            name.setText(SamHelper.getDeviceName(device));
            // The icon is read from device.portrait after SamHelper.loadDeviceIcon has been called
            // with the device.
            SamHelper.loadDeviceIcon(ctx, device);
            icon.setImageDrawable(device.portrait);
        }else{

            name.setText(meshDevice.getName());
            icon.setImageDrawable(ctx.getDrawable(R.drawable.device_mobile_32));
        }

        ImageView connection = v.findViewById(R.id.icon_mesh_device_connection);

        // A connection type equal to the wired-mesh string, ignoring case, shows the wired icon;
        // any other value shows the Wi-Fi icon.
        if(meshDevice.getConnectionType().equalsIgnoreCase(ctx.getString(R.string.text_wired_mesh_connection)))
            connection.setImageDrawable(ctx.getDrawable(R.drawable.icon_connection_on));
        else
            connection.setImageDrawable(ctx.getDrawable(R.drawable.icon_wifi_on));

        return v;
    }

    /**
     * Copies the given list, so later changes by the caller do not reach the rows until the next
     * refresh.
     */
    public void refreshData(ArrayList<MeshClient> devs){
        devices = new ArrayList<>(devs);
        notifyDataSetChanged();
    }
}
