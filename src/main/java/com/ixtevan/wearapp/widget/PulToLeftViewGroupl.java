/*
 * Turns a leftward drag past the end of the first child's scrolling into a pull that shifts that
 * child sideways. onInterceptTouchEvent watches each gesture and sets pulling once the drag
 * qualifies; from then on onTouchEvent receives the events. downX and pulling are shared by both
 * methods and reset on each ACTION_DOWN. completeToUpload serves both as the internal snap-back
 * and as the caller's way to end a pull after loading.
 */
package com.ixtevan.wearapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Holds a horizontally scrolling list. Once the list can't scroll further, dragging left pulls it
 * aside (onStartToUpload); releasing after pulling far enough asks for more (onReleaseFingerToUpload),
 * otherwise it slides back. completeToUpload slides it back after the request.
 */
public class PulToLeftViewGroupl extends FrameLayout {
    private final int touchSlop;
    /**
     * The largest sideways shift of the content, 80dp in pixels. Finger travel is halved before
     * being capped at this value.
     */
    private final float maxPull;
    private float downX;
    private boolean pulling;
    private OnPullToLeftListener listener;

    public PulToLeftViewGroupl(Context context) {
        this(context, null);
    }

    public PulToLeftViewGroupl(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The system touch slop, so small jitter at the list's end does not start a pull.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        maxPull = 80 * getResources().getDisplayMetrics().density;
    }

    public void setOnPullToLeftListener(OnPullToLeftListener listener) {
        this.listener = listener;
    }

    /**
     * Animates the first child's translation back to 0 over 200 ms. When nothing is shifted, the
     * call only restarts the animation to the same place.
     */
    public void completeToUpload() {
        View content = getChildAt(0);
        if (content != null) {
            content.animate().translationX(0).setDuration(200).start();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = getChildAt(0);
        if (content == null) {
            return false;
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            pulling = false;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && !pulling
                && downX - ev.getX() > touchSlop && !content.canScrollHorizontally(1)) {
            pulling = true;
            if (listener != null) {
                listener.onStartToUpload();
            }
        }
        // Returning true takes the rest of the gesture from the child, so the following events go
        // to onTouchEvent.
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View content = getChildAt(0);
        if (!pulling || content == null) {
            return super.onTouchEvent(event);
        }
        // Half the leftward finger travel, clamped to 0..maxPull. At density 2, maxPull is 160 px:
        // a 100 px drag gives 50, a 400 px drag gives min(400, 320)/2 = 160, and moving right of
        // downX gives 0.
        float pull = Math.max(0, Math.min(downX - event.getX(), maxPull * 2)) / 2;
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                content.setTranslationX(-pull);
                break;
            case MotionEvent.ACTION_UP:
                pulling = false;
                // The threshold is half of maxPull: 80 px at density 2, which means 160 px of
                // finger travel. On success the content stays shifted until completeToUpload is
                // called. With no listener set, it slides back at once.
                if (pull >= maxPull / 2 && listener != null) {
                    listener.onReleaseFingerToUpload();
                } else {
                    completeToUpload();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                completeToUpload();
                break;
        }
        // Consumes every event of an active pull so the child sees none of them.
        return true;
    }

    public interface OnPullToLeftListener {
        void onReleaseFingerToUpload();

        void onStartToUpload();
    }
}
