/*
 * Shows a tab strip bound to a ViewPager whose pages come from FeedsPagerAdapter, opens on the
 * second page, and styles tab labels to mark the selection. onCreateView only caches the pager and
 * tab layout. onResume then builds the adapter through initTabsView and attaches a listener that
 * restyles tab text as the selection moves. The selected tab's TextView children get
 * SellariaTabLayout_Selected and an unselected tab's get SellariaTabLayout. The host activity must
 * be a HomeActivity.
 */
package il.co.sellaria.be.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import il.co.sellaria.be.R;
import il.co.sellaria.be.activity.HomeActivity;
import il.co.sellaria.be.custom.FeedsPagerAdapter;

public class FeedsFragment extends  BaseFragment {

    /**
     * Recreated on every initTabsView call and backed by the child fragment manager, so the page
     * fragments belong to this fragment.
     */
    private FeedsPagerAdapter adapter;
    private ViewPager viewPager;
    private TabLayout tabLayout;

    public FeedsFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_fids, container, false);
        // Both views are cached here for initTabsView and the tab listener, so those must run only
        // after onCreateView.
        viewPager = rootView.findViewById(R.id.view_pager);
        tabLayout = rootView.findViewById(R.id.tab_layout);
        return rootView;
    }

    public void initTabsView() {
        adapter =  new FeedsPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.refreshDrawableState();
        // Index 1 is the second page. The styling loop below uses tab view index 1 to match it, so
        // changing one means changing the other.
        viewPager.setCurrentItem(1);

        // Child 0 of the TabLayout is used as the container holding one view per tab. Its child 1
        // is the tab for the page chosen above, and that tab's TextView labels get the selected
        // style.
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        ViewGroup vgTab = (ViewGroup) vg.getChildAt(1);
        int tabChildsCount = vgTab.getChildCount();
        for (int i = 0; i < tabChildsCount; i++) {
            View tabViewChild = vgTab.getChildAt(i);
            if (tabViewChild instanceof TextView) {
                ((TextView) tabViewChild).setTextAppearance(R.style.SellariaTabLayout_Selected);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tabs are rebuilt on each resume, before the listener below is attached.
        initTabsView();

        ((HomeActivity) getActivity()).checkMenuItem(R.id.action_notification);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
                // tab.getPosition() indexes the same tab container as in initTabsView. For
                // example, a tab at position 2 has the TextViews of container child 2 restyled.
                ViewGroup vgTab = (ViewGroup) vg.getChildAt(tab.getPosition());
                int tabChildsCount = vgTab.getChildCount();
                for (int i = 0; i < tabChildsCount; i++) {
                    View tabViewChild = vgTab.getChildAt(i);
                    if (tabViewChild instanceof TextView) {
                        ((TextView) tabViewChild).setTextAppearance(R.style.SellariaTabLayout_Selected);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
                ViewGroup vgTab = (ViewGroup) vg.getChildAt(tab.getPosition());
                int tabChildsCount = vgTab.getChildCount();
                for (int i = 0; i < tabChildsCount; i++) {
                    View tabViewChild = vgTab.getChildAt(i);
                    if (tabViewChild instanceof TextView) {
                        ((TextView) tabViewChild).setTextAppearance(R.style.SellariaTabLayout);
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
}
