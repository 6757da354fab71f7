// Stand-in for SwipeBackLayout (me.imid.swipebacklayout.lib.SwipeBackLayout): wraps an activity's content; a
// drag that starts at the left edge moves the content along and, let go past a third of the width, finishes
// the activity.
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {
    private final int touchSlop;
    private final float edgeSize;
    private boolean enableGesture = true;
    private boolean fromEdge, dragging;
    private float downX, downY;

    public SwipeBackLayout(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        edgeSize = 20 * context.getResources().getDisplayMetrics().density;
    }

    public void setEnableGesture(boolean enable) {
        enableGesture = enable;
    }

    /**
     * Finishes at once, without first sliding the content off-screen as the library's
     * SwipeBackLayout does.
     */
    public void scrollToFinishActivity() {
        ((Activity) getContext()).finish();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        track(ev);
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        if (!fromEdge) {
            return false;
        }
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        float dx = Math.max(0, ev.getX() - downX);
        if (dragging && content != null) {
            // If the finger lifts short of the finish distance, the content snaps back to 0 here;
            // the library slides it back with an animation.
            content.setTranslationX(ev.getActionMasked() == MotionEvent.ACTION_MOVE ? dx : 0);
        }
        if (dragging && ev.getActionMasked() == MotionEvent.ACTION_UP && dx > getWidth() / 3f) {
            scrollToFinishActivity();
        }
        return true;
    }

    private void track(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                fromEdge = enableGesture && downX < edgeSize;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (fromEdge && !dragging && dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
            default:
                break;
        }
    }
}
