/*
 * Keeps two panels in one container of an activity's fragment manager and shows one at a time: a
 * category panel at index 0 and a brand panel at index 1. Construction looks each panel up by tag
 * and adds only those not already in the manager, so rebuilding the controller reuses existing
 * panels. showFragment hides both panels, then shows the chosen one, each step in its own
 * transaction committed with commitAllowingStateLoss. That commit can run after state is saved,
 * but the change may be lost on restore. A static field holds the latest controller until
 * onDestroy clears it.
 */
package com.ixtevan.wearapp.home.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;

public class FragmentController2 {
    /**
     * Set by getInstance and cleared by onDestroy.
     */
    private static FragmentController2 controller;
    private FragmentManager fm;
    private ArrayList<Fragment> fragments;
    private Bundle bundle;
    private int containerId;
    /**
     * Tags let initFragment find panels the manager already holds, for example after the
     * controller is rebuilt.
     */
    private static final String CATEGORY_TAG = "FragmentController2.category";
    private static final String BRAND_TAG = "FragmentController2.brand";

    public FragmentController2(FragmentActivity fragmentActivity, int containerId) {
        this.containerId = containerId;
        fm = fragmentActivity.getSupportFragmentManager();
        initFragment();
    }

    /**
     * Always creates a new controller, which replaces the static one and reuses the fragments
     * already in the manager, adding to the container only those that are missing.
     */
    public static FragmentController2 getInstance(FragmentActivity fragmentActivity, int containerId) {
        controller = new FragmentController2(fragmentActivity, containerId);
        return controller;
    }


    public static void onDestroy() {
        controller = null;
    }


    /**
     * position must be 0 (category) or 1 (brand); other values throw IndexOutOfBoundsException.
     */
    public Fragment getFragment(int position) {
        return fragments.get(position);
    }

    public void hideFragments() {
        FragmentTransaction ft = fm.beginTransaction();
        for (Fragment fragment : fragments) {
            if (null != fragment) {
                ft.hide(fragment);
            }
        }
        ft.commitAllowingStateLoss();
    }

    /**
     * Newly added panels are not hidden here, so both stay visible until showFragment runs.
     */
    public void initFragment() {
        fragments = new ArrayList<Fragment>();
        Fragment category = fm.findFragmentByTag(CATEGORY_TAG);
        Fragment brand = fm.findFragmentByTag(BRAND_TAG);
        FragmentTransaction ft = fm.beginTransaction();
        if (category == null) {
            category = new CategoryContent2Fragment();
            ft.add(containerId, category, CATEGORY_TAG);
        }
        if (brand == null) {
            brand = new BrandContentFragment();
            ft.add(containerId, brand, BRAND_TAG);
        }
        // This order fixes the indices used by showFragment and getFragment.
        fragments.add(category);
        fragments.add(brand);
        ft.commitAllowingStateLoss();
    }

    /**
     * Example: showFragment(1) hides category and brand, then shows brand.
     */
    public void showFragment(int position) {
        hideFragments();
        Fragment fragment = fragments.get(position);
        FragmentTransaction ft = fm.beginTransaction();
        ft.show(fragment);
        ft.commitAllowingStateLoss();
    }
}
