/*
 * Bottom-sheet confirmation for deleting a time entry: the confirm button calls the host
 * activity's IDeleteTimeListener and then closes the sheet, while the cancel button only closes
 * it. The listener is bound from the activity in onStart, which runs before the user can tap
 * either button.
 */
package il.co.sellaria.be.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import il.co.sellaria.be.R;

public class KidsDeleteTimesDialogFragment extends BottomSheetDialogFragment {
    Button buttonYes;
    Button buttonNo;
    private IDeleteTimeListener deleteListener;

    public static KidsDeleteTimesDialogFragment newInstance() {
        return new KidsDeleteTimesDialogFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_kids_delete_times_dialog, container, false);
        buttonYes = view.findViewById(R.id.button_time_delete_ok);
        // The listener is called before dismiss, so the host gets the request while the sheet is
        // still attached.
        buttonYes.setOnClickListener(v -> {
            deleteListener.onDeleteTime();
            dismiss();
        });
        buttonNo = view.findViewById(R.id.button_time_delete_cancel);
        buttonNo.setOnClickListener(v -> dismiss());
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // A host activity that does not implement the interface fails here with a
        // ClassCastException that carries a readable message.
        try {
            deleteListener = (IDeleteTimeListener) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString() + " must implement OnFragmentInteractionListener");
        }
    }

    public interface IDeleteTimeListener {
        void onDeleteTime();
    }
}
