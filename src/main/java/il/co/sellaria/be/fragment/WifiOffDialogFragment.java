/*
 * Non-cancelable bottom sheet that lets the host activity turn Wi-Fi off or cancel. Each button
 * calls the matching listener method and then dismisses the sheet. The listener is the host
 * activity, cast in onStart. An extra mesh message is shown when more than one mesh device is
 * known.
 */
package il.co.sellaria.be.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import il.co.sellaria.be.BeApplication;
import il.co.sellaria.be.R;

public class WifiOffDialogFragment extends BottomSheetDialogFragment {
    Button buttonDelete;
    Button buttonCancel;

    private WifiOffListener mListener;
    private TextView meshText;

    public static WifiOffDialogFragment newInstance() {
        WifiOffDialogFragment fragment = new WifiOffDialogFragment();
        // Not cancelable, so back presses and outside taps leave the sheet open and only the two
        // buttons close it.
        fragment.setCancelable(false);
        return fragment;
    }
    private String portName;


    @Override
    public View onCreateView(
            LayoutInflater inflater, final ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_wifi_off_dialog, container, false);
        meshText = rootView.findViewById(R.id.text_dialog_mesh_message);
        // A null device list, or one with zero or one devices, leaves the mesh message at its
        // layout visibility.
        if ( BeApplication.getMeshDevices() != null && BeApplication.getMeshDevices().size() > 1)
        {
            meshText.setVisibility(View.VISIBLE);
        }

        buttonCancel = rootView.findViewById(R.id.button_port_delete_cancel);
        buttonCancel.setOnClickListener(v -> {
            mListener.wifiCancel();
            dismiss();
        });

        buttonDelete = rootView.findViewById(R.id.button_port_delete_ok);
        buttonDelete.setOnClickListener(v -> {
            mListener.wifiOff();
            dismiss();
        });

        return  rootView;
    }


    @Override
    public void onStart() {
        super.onStart();
        // onStart runs before any button can be clicked, so the listener is set by then; a host
        // that doesn't implement WifiOffListener fails here with its own description in the
        // message.
        try {
            mListener = (WifiOffListener) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString()
                    + " must implement WifiOffListener"); }
    }

    public interface WifiOffListener {
        void wifiOff();
        void wifiCancel();
    }
}
