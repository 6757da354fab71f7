/*
 * Serves the ViewPager's page count, titles and fragments from a FragmentPagerItems list.
 * FragmentPagerAdapter calls getItem only when the FragmentManager holds no fragment for that
 * position, so each page's fragment is made once and then reused.
 */
package com.ixtevan.wearapp.widget.SmartTab.UtilsV4.v4;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Shows FragmentPagerItems in a ViewPager, keeping every page's fragment once made.
 */
public class FragmentPagerItemAdapter extends FragmentPagerAdapter {
    private final FragmentPagerItems pages;

    public FragmentPagerItemAdapter(FragmentManager fm, FragmentPagerItems pages) {
        super(fm);
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int position) {
        // Creates a new fragment from the item's class in the list's context each time it is
        // called.
        return pages.get(position).instantiate(pages.getContext());
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).getTitle();
    }
}
