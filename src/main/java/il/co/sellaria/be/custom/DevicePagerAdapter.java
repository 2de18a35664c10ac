/*
 * Provides three pager tabs, each a DeviceDetailsFragment for the same device mac, with titles
 * that break onto two lines.
 */
package il.co.sellaria.be.custom;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import il.co.sellaria.be.fragment.DeviceDetailsFragment;

public class DevicePagerAdapter extends FragmentStatePagerAdapter {
    // get the number of pages
    private static final int TAB_COUNT = 3;
    /**
     * The same mac is passed to every page.
     */
    private String mac;

    public DevicePagerAdapter(FragmentManager fm, String mac) {
        super(fm);
        this.mac = mac;
    }

    @Override
    public Fragment getItem(int position) {
        // return the fragment of page
        switch(position) {
            case 0:
                return DeviceDetailsFragment.newInstance(mac);
            case 1:
                return DeviceDetailsFragment.newInstance(mac);
            case 2:
                return DeviceDetailsFragment.newInstance(mac);
            // getCount keeps the pager to positions 0 through 2, so this branch is not reached
            // through the pager.
            default: return null;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Generate title based on item position
        switch (position) {
            case 0:
                // Each title contains a newline, so the tab label shows on two lines.
                return "היסטוריית\nגלישה";
            case 1:
                return "זמני\nגלישה";
            case 2:
                return "הגדרות\nמכשיר";
            default:
                // PagerAdapter's default title is null.
                return super.getPageTitle(position);
        }
    }

    @Override
    public int getCount() {
        return TAB_COUNT;
    }
}
