/*
 * Connects ClassifyFragment's annotated fields and click method to views in its layout when
 * ButterKnife.bind is called. The constructor finds each required view by id, casts it to the
 * field's type and assigns it. The category and brand views also get debouncing click listeners
 * that forward to onViewClicked. unbind reverses this: it nulls the fields, detaches both
 * listeners and forgets the target, so a second call throws.
 */
package com.ixtevan.wearapp.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.wearapp.R;

public class ClassifyFragment_ViewBinding<T extends ClassifyFragment> implements Unbinder {
    protected T target;

    /**
     * The two clickable views are kept so unbind can remove their listeners.
     */
    private View view2131230849;

    private View view2131230813;

    @UiThread
    public ClassifyFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description string goes into the error ButterKnife raises when the id is absent or
        // the view has the wrong type.
        view = Utils.findRequiredView(source, R.id.category, "field 'category' and method 'onViewClicked'");
        target.category = Utils.castView(view, R.id.category, "field 'category'", TextView.class);
        view2131230849 = view;
        // The debouncing listener ignores further clicks on bound views until a posted re-enable
        // runs on the main thread, so a rapid double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.brand, "field 'brand' and method 'onViewClicked'");
        target.brand = Utils.castView(view, R.id.brand, "field 'brand'", TextView.class);
        view2131230813 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tools = Utils.findRequiredViewAsType(source, R.id.tools, "field 'tools'", LinearLayout.class);
        target.toolsScrollView = Utils.findRequiredViewAsType(source, R.id.tools_scrollView, "field 'toolsScrollView'", ScrollView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.goods, "field 'viewPager'", ViewPager.class);
        target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against unbinding twice, since target is cleared at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.category = null;
        target.brand = null;
        target.tools = null;
        target.toolsScrollView = null;
        target.viewPager = null;
        target.frame = null;

        view2131230849.setOnClickListener(null);
        view2131230849 = null;
        view2131230813.setOnClickListener(null);
        view2131230813 = null;

        this.target = null;
    }
}
