/*
 * Shows the user's orders as three swipeable fragment pages under a toolbar whose back arrow
 * closes the activity. ButterKnife fills the @BindView fields in onCreate, and initLayout installs
 * activity_order as the content view. initViews then uses those bound fields to add the tab strip
 * to the tab container and to connect it to the pager.
 */
package com.ixtevan.wearapp.user.userCenter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.base.BaseActivity;
import com.ixtevan.wearapp.user.userCenter.fragment.AllOrderFragment;
import com.ixtevan.wearapp.user.userCenter.fragment.RefundOrderFragment;
import com.ixtevan.wearapp.user.userCenter.fragment.UnEvaluateOrderFragment;
import com.ixtevan.wearapp.widget.SmartTab.SmartTabLayout;
import com.ixtevan.wearapp.widget.SmartTab.UtilsV4.v4.FragmentPagerItem;
import com.ixtevan.wearapp.widget.SmartTab.UtilsV4.v4.FragmentPagerItems;
import com.ixtevan.wearapp.widget.SmartTab.UtilsV4.v4.FragmentStatePagerItemAdapter;

public class OrderActivity extends BaseActivity {
     @BindView(R.id.toolbar_title)
     TextView toolbarTitle;
     @BindView(R.id.tv_right)
     TextView tvRight;
     @BindView(R.id.iv_right)
     ImageView ivRight;
     @BindView(R.id.iv_search)
     ImageView ivSearch;
     @BindView(R.id.iv_left)
     ImageView ivLeft;
     @BindView(R.id.toolbar)
     Toolbar toolbar;
     @BindView(R.id.tab)
     FrameLayout tab;
     @BindView(R.id.viewpager)
     ViewPager viewpager;


    @Override
    protected void initViews() {
         // The back arrow is shown and given its own listener here because
         // OrderActivity_ViewBinding attaches no click handlers.
         ivLeft.setVisibility(View.VISIBLE);
         ivLeft.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 finish();
             }
         });
         toolbarTitle.setText("我的订单");

        // Passing tab as the parent with attachToRoot false gives the root tab's layout params
        // without attaching it, and the addView below then attaches it exactly once.
        View tabTop = LayoutInflater.from(this).inflate(R.layout.tab_top_layout,tab,false);
        tab.addView(tabTop);

        // Looked up across the whole activity after addView, so the id can come from
        // tab_top_layout; if no such view exists, findViewById returns null.
        SmartTabLayout viewPagerTab = (SmartTabLayout) findViewById(R.id.viewpagertab);
        FragmentPagerItems pages = new FragmentPagerItems(this);

        // Insertion order fixes page positions: all orders at 0, awaiting evaluation at 1 and
        // refunds at 2.
        pages.add(FragmentPagerItem.of("全部订单", AllOrderFragment.class));
        pages.add(FragmentPagerItem.of("待评价", UnEvaluateOrderFragment.class));
        pages.add(FragmentPagerItem.of("退款", RefundOrderFragment.class));

        // A state pager adapter can destroy the fragments of off-screen pages and later recreate
        // them from their saved state.
        FragmentStatePagerItemAdapter adapter = new FragmentStatePagerItemAdapter(
                getSupportFragmentManager(), pages);

        viewpager.setAdapter(adapter);
        // Called after setAdapter, so the pager already holds its three pages when the tab strip
        // is linked to it.
        viewPagerTab.setViewPager(viewpager);


    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_order);
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected Context getContext() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind looks up each @BindView id in the activity's current views, so it throws unless
        // activity_order is the content view by this point.
        ButterKnife.bind( this);

    }
}
