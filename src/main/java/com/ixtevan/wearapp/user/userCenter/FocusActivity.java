/*
 * Shows the user's followed businesses and followed users as two swipeable tabs, and keeps the tab
 * titles updated with counts. initView fills the toolbar and inflates the tab strip into the tab
 * frame. It then builds a two-page adapter and ties the SmartTabLayout to the ViewPager. Each of
 * the two callbacks takes a count and rewrites one tab title by position, so index 0 must stay the
 * business page and index 1 the user page.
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
import com.ixtevan.wearapp.user.userCenter.fragment.FocusBusinessFragment;
import com.ixtevan.wearapp.user.userCenter.fragment.FocusUserFragment;
import com.ixtevan.wearapp.widget.SmartTab.SmartTabLayout;
import com.ixtevan.wearapp.widget.SmartTab.UtilsV4.v4.FragmentPagerItem;
import com.ixtevan.wearapp.widget.SmartTab.UtilsV4.v4.FragmentPagerItemAdapter;
import com.ixtevan.wearapp.widget.SmartTab.UtilsV4.v4.FragmentPagerItems;

/**
 * Implements the callback interfaces declared by the two page fragments, one method for each tab.
 */
public class FocusActivity extends BaseActivity implements FocusBusinessFragment.ISendMessage, FocusUserFragment.ISendMessage2 {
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
    private FragmentPagerItems pages;
    /**
     * These hold the current tab titles; they start without a count and gain one when a callback
     * supplies it.
     */
    private String focus_business = "关注商家";
    private String focus_user = "关注用户";

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_focus);
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        toolbarTitle.setText("我的关注");
        // The view is inflated with attachToRoot false and then added by hand, so it takes the
        // frame's layout params and is attached exactly once.
        View v = LayoutInflater.from(this).inflate(R.layout.tab_top_layout2, tab, false);
        tab.addView(v);

        SmartTabLayout viewPagerTab = (SmartTabLayout) findViewById(R.id.viewpagertab);
        pages = new FragmentPagerItems(this);
        // The titles are read once, here. The counts that the fragments report later retitle the
        // tabs themselves.
        pages.add(FragmentPagerItem.of(focus_business, FocusBusinessFragment.class));
        pages.add(FragmentPagerItem.of(focus_user, FocusUserFragment.class));

        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), pages);
        viewpager.setAdapter(adapter);
        viewPagerTab.setViewPager(viewpager);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views; before this call they are null.
        ButterKnife.bind(this);
    }

    /**
     * Rebuilds the first tab's title as the base text plus the count in brackets. The tab strip is
     * looked up by id again on each call, and its tab 0 view is cast to TextView.
     */
    @Override
    public void getmessage(int count) {

        // For example, a count of 3 gives "关注商家(3)" on the first tab.
        focus_business = "关注商家" + "(" + count + ")";
        ((TextView) ((SmartTabLayout) findViewById(R.id.viewpagertab)).getTabAt(0)).setText(focus_business);
    }


    /**
     * Does the same as getmessage, but for tab index 1, the user page.
     */
    @Override
    public void getmessage2(int count) {
        focus_user = "关注用户" + "(" + count + ")";
        ((TextView) ((SmartTabLayout) findViewById(R.id.viewpagertab)).getTabAt(1)).setText(focus_user);

    }
}
