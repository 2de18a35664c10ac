/*
 * Shows devices as selectable rows for wifi kids. Devices already registered as kids devices start
 * out selected. Each row shows the name, portrait and an online dot, with a highlighted background
 * when the device is selected. Tapping a row toggles its device in selectedDevices and reports the
 * new state to the hosting context through IOnRowClickListener. All rows are then rebound so the
 * backgrounds follow the selection.
 */
package il.co.sellaria.be.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovik.samtools.Objects.Device;

import il.co.sellaria.be.R;
import il.co.sellaria.be.common.SamHelper;
import il.co.sellaria.wifikids_sdk.model.KidsDevice;

import java.util.ArrayList;

public class KidsDevicesListAdapter extends RecyclerView.Adapter<KidsDevicesListAdapter.KidsDevicesViewHolder> {

    /**
     * Implemented by the context given to the constructor; onClick casts that context on each tap.
     */
    public interface IOnRowClickListener {
        void onRowClick(boolean selected, Device d);

    }

    /**
     * Holds the devices currently chosen. The background choice in onBindViewHolder and the toggle
     * in onClick both test membership with the list's contains.
     */
    private final ArrayList<Device> selectedDevices = new ArrayList<>();
    ArrayList<KidsDevice> kidsDevices;
    ArrayList<String> selected = new ArrayList<>();
    private final Context ctx;
    private IOnRowClickListener clickListener;
    private final ArrayList<Device> devices;

    public KidsDevicesListAdapter(Context ctx, ArrayList<Device> devices, ArrayList<KidsDevice> kidsDevices) {

        this.ctx = ctx;
        this.devices = devices;
        this.kidsDevices = kidsDevices;


        // A device starts selected when any kids device has the same MAC, ignoring letter case. A
        // null kidsDevices leaves nothing selected.
        for (Device device : devices){
            if(kidsDevices!=null)   {
                    if (kidsDevices.stream().filter(x -> x.getMac().equalsIgnoreCase(device.mac)).findFirst().isPresent()) {
                        selectedDevices.add(device);
                    }
                }


        }
    }


    @NonNull
    @Override
    public KidsDevicesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_kids_device_item, parent, false);
        return new KidsDevicesViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull KidsDevicesViewHolder holder, int position) {

        final Device device = devices.get(position);
        holder.getDeviceName().setText(SamHelper.getDeviceName(device));
        // Selected devices get the check layer background and others the plain strip.
        Drawable background = selectedDevices.contains(device) ? ctx.getDrawable(R.drawable.layer_kid_device_check) : ctx.getDrawable(R.drawable.strip_bg);
        holder.getClickLayout().setBackground(background);
        // A green dot marks an online device and a red dot an offline one.
        if (device.isOnline) {
            Drawable point = ctx.getDrawable(R.drawable.round_shape_green);
            holder.getConnectedIcon().setImageDrawable(point);
        }
        else {
            Drawable point = ctx.getDrawable(R.drawable.round_shape_red);
            holder.getConnectedIcon().setImageDrawable(point);
        }
        holder.getDeviceIcon().setImageDrawable(device.portrait);

    }

    @Override
    public int getItemCount() {

        return devices.size();
    }

    public class KidsDevicesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ConstraintLayout clickLayout;
        TextView deviceName;
        ImageView connectedIcon;
        ImageView deviceIcon;

        public KidsDevicesViewHolder(@NonNull View itemView) {

            super(itemView);
            clickLayout = itemView.findViewById(R.id.layout_kids_row_button);
            // The row's inner layout, not the item root, receives the clicks and routes them to
            // onClick below.
            clickLayout.setOnClickListener(this);
            deviceName = itemView.findViewById(R.id.text_kids_device_name);
            connectedIcon = itemView.findViewById(R.id.image_kids_device_point);
            deviceIcon = itemView.findViewById(R.id.image_kids_device);
        }

        public ConstraintLayout getClickLayout() {

            return clickLayout;
        }


        public TextView getDeviceName() {

            return deviceName;
        }

        public ImageView getConnectedIcon() {

            return connectedIcon;
        }

        public ImageView getDeviceIcon() {
            return deviceIcon;
        }


        @Override
        public void onClick(View v)  {

            /** check if item still exists */
            if(getAdapterPosition() == RecyclerView.NO_POSITION)
                return;

            // The context must implement IOnRowClickListener, or this cast throws
            // ClassCastException.
            clickListener = (IOnRowClickListener) ctx;
            final Device d = devices.get(getAdapterPosition());
            // The tapped device flips between selected and unselected, and the listener receives
            // the new state.
            if (selectedDevices.contains(d)) {
                selectedDevices.remove(d);
                clickListener.onRowClick(false, d);
            } else {
                selectedDevices.add(d);
                clickListener.onRowClick(true, d);
            }
            // Rebinds every row so the changed background appears.
            notifyDataSetChanged();

        }
    }
}
