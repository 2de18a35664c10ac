/*
 * Bottom-sheet confirmation for deleting a kids profile: the delete button hands the request to
 * the host activity through IProfileDelete and closes the sheet, and the cancel button only closes
 * it.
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

public class KidsProfileDeleteDialogFragment extends BottomSheetDialogFragment {
    Button buttonDelete;
    Button buttonCancel;
    IProfileDelete profileDelete;

    public static KidsProfileDeleteDialogFragment newInstance() {
        return new KidsProfileDeleteDialogFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_kids_profile_delete_dialog, container, false);

        buttonDelete = view.findViewById(R.id.button_kids_profile_delete_yes);
        // The host is cast at tap time, so an activity that lacks IProfileDelete fails with
        // ClassCastException only when delete is pressed. The callback runs before the sheet is
        // dismissed.
        buttonDelete.setOnClickListener(v -> {
            profileDelete = (IProfileDelete) getActivity();
            profileDelete.onProfileDelete();
            dismiss();
        });
        buttonCancel = view.findViewById(R.id.button_kids_profile_delete_no);
        buttonCancel.setOnClickListener(v -> dismiss());

        return view;
    }

    public interface IProfileDelete {
        void onProfileDelete();
    }
}
