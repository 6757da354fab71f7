/*
 * Base fragment that inflates the subclass's layout and binds ButterKnife fields to it. Once the
 * host activity is created, it runs the subclass's view setup and then its data loading. It also
 * offers a status bar height lookup and an inner click listener that drops taps arriving too soon
 * after the last accepted one.
 */
package com.ixtevan.wearapp.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment {
    private View mRootView;

    public int getStatusBarHeight() {
        int result = 0;
        // Looks the platform dimension up by name; an id of 0 means no such dimension, and the
        // height then stays 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    protected abstract void initViews();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has bound the views, and initViews comes before initData so data
        // loading can rely on views already being set up.
        initViews();
        initData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view comes from the subclass, and binding it here means the ButterKnife fields are
        // ready before initViews.
        mRootView = createView(inflater, container);
        ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    protected abstract View createView(LayoutInflater inflater, ViewGroup container);

    protected abstract void initData();
    /**
     * 防止快速点击
     */
    public abstract class OnMultiClickListener implements View.OnClickListener {
        //两次点击按钮之间的点击间隔不能少于2000毫秒
        private static final int MIN_CLICK_DELAY_TIME = 2000;
        private long lastClickTime;

        public abstract void onMultiClick(View v);

        @Override
        public void onClick(View v) {
            long curClickTime = System.currentTimeMillis();
            // lastClickTime starts at 0, so the first click always passes; with clicks at 10000 ms
            // and 11500 ms the second is 1500 ms later and is dropped without moving the timer.
            if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
                // 超过点击间隔后再将lastClickTime重置为当前点击时间
                lastClickTime = curClickTime;
                onMultiClick(v);
            }
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
