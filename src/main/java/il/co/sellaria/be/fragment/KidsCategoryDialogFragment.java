/*
 * Bottom-sheet dialog that asks about a category by name and reports the answer to the host
 * activity, along with the list position it was opened for. newInstance stores the name and
 * position in the fragment arguments, and onCreate reads them back. onCreateView formats the title
 * and subtitle with the name and wires the two buttons to IKidsCategoryCheckResult.onReturn, each
 * followed by dismiss.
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

public class KidsCategoryDialogFragment extends BottomSheetDialogFragment {
    private static final String PARAM1 = "name";
    private static final String PARAM2 = "position";

    private String categoryName;
    private int position;
    private TextView textTitle, textSubtitle;
    private Button buttonYes, buttonNo;
    private IKidsCategoryCheckResult checkResult;

    public KidsCategoryDialogFragment() {
        // Required empty public constructor
    }

    /**
     * Must be implemented by the host activity. checkStat carries the button's value set below,
     * and position echoes the value passed to newInstance.
     */
    public interface  IKidsCategoryCheckResult{
        void onReturn(boolean checkStat, int position);
    }

    public static KidsCategoryDialogFragment newInstance(String categoryName, int position) {
        KidsCategoryDialogFragment fragment = new KidsCategoryDialogFragment();
        Bundle args = new Bundle();
        // Kept in the arguments Bundle rather than only in fields, so the values are restored when
        // the system recreates the fragment.
        args.putString(PARAM1, categoryName);
        args.putInt(PARAM2, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, categoryName stays null and position stays 0.
        if (getArguments() != null) {
            categoryName = getArguments().getString(PARAM1);
            position = getArguments().getInt(PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_kids_category_dialog, container, false);
        textTitle = (TextView) rootView.findViewById(R.id.label_category_alert);
        textTitle.setText(getString(R.string.text_kids_category_alert, categoryName));
        textSubtitle = (TextView) rootView.findViewById(R.id.label_category_subalert);
        textSubtitle.setText(getString(R.string.text_kids_category_subalert, categoryName));
        buttonNo = (Button) rootView.findViewById(R.id.button_kids_category_check_no);

        // The cast throws ClassCastException if the host activity does not implement
        // IKidsCategoryCheckResult.
        checkResult  = (IKidsCategoryCheckResult) getActivity();

        buttonNo.setOnClickListener(v -> {
            // The No button reports true and the Yes button below reports false, each with the
            // stored position.
            checkResult.onReturn(true, position);
            this.dismiss();
        });

        buttonYes = rootView.findViewById(R.id.button_kids_category_check_yes);
        buttonYes.setOnClickListener(v -> {
            checkResult.onReturn(false, position);
            this.dismiss();
        });

        return rootView;
    }
}
