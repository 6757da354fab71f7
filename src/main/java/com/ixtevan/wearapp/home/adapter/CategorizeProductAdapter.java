/*
 * A FragmentPagerAdapter over a list of CategoryBean.Data, with one page per list entry. getItem
 * builds a new ContentAFragment whose arguments carry that category. FragmentPagerAdapter keeps a
 * page's fragment once it has been made, so the list should keep its order after the adapter is
 * set.
 */
package com.ixtevan.wearapp.home.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ixtevan.wearapp.home.bean.CategoryBean;
import com.ixtevan.wearapp.home.fragment.ContentAFragment;

import java.util.ArrayList;

/**
 * ClassifyFragment's pages: page i is a ContentAFragment showing category i (argument "info").
 */
public class CategorizeProductAdapter extends FragmentPagerAdapter {
    private ArrayList<CategoryBean.Data> list;

    public CategorizeProductAdapter(FragmentManager fm, ArrayList<CategoryBean.Data> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        ContentAFragment fragment = new ContentAFragment();
        Bundle bundle = new Bundle();
        // CategoryBean.Data must be Serializable for putSerializable to accept it.
        bundle.putSerializable("info", list.get(position));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
