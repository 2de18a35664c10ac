/*
 * Sheet that cannot be cancelled, announcing a speed test on the home network. The message names
 * the network by its ssid_24g value when the session has one, otherwise by the generic
 * home-network text. The start button notifies the parent fragment, which must implement
 * SpeedTestDialogListener, and then closes the sheet.
 */
package il.co.sellaria.be.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import il.co.sellaria.be.BeApplication;
import il.co.sellaria.be.R;

@SuppressWarnings("Convert2Lambda")
public class SpeedTestDialogFragment extends BottomSheetDialogFragment {

    private SpeedTestDialogListener mListener;

    TextView textHomeNetwork;
    Button buttonStart;

    public SpeedTestDialogFragment() {
        // do not dismiss
        this.setCancelable(false);
    }

    public static SpeedTestDialogFragment newInstance() {
        return new SpeedTestDialogFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_speed_test_dialog, container, false);
        textHomeNetwork = view.findViewById(R.id.speed_message_text);
        // Builds the text with a fixed prefix before the generic network name; it is rebuilt below
        // with the SSID when one is available.
        String textHomeMsg = getString(R.string.text_speed_test, "ל-" + getText(R.string.text_home_network));
        if (BeApplication.getSsid() != null && BeApplication.getSsid().ssid_24g != null) {
            textHomeMsg = getString(R.string.text_speed_test, "ל-" + BeApplication.getSsid().ssid_24g);
        }
        // Html.fromHtml renders the markup contained in the text_speed_test resource.
        textHomeNetwork.setText(Html.fromHtml(textHomeMsg));
        buttonStart = view.findViewById(R.id.button_start);
        buttonStart.setOnClickListener(v -> {
            mListener.onCloseDialog();
            dismiss();
        });
        return view;
    }

    // Store a reference to the parent Fragment for sending back any events to it.
    @Override
    public void onStart() {
        super.onStart();
        // The parent fragment must implement SpeedTestDialogListener, or this cast throws
        // ClassCastException when the sheet starts.
        mListener = (SpeedTestDialogListener) getParentFragment();
    }


    public interface SpeedTestDialogListener {
        void onCloseDialog();
    }
}
