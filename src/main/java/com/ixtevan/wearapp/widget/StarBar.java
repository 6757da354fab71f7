/*
 * setStarMark is the one path by which the mark changes: it clamps to 0..5, optionally rounds up,
 * and invalidates. Touches map the finger's x position to a mark. onDraw draws each star grey,
 * then clips to the filled share of that star's square and draws it yellow over the grey.
 * buildStar refills the single shared path for each star just before it is drawn.
 */
package com.ixtevan.wearapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ixtevan.wearapp.R;

/**
 * Five stars filled up to the mark (0 to 5, parts of a star too). With setIntegerMark(true) a mark
 * is rounded up to whole stars. While clickable, a tap or drag sets the mark.
 */
public class StarBar extends View {
    private static final int STAR_COUNT = 5;
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fullPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float starMark;
    /**
     * Read only in setStarMark, which is why setIntegerMark reapplies the current mark.
     */
    private boolean integerMark;

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        emptyPaint.setColor(getResources().getColor(R.color.lightgray));
        fullPaint.setColor(getResources().getColor(R.color.common_yellow));
        setClickable(true);
    }

    public void setIntegerMark(boolean integerMark) {
        this.integerMark = integerMark;
        // The rounding changes the stored mark, so switching back to false keeps the rounded
        // value. For example, 2.3 becomes 3 and stays 3.
        setStarMark(starMark);
    }

    public void setStarMark(float mark) {
        // Clamps to 0..5. For example, 7 becomes 5 and -1 becomes 0.
        mark = Math.max(0, Math.min(mark, STAR_COUNT));
        // Rounds up to whole stars. For example, 2.1 becomes 3, while 0 stays 0.
        starMark = integerMark ? (float) Math.ceil(mark) : mark;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With setClickable(false) the bar only displays the mark and passes touches on.
        if (!isClickable()) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            // Example: x 130 in a width of 250 gives 130/250*5 = 2.6 stars. A finger past either
            // edge is clamped to 5 or 0 by setStarMark.
            setStarMark(event.getX() / getWidth() * STAR_COUNT);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Stars are squares of the smaller of the height and a fifth of the width, laid from the
        // left. For example, 250x40 gives 40 px stars covering 200 px.
        float size = Math.min(getHeight(), (float) getWidth() / STAR_COUNT);
        for (int i = 0; i < STAR_COUNT; i++) {
            buildStar(i * size, size);
            canvas.drawPath(star, emptyPaint);
            // The filled share of star i. With a mark of 2.6, stars 0 and 1 get 1, star 2 gets 0.6
            // and star 3 gets -0.4, which is skipped.
            float fill = Math.min(1, starMark - i);
            if (fill > 0) {
                canvas.save();
                // Limits the yellow copy to the left share of the star's square.
                canvas.clipRect(i * size, 0, i * size + size * fill, size);
                canvas.drawPath(star, fullPaint);
                canvas.restore();
            }
        }
    }

    /**
     * Ten points alternate between the outer radius and an inner radius of 0.4 times it, at 36°
     * steps starting from the top (-90°), which gives a five-pointed star.
     */
    private void buildStar(float left, float size) {
        star.reset();
        float cx = left + size / 2, cy = size / 2, outer = size / 2, inner = outer * 0.4f;
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle)), y = (float) (cy + r * Math.sin(angle));
            if (i == 0) star.moveTo(x, y); else star.lineTo(x, y);
        }
        star.close();
    }
}
