/*
 * Supplies five tabbed pages from the given fragment list, with a fixed title for each position.
 */
package free.translate.all.language.translator.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.l;

import java.util.List;

public class MainPagerAdapter extends l {
    List<Fragment> fragments;

    public MainPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
        super(fragmentManager);
        this.fragments = fragments;
    }

    /**
     * Returns null when the list is null or the lookup throws; e.g. with four fragments, page 4
     * prints a stack trace and yields null.
     */
    @Override
    public Fragment getItem(int i) {
        try {
            if (fragments == null) {
                return null;
            } else {
                return fragments.get(i);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public int getCount() {
        return 5;
    }

    /**
     * Positions 0 to 4 have fixed titles, and any other position defers to the superclass.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "Home";
            case 1:
                return "Conversation";
            case 2:
                return "History chat";
            case 3:
                return "History";
            case 4:
                return "Favourite";
        }
        return super.getPageTitle(position);
    }
}
