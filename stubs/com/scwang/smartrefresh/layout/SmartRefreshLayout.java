// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout): a layout that
// sizes its content child to itself, calls onRefresh when the content is dragged down from its top and
// onLoadMore when it is dragged up from its bottom (until no-more-data is set). No header, footer or animation.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private final int touchSlop;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing, loading, noMoreData;
    private float downY;
    /** 1 while a pull-down is being dragged, -1 for a pull-up, 0 otherwise. */
    private int drag;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (content != null) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
        }
        setMeasuredDimension(resolveSize(content == null ? 0 : content.getMeasuredWidth(), widthMeasureSpec),
                resolveSize(content == null ? 0 : content.getMeasuredHeight(), heightMeasureSpec));
        if (content != null) {
            content.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() > 0) {
            getChildAt(0).layout(0, 0, r - l, b - t);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        track(ev);
        return drag != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        int action = ev.getActionMasked();
        // Any release after a drag has started fires the listener, however short the pull past
        // touchSlop. The library fires it only once the header or footer is pulled past its
        // trigger height, and springs back otherwise.
        if (action == MotionEvent.ACTION_UP && drag == 1) {
            refreshing = true;
            refreshListener.onRefresh(this);
        } else if (action == MotionEvent.ACTION_UP && drag == -1) {
            loading = true;
            loadMoreListener.onLoadMore(this);
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            drag = 0;
        }
        return true;
    }

    private void track(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            drag = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && drag == 0 && !refreshing && !loading) {
            float dy = ev.getY() - downY;
            View content = getChildCount() > 0 ? getChildAt(0) : null;
            if (dy > touchSlop && refreshListener != null && (content == null || !content.canScrollVertically(-1))) {
                drag = 1;
            } else if (-dy > touchSlop && loadMoreListener != null && !noMoreData
                    && (content == null || !content.canScrollVertically(1))) {
                drag = -1;
            }
            if (drag != 0 && getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    @Override
    public void finishRefresh() {
        refreshing = false;
    }

    @Override
    public void finishLoadMore() {
        loading = false;
    }

    @Override
    public void finishLoadMore(int delayed, boolean success, final boolean noMoreData) {
        // success is ignored here. The library shows a failed footer when it is false.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                loading = false;
                SmartRefreshLayout.this.noMoreData = noMoreData;
            }
        }, delayed);
    }

    @Override
    public void finishLoadMoreWithNoMoreData() {
        loading = false;
        noMoreData = true;
    }

    @Override
    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    @Override
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }
}
