/*
 * Full-screen error dialog with one retry button. The button logs an analytics event, asks
 * SellariaAPIHelper to reload customer info, and closes the dialog, first pressing back on the
 * host when the stored KidsErrorState is Back. The state travels in the fragment arguments, so
 * onCreate rereads it whenever the dialog is built or rebuilt.
 */
package il.co.sellaria.be.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import il.co.sellaria.be.R;
import il.co.sellaria.be.common.Analytics;
import il.co.sellaria.be.common.SellariaAPIHelper;
import il.co.sellaria.be.common.Constants;

public class KidsErrorDialogFragment extends DialogFragment {
    Button buttonTryAgain;
    Constants.KidsErrorState bckstate;

    /**
     * The framework needs this constructor to recreate the dialog; the state then comes from the
     * restored arguments.
     */
    public KidsErrorDialogFragment() {
    }

    public KidsErrorDialogFragment(Constants.KidsErrorState backstate) {
        bckstate = backstate;
        // Kept in the arguments, so a dialog rebuilt after the activity is recreated keeps it.
        Bundle args = new Bundle();
        args.putSerializable("backstate", backstate);
        setArguments(args);
    }

    public static KidsErrorDialogFragment getInstance(Constants.KidsErrorState backstate) {
        return new KidsErrorDialogFragment(backstate);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws IllegalStateException when no arguments were set, so the dialog
        // must be made through getInstance or the one-argument constructor.
        bckstate = (Constants.KidsErrorState) requireArguments().getSerializable("backstate");
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialogStyle);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_kids_error, container, false);
        buttonTryAgain = view.findViewById(R.id.button_kids_error_try_again);
        buttonTryAgain.setOnClickListener(v -> {
            Analytics.sendEvent(getContext(), "wifi_kids_try_again_click", "");
            SellariaAPIHelper.ladCustomerInfo(getActivity());
            // Back leaves the current screen before closing. TryAgain and any other state only
            // close the dialog.
            switch (bckstate) {
                case Back:
                    getActivity().onBackPressed();
                    dismiss();
                    break;
                case TryAgain:
                    dismiss();
                    break;
                default:
                    dismiss();
                    break;
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
