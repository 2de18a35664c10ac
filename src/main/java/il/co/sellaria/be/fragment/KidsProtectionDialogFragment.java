/*
 * Bottom-sheet yes/no question whose answer goes to the host activity through
 * IKidsProtectionCheckResult.onReturn before the sheet closes.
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

public class KidsProtectionDialogFragment extends BottomSheetDialogFragment {
    private Button buttonYes;
    private Button buttonNo;
    private IKidsProtectionCheckResult checkResult;

    public KidsProtectionDialogFragment () { }

    public static KidsProtectionDialogFragment newInstance() {
        return new KidsProtectionDialogFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_kids_protection_dialog, container, false);
        buttonNo = view.findViewById(R.id.button_kids_protection_check_no);
        // The host activity must implement the interface, or this cast throws ClassCastException
        // while the view is built.
        checkResult = (IKidsProtectionCheckResult) getActivity();
        // The no button reports true and the yes button reports false, so the host receives the
        // inverse of the label that was pressed.
        buttonNo.setOnClickListener(v -> {
            checkResult.onReturn(true);
            dismiss();
        });
        buttonYes = view.findViewById(R.id.button_kids_protection_check_yes);
        buttonYes.setOnClickListener(v -> {
            checkResult.onReturn(false);
            dismiss();
        });
        return view;
    }

    public interface IKidsProtectionCheckResult {
        void onReturn(boolean result);
    }
}
