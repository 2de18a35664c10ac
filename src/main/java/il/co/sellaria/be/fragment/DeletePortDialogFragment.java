/*
 * Shows a confirmation bottom sheet for one port rule and reports a confirmed delete to the host
 * activity. newInstance puts the name in a field and in the arguments bundle. onCreateView reads
 * it back from the bundle, so a sheet re-created by the fragment manager still has it. The
 * listener is set in onStart, which runs after onCreateView, and is used only when OK is clicked.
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

/**
 * Bottom sheet that confirms deleting a port rule. The rule's name is added to the layout's
 * message. OK asks the host activity to delete the row; cancel only closes the sheet.
 */
public class DeletePortDialogFragment extends BottomSheetDialogFragment {

    Button buttonDelete;
    Button buttonCancel;
    TextView textMessage;
    private String portName;

    private OnFragmentInteractionListener mListener;

    public static DeletePortDialogFragment newInstance(String portName) {

        final DeletePortDialogFragment fragment = new DeletePortDialogFragment();
        fragment.portName = portName;
        Bundle args = new Bundle();
        args.putString("portName", portName);
        fragment.setArguments(args);
        return fragment;
    }

    public DeletePortDialogFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_delete_port_dialog, container, false);
        if (getArguments() != null) {
            portName = getArguments().getString("portName");
        }

        textMessage = view.findViewById(R.id.text_dialog_message);
        // Appends the name after the layout's text with one space. Example: a message "Delete
        // rule" and the name "Web" give "Delete rule Web"; a null name shows as "null".
        textMessage.setText(String.format("%s %s", textMessage.getText(), portName));
        buttonCancel = view.findViewById(R.id.button_port_delete_cancel);
        buttonCancel.setOnClickListener(v -> dismiss());
        buttonDelete = view.findViewById(R.id.button_port_delete_ok);
        buttonDelete.setOnClickListener(v -> {
            // Relies on onStart having set mListener. The sheet closes only after the row has been
            // deleted.
            mListener.deletePortRow();
            dismiss();
        });

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // The host activity must implement OnFragmentInteractionListener.
            mListener = (OnFragmentInteractionListener) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString() + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * deletePortRow takes no argument, so the implementing activity has to know on its own which
     * row is meant.
     */
    public interface OnFragmentInteractionListener {
        void deletePortRow();
    }
}
