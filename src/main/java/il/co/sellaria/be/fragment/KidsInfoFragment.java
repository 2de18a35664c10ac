/*
 * Fragment that inflates the kids information layout and returns it with no listeners or data
 * binding.
 */
package il.co.sellaria.be.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import il.co.sellaria.be.R;

public class KidsInfoFragment extends BaseFragment {
    WebView webInfo;
    private boolean isLoaded;

    public static KidsInfoFragment getInstance(){
        return new KidsInfoFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached here (attachToRoot is false), so the fragment manager adds it
        // to the container.
        View view = inflater.inflate(R.layout.fagment_kids_info, container, false);
        return view;
    }
}
