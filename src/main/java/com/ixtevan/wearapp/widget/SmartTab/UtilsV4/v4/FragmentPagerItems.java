package com.ixtevan.wearapp.widget.SmartTab.UtilsV4.v4;

import android.content.Context;

import java.util.ArrayList;

/**
 * The pages of a ViewPager, in tab order, with the context their fragments are made in.
 */
public class FragmentPagerItems extends ArrayList<FragmentPagerItem> {
    private final Context context;

    public FragmentPagerItems(Context context) {
        this.context = context;
    }

    Context getContext() {
        return context;
    }
}
