/*
 * Shows unavailable coupons in two swipeable tabs: expired, and given away. initData builds the
 * two pages from their fragment classes and puts them in a FragmentPagerItemAdapter on the view
 * pager. It then links the tab strip to the pager. The back icon closes the screen.
 */
package com.ixtevan.wearapp.user.userCenter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.base.BaseActivity;
import com.ixtevan.wearapp.user.userCenter.fragment.CouponGivedFragment;
import com.ixtevan.wearapp.user.userCenter.fragment.CouponOverdueFragment;
import com.ixtevan.wearapp.widget.SmartTab.SmartTabLayout;
import com.ixtevan.wearapp.widget.SmartTab.UtilsV4.v4.FragmentPagerItem;
import com.ixtevan.wearapp.widget.SmartTab.UtilsV4.v4.FragmentPagerItemAdapter;
import com.ixtevan.wearapp.widget.SmartTab.UtilsV4.v4.FragmentPagerItems;

/**
 * @desc 【不可用优惠券】页面：已过期、已赠送两个标签
 */
public class UnUseCouponActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.viewpagertab)
    SmartTabLayout viewPagerTab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_un_use_coupon);
    }

    @Override
    protected void initData() {
        toolbarTitle.setText("不可用优惠券");
        FragmentPagerItems pages = new FragmentPagerItems(this);
        // Page order here is tab order: position 0 is expired and position 1 is given.
        pages.add(FragmentPagerItem.of("已过期", CouponOverdueFragment.class));
        pages.add(FragmentPagerItem.of("已赠送", CouponGivedFragment.class));
        viewpager.setAdapter(new FragmentPagerItemAdapter(getSupportFragmentManager(), pages));
        // This comes after the adapter is set, because the tab strip builds its tabs from the
        // pager's adapter.
        viewPagerTab.setViewPager(viewpager);
    }

    @Override
    protected Context getContext() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the annotated fields and hooks the iv_left click through
        // UnUseCouponActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_left)
    public void onViewClicked(View view) {
        finish();
    }
}
