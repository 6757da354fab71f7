/*
 * setTotalAndCurrentCount stores the counts, clamps the current one and requests a redraw. onDraw
 * paints the full-width rounded track and then reuses the same rectangle, with its right edge
 * pulled in to the sold fraction, for the fill. The corner radius is half the height, so both ends
 * are fully rounded.
 */
package com.ixtevan.wearapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ixtevan.wearapp.R;

/**
 * The bar of how much of a sale is sold: a rounded track filled by current out of total.
 */
public class SaleProgressView extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int total;
    private int current;

    public SaleProgressView(Context context) {
        this(context, null);
    }

    public SaleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(getResources().getColor(R.color.qianhui));
        progressPaint.setColor(getResources().getColor(R.color.common_red));
    }

    public void setTotalAndCurrentCount(int total, int currentCount) {
        this.total = total;
        // Keeps current within 0..total. For example, with a total of 100, a current of 120
        // becomes 100 and -5 becomes 0. A negative total yields a current of 0.
        this.current = Math.max(0, Math.min(currentCount, total));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        // A total of 0 skips the fill, which also avoids dividing by zero, and so does a current
        // of 0.
        if (total > 0 && current > 0) {
            // Example: a width of 200 with 30 sold out of 120 puts the fill's right edge at 50 px.
            rect.right = getWidth() * (float) current / total;
            canvas.drawRoundRect(rect, radius, radius, progressPaint);
        }
    }
}
