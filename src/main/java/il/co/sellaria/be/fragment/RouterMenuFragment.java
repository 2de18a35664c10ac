/*
 * Lists router settings entries as plain strings and opens the matching activity when one is
 * tapped. onCreateView builds the list from three string resources. The click handler picks the
 * activity by row position, not by text, so the order of the add calls and the case numbers must
 * stay in step.
 */
package il.co.sellaria.be.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import il.co.sellaria.be.R;
import il.co.sellaria.be.activity.NetworkScheduleActivity;
import il.co.sellaria.be.activity.PortActivity;
import il.co.sellaria.be.activity.ProviderActivity;
import il.co.sellaria.be.activity.WirelessNetworkActivity;

import java.util.ArrayList;

/**
 * Router menu options
 **/
public class RouterMenuFragment extends BaseFragment {


    private View view;

    public RouterMenuFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_router_menu, container, false);

        // The order here fixes the positions: 0 provider, 1 wireless networks, 2 ports.
        final ArrayList<String> manuList = new ArrayList<String>();
        manuList.add(getString(R.string.router_menu_provider));
        manuList.add(getString(R.string.router_menu_wifi));
        manuList.add(getString(R.string.router_menu_ports));
        ListView listMenu = (ListView) view.findViewById(R.id.router_list_menu);
        // Each row uses router_menu_item, with the text placed in its text1 view.
        final ArrayAdapter adapter = new ArrayAdapter(getActivity(), R.layout.router_menu_item, R.id.text1, manuList);
        listMenu.setAdapter(adapter);
        listMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final String item = (String) parent.getItemAtPosition(position);
                // Position 0 opens ProviderActivity, 1 opens WirelessNetworkActivity and 2 opens
                // PortActivity; a position with no case does nothing.
                switch (position) {
                    case 0:
                        Intent intentProvider = new Intent(getActivity(), ProviderActivity.class);
                        startActivity(intentProvider);
                        break;
                    case 1:
                        Intent intentWifi = new Intent(getActivity(), WirelessNetworkActivity.class);
                        startActivity(intentWifi);
                        break;

                    case 2:
                        Intent intentPort = new Intent(getActivity(), PortActivity.class);
                        startActivity(intentPort);

                        break;
                    case 3:
                        Intent intentNetwork = new Intent(getActivity(), NetworkScheduleActivity.class);
                        startActivity(intentNetwork);
                        break;

                }
            }
        });

        return view;
    }

}
