package com.ixtevan.wearapp.widget.SmartTab.UtilsV4.v4;

import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * One page of a FragmentPagerItems list: its tab title and the fragment class shown on it.
 */
public class FragmentPagerItem {
    private final CharSequence title;
    private final String className;

    private FragmentPagerItem(CharSequence title, String className) {
        this.title = title;
        this.className = className;
    }

    public static FragmentPagerItem of(CharSequence title, Class<? extends Fragment> clazz) {
        return new FragmentPagerItem(title, clazz.getName());
    }

    CharSequence getTitle() {
        return title;
    }

    Fragment instantiate(Context context) {
        return Fragment.instantiate(context, className);
    }
}
