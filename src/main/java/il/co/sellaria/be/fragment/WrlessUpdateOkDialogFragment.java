/*
 * Bottom sheet confirming a wireless update, which closes only through its acknowledge button.
 */
package il.co.sellaria.be.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import il.co.sellaria.be.R;

public class WrlessUpdateOkDialogFragment extends BottomSheetDialogFragment {

    public static WrlessUpdateOkDialogFragment newInstance() {
        return new WrlessUpdateOkDialogFragment();
    }


    @Override
    public View onCreateView(
            LayoutInflater inflater, final ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_wrless_update_ok, container, false);

        Button button_understand = rootView.findViewById(R.id.button_understand);
        button_understand.setOnClickListener(v ->{
            dismiss();
        });

        return  rootView;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Set on each start rather than in newInstance, so back presses and outside taps never
        // close the sheet and only the button's dismiss does.
        setCancelable(false);
    }

}
