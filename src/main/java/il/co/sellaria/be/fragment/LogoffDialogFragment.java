/*
 * Logout confirmation sheet built on the port-deletion layout. It swaps in the logout message and
 * an OK label, then forwards OK to logout and cancel to cacelLogout on the target fragment before
 * closing.
 */
package il.co.sellaria.be.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import il.co.sellaria.be.R;

public class LogoffDialogFragment extends BottomSheetDialogFragment {
    Button buttonDelete;
    Button buttonCancel;
    TextView textMessage;
    private LogoffFragmentInteractionListener mListener;

    public static LogoffDialogFragment newInstance() {
        return new LogoffDialogFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Because this layout is reused, the ids keep their port-delete names while the message
        // and OK text are replaced below.
        View view = inflater.inflate(R.layout.fragment_delete_port_dialog, container, false);
        textMessage = view.findViewById(R.id.text_dialog_message);
        textMessage.setText(R.string.text_message_logout);
        buttonCancel = view.findViewById(R.id.button_port_delete_cancel);
        buttonCancel.setOnClickListener(v -> {
            mListener.cacelLogout();
            dismiss();
        });
        buttonDelete = view.findViewById(R.id.button_port_delete_ok);
        buttonDelete.setText(R.string.text_ok);
        buttonDelete.setOnClickListener(v -> {
            mListener.logout();
            dismiss();
        });
        return view;
    }

    /**
     * The listener is the target fragment, not the activity, so the caller must set a target
     * fragment that implements LogoffFragmentInteractionListener before showing the sheet. onStart
     * runs before any tap is possible.
     */
    @Override
    public void onStart() {
        super.onStart();
        try {
            mListener = (LogoffFragmentInteractionListener) getTargetFragment();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString() + " must implement SettingsFragmentInteractionListener");
        }
    }

    public interface LogoffFragmentInteractionListener {
        void logout();

        void cacelLogout();
    }
}
