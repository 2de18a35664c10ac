/*
 * Confirmation sheet for turning messages off, reusing the port-delete layout with its own message
 * and OK label. The parent fragment, fetched in onStart, must implement
 * MessageOffFragmentInteractionListener. Each button calls one of its methods and then dismisses
 * the sheet.
 */
package il.co.sellaria.be.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import il.co.sellaria.be.R;

public class MessagesOffDialogFragment extends BottomSheetDialogFragment {

    Button buttonDelete;
    Button buttonCancel;
    TextView textMessage;

    private MessageOffFragmentInteractionListener mListener;

    public static MessagesOffDialogFragment newInstance() {

        final MessagesOffDialogFragment fragment = new MessagesOffDialogFragment();

        return fragment;
    }

    public MessagesOffDialogFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_delete_port_dialog, container, false);

        textMessage = view.findViewById(R.id.text_dialog_message);
        textMessage.setText(R.string.text_off_message);
        buttonCancel = view.findViewById(R.id.button_port_delete_cancel);
        // Cancel informs the parent before the sheet closes.
        buttonCancel.setOnClickListener(v -> {
            mListener.cacelOffMessage();
            dismiss();
        });
        buttonDelete = view.findViewById(R.id.button_port_delete_ok);
        buttonDelete.setText(R.string.text_ok);
        // OK asks the parent to turn messages off, then closes the sheet.
        buttonDelete.setOnClickListener(v -> {
            mListener.offMessages();
            dismiss();
        });


        return view;
    }

    // Store a reference to the parent Fragment for sending back any events to it.
    @Override
    public void onStart() {
        super.onStart();
        try {
            // A parent fragment of the wrong type raises a ClassCastException with a message.
            mListener = (MessageOffFragmentInteractionListener) getParentFragment();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString() + " must implement SettingsFragmentInteractionListener");
        }
    }

    /**
     * Callbacks the parent fragment implements: offMessages for OK, cacelOffMessage for cancel.
     */
    public interface MessageOffFragmentInteractionListener {
        void offMessages();

        void cacelOffMessage();
    }
}
