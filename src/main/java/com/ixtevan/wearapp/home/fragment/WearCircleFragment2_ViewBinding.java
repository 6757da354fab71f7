/*
 * Binds the wear-circle fragment's views into the fragment's fields and sends taps on seven of
 * them to its single onViewClicked method. The constructor finds each id under the given root
 * view, casts it to the field's type and stores it on the target. It also keeps each clickable
 * view in its own field. unbind undoes this: it clears every bound field on the target, removes
 * the click listeners, and can run only once per binding.
 */
package com.ixtevan.wearapp.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.wearapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WearCircleFragment2_ViewBinding<T extends WearCircleFragment2> implements Unbinder {
    /**
     * The fragment being bound; unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    protected T target;

    /**
     * Kept so unbind can detach this view's click listener; each view* field below does the same
     * for its own view.
     */
    private View viewEverydayBtn;

    private View viewFashionBtn;

    private View viewSearchBtn;

    private View viewFocusLay;

    private View viewRecommendLay;

    private View viewCityLay;

    private View viewSendThread;

    /**
     * Must run on the main thread after the fragment's layout has been inflated into source. A
     * missing id, or a view whose class does not match its field, makes the lookup throw
     * IllegalStateException with the quoted description in its message, so binding fails at once
     * instead of leaving a null field.
     */
    @UiThread
    public WearCircleFragment2_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused for each clickable view, so one found instance is cast into the field, kept for
        // unbinding and given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.everyday_btn, "field 'everydayBtn' and method 'onViewClicked'");
        target.everydayBtn = Utils.castView(view, R.id.everyday_btn, "field 'everydayBtn'", TextView.class);
        viewEverydayBtn = view;
        // The debouncing listener drops a click that arrives before the previous one is re-enabled
        // on the main thread, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a listener are found and cast in one call and are not kept here, because
        // unbind only has to null them on the target.
        target.recommend_tv = Utils.findRequiredViewAsType(source, R.id.recommend_tv, "field 'recommend_tv'", TextView.class);
        target.recommend_flag = Utils.findRequiredViewAsType(source, R.id.recommend_flag, "field 'recommend_flag'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fashion_btn, "field 'fashionBtn' and method 'onViewClicked'");
        target.fashionBtn = Utils.castView(view, R.id.fashion_btn, "field 'fashionBtn'", TextView.class);
        viewFashionBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_btn, "field 'search_btn' and method 'onViewClicked'");
        target.search_btn = Utils.castView(view, R.id.search_btn, "field 'search_btn'", ImageView.class);
        viewSearchBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.thread_lv = Utils.findRequiredViewAsType(source, R.id.thread_lv, "field 'thread_lv'", ListView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.flEmpty = Utils.findRequiredViewAsType(source, R.id.fl_empty, "field 'flEmpty'", FrameLayout.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.focus_lay, "field 'focus_lay' and method 'onViewClicked'");
        target.focus_lay = Utils.castView(view, R.id.focus_lay, "field 'focus_lay'", LinearLayout.class);
        viewFocusLay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.focus_tv = Utils.findRequiredViewAsType(source, R.id.focus_tv, "field 'focus_tv'", TextView.class);
        target.focus_flag = Utils.findRequiredViewAsType(source, R.id.focus_flag, "field 'focus_flag'", TextView.class);
        view = Utils.findRequiredView(source, R.id.recommend_lay, "field 'recommend_lay' and method 'onViewClicked'");
        target.recommend_lay = Utils.castView(view, R.id.recommend_lay, "field 'recommend_lay'", LinearLayout.class);
        viewRecommendLay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.city_lay, "field 'city_lay' and method 'onViewClicked'");
        target.city_lay = Utils.castView(view, R.id.city_lay, "field 'city_lay'", LinearLayout.class);
        viewCityLay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All seven listeners call the same onViewClicked, so the fragment must tell them
                // apart by the view's id; a tap on city_lay, for example, arrives with the city
                // layout as p0.
                target.onViewClicked(p0);
            }
        });
        target.city_tv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'city_tv'", TextView.class);
        target.city_flag = Utils.findRequiredViewAsType(source, R.id.city_flag, "field 'city_flag'", TextView.class);
        view = Utils.findRequiredView(source, R.id.send_thread, "field 'send_thread' and method 'onViewClicked'");
        target.send_thread = Utils.castView(view, R.id.send_thread, "field 'send_thread'", ImageView.class);
        viewSendThread = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Calling this a second time throws, because target is already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a repeated call fails on the check above even if this call stops
        // partway.
        this.target = null;

        // Nulling the fields keeps the fragment from holding the torn-down views; using any of
        // them after unbind gives a NullPointerException.
        target.everydayBtn = null;
        target.recommend_tv = null;
        target.recommend_flag = null;
        target.fashionBtn = null;
        target.search_btn = null;
        target.thread_lv = null;
        target.refreshLayout = null;
        target.flEmpty = null;
        target.ivEmpty = null;
        target.focus_lay = null;
        target.focus_tv = null;
        target.focus_flag = null;
        target.recommend_lay = null;
        target.city_lay = null;
        target.city_tv = null;
        target.city_flag = null;
        target.send_thread = null;

        // The listeners capture the target, so they are removed from the views as well; otherwise
        // a view that is still alive would keep calling onViewClicked on the fragment.
        viewEverydayBtn.setOnClickListener(null);
        viewEverydayBtn = null;
        viewFashionBtn.setOnClickListener(null);
        viewFashionBtn = null;
        viewSearchBtn.setOnClickListener(null);
        viewSearchBtn = null;
        viewFocusLay.setOnClickListener(null);
        viewFocusLay = null;
        viewRecommendLay.setOnClickListener(null);
        viewRecommendLay = null;
        viewCityLay.setOnClickListener(null);
        viewCityLay = null;
        viewSendThread.setOnClickListener(null);
        viewSendThread = null;
    }
}
