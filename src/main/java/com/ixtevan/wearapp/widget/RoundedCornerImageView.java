/*
 * Clips the canvas to a rounded rectangle covering the whole view, with an 8dp radius (24 px at
 * density 3), and then lets ImageView draw inside that clip. The path is rebuilt on every draw, so
 * it follows size changes.
 */
package com.ixtevan.wearapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An ImageView that shows its image with rounded corners (8dp).
 */
public class RoundedCornerImageView extends AppCompatImageView {
    private final Path path = new Path();
    private final RectF rect = new RectF();
    /**
     * The field initialiser runs after the superclass constructor, so getResources is already
     * available here.
     */
    private final float radius = 8 * getResources().getDisplayMetrics().density;

    public RoundedCornerImageView(Context context) {
        super(context);
    }

    public RoundedCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        rect.set(0, 0, getWidth(), getHeight());
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // save/restore limit the clip to the image drawn by the superclass.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
