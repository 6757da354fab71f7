/*
 * Binds HomeFragment's views with ButterKnife: the constructor looks up each view by id in source,
 * casts it and stores it in the fragment's field. It gives six of them a click listener that calls
 * the fragment's onViewClicked with the clicked view. unbind undoes all of this, nulling every
 * field and removing the six listeners, and it may run only once per binding.
 */
package com.ixtevan.wearapp.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;
import com.ixtevan.wearapp.R;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
    /**
     * target is null after unbind, which is how a second unbind is detected.
     */
    protected T target;

    /**
     * These six views carry listeners, so they are held here to remove those listeners in unbind.
     */
    private View viewToolbarTitle;

    private View viewMLocation;

    private View viewIvSign;

    private View viewFlDistance;

    private View viewFlGoodsNum;

    private View viewSeeMore;

    /**
     * Must run on the main thread. A missing id makes findRequiredView throw, and a view of the
     * wrong class makes castView throw, with the quoted field text in the message.
     */
    @UiThread
    public HomeFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // view is reused for each clickable view, since it is needed both for the cast and for the
        // listener.
        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle' and method 'onViewClicked'");
        target.toolbarTitle = Utils.castView(view, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        viewToolbarTitle = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on, so one handler tells the six views apart by id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.location, "field 'mLocation' and method 'onViewClicked'");
        target.mLocation = Utils.castView(view, R.id.location, "field 'mLocation'", TextView.class);
        viewMLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.locationAddress = Utils.findRequiredViewAsType(source, R.id.location_address, "field 'locationAddress'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_sign, "field 'ivSign' and method 'onViewClicked'");
        target.ivSign = Utils.castView(view, R.id.iv_sign, "field 'ivSign'", ImageView.class);
        viewIvSign = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a listener are only found and cast; the order of these lookups does not
        // matter.
        target.iv02 = Utils.findRequiredViewAsType(source, R.id.iv_02, "field 'iv02'", ImageView.class);
        target.iv04 = Utils.findRequiredViewAsType(source, R.id.iv_04, "field 'iv04'", ImageView.class);
        target.iv03 = Utils.findRequiredViewAsType(source, R.id.iv_03, "field 'iv03'", ImageView.class);
        // The id gridView and the field gridview differ in case, so renaming either must keep this
        // pairing.
        target.gridview = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridview'", GridView.class);
        target.iv01 = Utils.findRequiredViewAsType(source, R.id.iv_01, "field 'iv01'", ImageView.class);
        // viewTag1 is typed as a plain View, so findRequiredView is used without a cast.
        target.viewTag1 = Utils.findRequiredView(source, R.id.view_tag1, "field 'viewTag1'");
        target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
        // tvTitle2 is bound as an ImageView, so the layout must hold an ImageView at tv_title2 or
        // castView throws.
        target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.rlMiaosha = Utils.findRequiredViewAsType(source, R.id.rl_miaosha, "field 'rlMiaosha'", RelativeLayout.class);
        target.findGoodShop = Utils.findRequiredViewAsType(source, R.id.find_good_shop, "field 'findGoodShop'", TextView.class);
        target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
        // distanceTag and goodsTag are plain Views, found without a cast.
        target.distanceTag = Utils.findRequiredView(source, R.id.distance_tag, "field 'distanceTag'");
        // Clicks go to the FrameLayouts flDistance and flGoodsNum, while distance and goodsNum get
        // no listener.
        view = Utils.findRequiredView(source, R.id.fl_distance, "field 'flDistance' and method 'onViewClicked'");
        target.flDistance = Utils.castView(view, R.id.fl_distance, "field 'flDistance'", FrameLayout.class);
        viewFlDistance = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.goodsNum = Utils.findRequiredViewAsType(source, R.id.goods_num, "field 'goodsNum'", TextView.class);
        target.goodsTag = Utils.findRequiredView(source, R.id.goods_tag, "field 'goodsTag'");
        view = Utils.findRequiredView(source, R.id.fl_goods_num, "field 'flGoodsNum' and method 'onViewClicked'");
        target.flGoodsNum = Utils.castView(view, R.id.fl_goods_num, "field 'flGoodsNum'", FrameLayout.class);
        viewFlGoodsNum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // recyclerviewNearShop is an EasyRecyclerView while recyclerview and recyclerviewSort are
        // plain RecyclerViews, so each must match its layout element.
        target.recyclerviewNearShop = Utils.findRequiredViewAsType(source, R.id.recyclerview_near_shop, "field 'recyclerviewNearShop'", EasyRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerviewSort = Utils.findRequiredViewAsType(source, R.id.recyclerview_sort, "field 'recyclerviewSort'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.see_more, "field 'seeMore' and method 'onViewClicked'");
        target.seeMore = Utils.castView(view, R.id.see_more, "field 'seeMore'", TextView.class);
        viewSeeMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.bannerPager = Utils.findRequiredViewAsType(source, R.id.banner_pager, "field 'bannerPager'", BGABanner.class);
        target.unreadNum = Utils.findRequiredViewAsType(source, R.id.unread_num, "field 'unreadNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call fails here, so the fragment must unbind once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as used before any field is touched.
        this.target = null;

        // Nulling the fields drops the fragment's hold on views that are being destroyed, so it
        // cannot keep the old view tree alive.
        target.toolbar = null;
        target.toolbarTitle = null;
        target.mLocation = null;
        target.locationAddress = null;
        target.ivSign = null;
        target.iv02 = null;
        target.iv04 = null;
        target.iv03 = null;
        target.gridview = null;
        target.iv01 = null;
        target.viewTag1 = null;
        target.tvTitle1 = null;
        target.tvTitle2 = null;
        target.tvTitle = null;
        target.recyclerview = null;
        target.rlMiaosha = null;
        target.findGoodShop = null;
        target.distance = null;
        target.distanceTag = null;
        target.flDistance = null;
        target.goodsNum = null;
        target.goodsTag = null;
        target.flGoodsNum = null;
        target.recyclerviewNearShop = null;
        target.refreshLayout = null;
        target.recyclerviewSort = null;
        target.seeMore = null;
        target.bannerPager = null;
        target.unreadNum = null;

        // Each anonymous listener captures target, so removing it lets the views stop referring to
        // the fragment.
        viewToolbarTitle.setOnClickListener(null);
        viewToolbarTitle = null;
        viewMLocation.setOnClickListener(null);
        viewMLocation = null;
        viewIvSign.setOnClickListener(null);
        viewIvSign = null;
        viewFlDistance.setOnClickListener(null);
        viewFlDistance = null;
        viewFlGoodsNum.setOnClickListener(null);
        viewFlGoodsNum = null;
        viewSeeMore.setOnClickListener(null);
        viewSeeMore = null;
    }
}
