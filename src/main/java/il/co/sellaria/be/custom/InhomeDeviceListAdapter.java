/*
 * Binds each household device into a row with its portrait, display name, a tracking toggle and a
 * button that opens DeviceActivity with the device's MAC. The toggle shows a wait dialog and asks
 * SamSellaria to switch the device between Enabled and Disabled tracking. Its result callback
 * updates the device, shows a success message, redraws the icon and refreshes the list. getCount
 * and getView both read the devices field, which refreshData replaces with a copy of a new list.
 */
package il.co.sellaria.be.custom;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrovik.samtools.Objects.Device;
import com.syrovik.samtools.Objects.Enums.TrackingState;
import com.syrovik.samtools.SamSellaria;

import il.co.sellaria.be.BeApplication;
import il.co.sellaria.be.R;
import il.co.sellaria.be.activity.DeviceActivity;
import il.co.sellaria.be.common.BLog;
import il.co.sellaria.be.common.Constants;
import il.co.sellaria.be.common.DialogHelper;
import il.co.sellaria.be.common.SamHelper;
import il.co.sellaria.be.fragment.MessageDialogFragment;

import java.util.ArrayList;

public  class  InhomeDeviceListAdapter extends ArrayAdapter<Device> {

    private final Context ctx;
    private ArrayList<Device> devices = null;

    public InhomeDeviceListAdapter(Context context, int textViewResourceId, ArrayList<Device> devices) {


        super(context, textViewResourceId,devices);

        this.devices = devices;
        ctx = context;

    }

    @Override
    public int getCount()  {
        // A null devices list counts as empty.
        return devices != null ? devices.size() : 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View view = convertView;

        if (view == null)
            /* Create a new view */
            view =  LayoutInflater.from(getContext()).inflate(R.layout.layout_device_inhome, null);
        final Device d ;
        // Read from devices, the list getCount counts, which refreshData replaces. An
        // out-of-range position returns the view unbound.
        try {
            d = devices.get(position);
        }
        catch (Exception e){
            BLog.e("SellariaBE",e.getMessage());
            return view;
        }

        ImageView icon = view.findViewById(R.id.icon_device);
        icon.setImageDrawable(d.portrait);
        TextView text = view.findViewById(R.id.text_device_name);
        text.setText(SamHelper.getDeviceName(d));
        // The device whose hostname equals the app's host name is shown in bold.
        if (BeApplication.getHostName().equals(d.hostname))
            text.setTypeface(null, Typeface.BOLD);

        final Button track = view.findViewById(R.id.image_device_track);
        setTrackIcon(d,view);

        final View finalView = view;
        track.setOnClickListener(v -> {
            SamSellaria sam = SamSellaria.INSTANCE;



            // Disabled becomes Enabled, and any other state becomes Disabled.
            final TrackingState state = (d.trackingState == TrackingState.Disabled) ? TrackingState.Enabled : TrackingState.Disabled;
            WaitDialog.show(ctx);
            sam.setTrackState(d, state, (status, error) -> {
                WaitDialog.close();
                // The local trackingState changes only when the error code is 0. On failure it
                // keeps its old value, so the redraw below shows the unchanged state.
                if (error.code == 0) {
                    d.trackingState = state;
                    MessageDialogFragment dlg = MessageDialogFragment.newInstance(Constants.MessageType.SUCCESS, R.string.text_update_sucess, false);
                    try {
                    // If the success message cannot be shown, the failure is logged and the icon
                    // refresh that follows still runs.
                    DialogHelper.showMessageDialog(ctx, dlg,3000);
                    }
                    catch (Exception e){
                        BLog.e("SellariaBE",e.getMessage());
                    }
                }
                else{
                    BLog.e("SellariaBE", String.format("SamError in method %s %d - %s", "setTrackState", error.code, error.description));
                }
                setTrackIcon(d, finalView);
                notifyDataSetChanged();
            });
        });

        Button btDevDetils = view.findViewById(R.id.button_to_device);
        btDevDetils.setContentDescription(SamHelper.getDeviceName(d) );
        btDevDetils.setOnClickListener(v -> {
            Intent i = new Intent(ctx, DeviceActivity.class);
            i.putExtra("DEVICE_MAC_EXTRA", d.mac);
            ctx.startActivity(i);


        });
        return view;
    }

    public void setTrackIcon(Device d, View view) {

        Button track = view.findViewById(R.id.image_device_track);
        // Starts from the shown icon and swaps to the hidden one only for Disabled.
        track.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_24_icon_show, 0, 0, 0);
        if (d.trackingState == TrackingState.Disabled)
            track.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_24_icon_hide, 0, 0, 0);
        // The spoken label says tracked only when the state is Enabled.
        track.setContentDescription(SamHelper.getDeviceName(d) + ' ' + ((d.trackingState == TrackingState.Enabled) ? ctx.getString(R.string.as_tracked) :ctx.getString(R.string.as_no_tracked)));
    }

    /**
     * Replaces the shown devices with a copy of the given list and refreshes the view.
     * @param devs the new device list
     */
    public void refreshData(ArrayList<Device> devs) {

        // Because of the copy, later changes to the caller's list reach the adapter only through
        // another refreshData call.
        devices = new ArrayList<>(devs);

        notifyDataSetChanged();
    }
}
