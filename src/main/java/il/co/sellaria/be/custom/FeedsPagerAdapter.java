package il.co.sellaria.be.custom;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import il.co.sellaria.be.fragment.FeedListFragment;

/**
 * The two feed pages: page 0 lists security events, page 1 connect and disconnect events.
 */
public class FeedsPagerAdapter extends FragmentPagerAdapter {
    private static final int TAB_COUNT = 2;

    public FeedsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // The position is the feed type of FeedListFragment.
        return FeedListFragment.newInstance(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "אבטחה";
            case 1:
                return "חיבורים";
            default:
                return super.getPageTitle(position);
        }
    }

    @Override
    public int getCount() {
        return TAB_COUNT;
    }
}
