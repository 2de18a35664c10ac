/*
 * Sheet that cannot be cancelled, offering to retry the provider update or to leave. "Not now"
 * sets RESULT_OK with an editTextValue extra on the host activity and finishes it; the other
 * button just dismisses the sheet, so the user stays on the screen.
 */
package il.co.sellaria.be.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import il.co.sellaria.be.R;

/***
 * Fragment to ask to update provideer or to close screen
 *
 */
public class ProviderUpdateDialogFragment extends BottomSheetDialogFragment {

    Button buttonCancel, buttonTry;


    public ProviderUpdateDialogFragment() {
        // Back and outside touches do not close the sheet; only the buttons do.
        this.setCancelable(false);
    }

    public static ProviderUpdateDialogFragment newInstance() {

        final ProviderUpdateDialogFragment fragment = new ProviderUpdateDialogFragment();

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_provider_update_dialog, container, false);
        buttonCancel = view.findViewById(R.id.button_not_now);
        buttonTry = view.findViewById(R.id.button_try_anywhere);
        return view;
    }

    @Override
    public void onResume() {
        // Listeners are set on each resume, after onCreateView has found the buttons.
        buttonCancel.setOnClickListener(v -> {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("editTextValue", "value_here");
            // The result goes back to whichever activity started the host.
            getActivity().setResult(Activity.RESULT_OK, returnIntent);
            getActivity().finish();
        });
        buttonTry.setOnClickListener(v -> {
            dismiss();
        });
        super.onResume();
    }
}
