/*
 * Shows each port-forwarding rule as a row with its device icon, name, port and protocol, and
 * removes rules from the device. A delete click records the row's position in deletePosition and
 * opens a confirmation dialog. A later call to deleteRow() reads that position and asks
 * SamSellaria to delete the rule. On success it drops the row from the shared list and shows a
 * message. The adapter and ArrayAdapter share one list, so getCount() and remove() both see the
 * same rows.
 */
package il.co.sellaria.be.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.syrovik.samtools.SamSellaria;

import il.co.sellaria.be.R;
import il.co.sellaria.be.common.BLog;
import il.co.sellaria.be.common.BroadcastHelper;
import il.co.sellaria.be.common.Constants;
import il.co.sellaria.be.common.DialogHelper;
import il.co.sellaria.be.common.SamHelper;
import il.co.sellaria.be.fragment.DeletePortDialogFragment;
import il.co.sellaria.be.fragment.MessageDialogFragment;
import il.co.sellaria.be.model.PortModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows come from the list handed to the constructor; clicking delete opens a confirmation dialog,
 * and deleteRow() removes the chosen row after the SamSellaria call succeeds.
 */
public class PortListAdapter extends ArrayAdapter<PortModel> {

    /**
     * Used both for resources and as the activity that hosts the dialogs, so it must be an
     * AppCompatActivity for the delete click to work.
     */
    private final Context ctx;
    /**
     * This is the same list object passed to super, so remove() in deleteRow() shrinks what
     * getCount() reports.
     */
    private final ArrayList<PortModel> portModels;
    /**
     * Written by the latest delete click and read by deleteRow(). Only the most recent click
     * counts.
     */
    private int deletePosition;

    public PortListAdapter(Context context, int resource, List<PortModel> sheduleModels) {
        super(context, resource, sheduleModels);
        // The cast requires the caller to pass an ArrayList; any other List type throws
        // ClassCastException here.
        portModels = (ArrayList<PortModel>)sheduleModels;
        ctx = context;
        // With this set, ArrayAdapter's remove() refreshes the list view on its own.
        setNotifyOnChange(true);

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_port_item, null);
        }
        final PortModel portModel = getItem(position);

        ((ImageView) convertView.findViewById(R.id.icon_device)).setImageDrawable(portModel.getDevice().portrait);
        // The on/off icon is hidden by default and shown only when the device has a non-empty IP.
        // Resetting it each time keeps a recycled row from keeping the previous row's state.
        ImageView onoffImage = convertView.findViewById(R.id.image_onoff);
        onoffImage.setVisibility(View.GONE);
        if  (portModel.getDevice().ip != null && portModel.getDevice().ip.length() > 0) {
            onoffImage.setVisibility(View.VISIBLE);
        }
        // The same device name feeds both the visible label and the spoken description that joins
        // name, rule, port and protocol.
        String deviceName = SamHelper.getDeviceName(portModel.getDevice());
        ((TextView) convertView.findViewById(R.id.label_device_name)).setText(deviceName);
        ((TextView) convertView.findViewById(R.id.label_device_name)).setContentDescription(String.format(ctx.getString(R.string.as_port_details), deviceName, portModel.getRule().name, portModel.getRule().internalPort, portModel.getRule().ruleProtocol.asString()));
        ((TextView) convertView.findViewById(R.id.label_port_name)).setText(portModel.getRule().name);
        ((TextView) convertView.findViewById(R.id.label_port_number)).setText(""+portModel.getRule().internalPort);
        ((TextView) convertView.findViewById(R.id.label_port_protocol)).setText(portModel.getRule().ruleProtocol.asString());

        ImageButton deleteButton = convertView.findViewById(R.id.button_port_delete);
        // The rule name is appended to the delete label so each row's delete button is read out
        // distinctly.
        deleteButton.setContentDescription(ctx.getString(R.string.as_port_delete)+portModel.getRule().name);
        // The listener is replaced on every bind, so a recycled view always deletes its current
        // position.
        deleteButton.setOnClickListener(view -> {
            deletePosition = position;
            DeletePortDialogFragment deletePortDialogFragment =  DeletePortDialogFragment.newInstance(portModel.getRule().name);
            deletePortDialogFragment.show(((AppCompatActivity) ctx).getSupportFragmentManager(),"DELETE_PORT");
        });
        return convertView;
    }

    @Override
    public int getCount() {
        return portModels.size();
    }

    /**
     * Deletes the rule at deletePosition, so it should only run after a delete click has set that
     * field.
     */
    public void deleteRow() {

        SamSellaria samInstance = SamSellaria.INSTANCE;
        try {
            // getItem throws when deletePosition is out of range, for example after the list
            // shrank. The outer catch then logs the error and no request is sent.
            final PortModel portModel = getItem(deletePosition);
            ArrayList rules = new ArrayList<>();
            rules.add(portModel.getRule());

            // Only a result code of 0 counts as success. Any other code logs the code and
            // description and shows the error dialog.
            samInstance.deletePFRules(portModel.getDevice(), rules, (samResults, samErrori) -> {

                if (samErrori.code == 0) {

                    String message = String.format(ctx.getString(R.string.text_port_delete_success), portModel.getRule().name);
                    MessageDialogFragment messageDialogFragment = MessageDialogFragment.newInstance(Constants.MessageType.SUCCESS, message, false);

                    try {
                        // The row is removed by object identity from the shared list. The notify
                        // call then redraws it, and the broadcast tells other parts of the app
                        // that a port is gone.
                        remove(portModel);
                        notifyDataSetChanged();

                        DialogHelper.showMessageDialog(ctx, messageDialogFragment, 3000);
                        BroadcastHelper.broadcastMessage(ctx, "ACTION_PORT_DELETED", null);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    BLog.e("SellariaBE", String.format("SamError in method %s %d - %s", "deletePFRules", samErrori.code, samErrori.description));

                    // The error dialog gets a far longer display value (600000) than the success
                    // dialog (3000).
                    MessageDialogFragment errorDialog = MessageDialogFragment.newInstance(Constants.MessageType.ERROR, R.string.text_delete_port_error, false);
                    try {
                        DialogHelper.showMessageDialog(ctx, errorDialog, 600000);
                    } catch (Exception e) {
                        BLog.e("SellariaBE", e.getMessage());
                    }
                }
            });
        } catch (Exception e) {
            BLog.e("SellariaBE","Port deleting error " + e.getMessage());
        }

    }

}
