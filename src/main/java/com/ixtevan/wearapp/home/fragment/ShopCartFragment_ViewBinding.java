/*
 * Binds ShopCartFragment's views with ButterKnife: the constructor finds and casts each view by id
 * into the fragment's fields and wires ivLeft's clicks to onViewClicked. unbind clears the fields
 * and that one listener, and throws if called twice.
 */
package com.ixtevan.wearapp.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.wearapp.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class ShopCartFragment_ViewBinding<T extends ShopCartFragment> implements Unbinder {
    protected T target;

    /**
     * Only ivLeft has a listener, so it is the only view kept for unbind.
     */
    private View viewIvLeft;

    @UiThread
    public ShopCartFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        viewIvLeft = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onViewClicked takes no argument here, since ivLeft is the only clickable view
                // bound.
                target.onViewClicked();
            }
        });
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        // ivUnlogin is bound as a RelativeLayout and ivEmpty as a FrameLayout, so the layout must
        // use those classes or castView throws.
        target.ivUnlogin = Utils.findRequiredViewAsType(source, R.id.iv_unlogin, "field 'ivUnlogin'", RelativeLayout.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", FrameLayout.class);
        target.quickLogin = Utils.findRequiredViewAsType(source, R.id.quick_login, "field 'quickLogin'", TextView.class);
        // recyclerview is an EasyRecyclerView here, not a plain RecyclerView.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", EasyRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails here because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.ivLeft = null;
        target.toolbarTitle = null;
        target.tvRight = null;
        target.ivRight = null;
        target.ivSearch = null;
        target.ivUnlogin = null;
        target.ivEmpty = null;
        target.quickLogin = null;
        target.recyclerview = null;

        // The listener captures target, so it is removed to stop ivLeft referring to the fragment.
        viewIvLeft.setOnClickListener(null);
        viewIvLeft = null;
    }
}
