/*
 * Builds the tabs from a ViewPager's adapter into a horizontal LinearLayout, the only child of
 * this scroll view, giving each tab an equal weight. setViewPager must be called after the pager
 * has its adapter. It makes tab clicks call setCurrentItem and makes page selection call
 * selectTab. selectTab recolours the tabs, scrolls the chosen one toward the centre and
 * invalidates, so dispatchDraw repaints the underline under the pager's current item.
 */
package com.ixtevan.wearapp.widget.SmartTab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtevan.wearapp.R;

/**
 * The tab strip over a ViewPager: one tab per page title, sharing the width. Tapping a tab turns to
 * its page; the current page's tab is red and underlined.
 */
public class SmartTabLayout extends HorizontalScrollView {
    private final LinearLayout tabStrip;
    private final Paint indicatorPaint = new Paint();
    private final float indicatorHeight;
    private ViewPager viewPager;

    public SmartTabLayout(Context context) {
        this(context, null);
    }

    public SmartTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // fillViewport stretches the strip to at least this view's width, so the equal weights
        // share the whole width when the tabs fit.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        tabStrip = new LinearLayout(context);
        addView(tabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(getResources().getColor(R.color.common_red));
        // Underline thickness of 2dp in pixels.
        indicatorHeight = 2 * getResources().getDisplayMetrics().density;
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        tabStrip.removeAllViews();
        // The adapter's count and titles are read only here, so the tabs match the adapter as it
        // is at this call.
        PagerAdapter adapter = viewPager.getAdapter();
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding, padding, padding);
            // A final copy of the index for the click listener to capture.
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    SmartTabLayout.this.viewPager.setCurrentItem(position);
                }
            });
            // Zero width with weight 1 splits the strip's width equally among all tabs.
            tabStrip.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // Marks the pager's current page at once, because onPageSelected fires only on later
        // changes.
        selectTab(viewPager.getCurrentItem());
    }

    /**
     * Returns null when the position has no tab.
     */
    public View getTabAt(int position) {
        return tabStrip.getChildAt(position);
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            ((TextView) tabStrip.getChildAt(i)).setTextColor(getResources().getColor(
                    i == position ? R.color.common_red : R.color.text_color));
        }
        View tab = tabStrip.getChildAt(position);
        if (tab != null) {
            // Scrolls so the tab sits in the middle. For example, a tab at x 600 with width 200 in
            // a 400 wide view gives 600 - (400 - 200)/2 = 500.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
        invalidate();
    }

    /**
     * Draws after the children, so the underline lies on top of the tabs along the bottom edge. It
     * uses the pager's current item rather than the last selectTab argument, and nothing is drawn
     * until a pager is set.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View tab = viewPager == null ? null : tabStrip.getChildAt(viewPager.getCurrentItem());
        if (tab != null) {
            canvas.drawRect(tab.getLeft(), getHeight() - indicatorHeight, tab.getRight(), getHeight(), indicatorPaint);
        }
    }
}
