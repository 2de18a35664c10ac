/*
 * Mesh promotion screen whose layout and sales link depend on whether the router type is BE. The
 * install button opens that link through ACTION_VIEW. A static field keeps the most recently
 * created instance until its view is destroyed.
 */
package il.co.sellaria.be.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;

import il.co.sellaria.be.BeApplication;
import il.co.sellaria.be.R;

public class MeshHomeFragment extends BaseFragment {
    private Button meshInstall;

    private static MeshHomeFragment meshHomeFragment = null;

    public static MeshHomeFragment getInstance() {
        // Each call creates a new fragment and overwrites the static reference.
        return meshHomeFragment = new MeshHomeFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        String linkInstall;
        if (BeApplication.getRouterType().equalsIgnoreCase("BE")) {
            view = inflater.inflate(R.layout.fragment_home_mesh, container, false);
            linkInstall = getString(R.string.url_mesh_sales);
        } else {
            view = inflater.inflate(R.layout.fragment_home_mesh_fiber, container, false);
            linkInstall = getString(R.string.url_mesh_fiber_sales);
        }
        meshInstall = view.findViewById(R.id.button_mesh_install);
        meshInstall.setOnClickListener(v -> {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(linkInstall)));
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the static reference so that it does not keep hold of a fragment whose view is
        // gone.
        meshHomeFragment = null;
    }
}
