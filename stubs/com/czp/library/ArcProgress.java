// Stand-in for ArcProgress (com.czp.library.ArcProgress): a ProgressBar drawn as a ring whose arc follows the
// progress, with an OnCenterDraw that draws inside the ring.
package com.czp.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class ArcProgress extends ProgressBar {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rectF = new RectF();
    private OnCenterDraw onCenterDraw;

    public interface OnCenterDraw {
        void draw(Canvas canvas, RectF rectF, float x, float y, float radius, int progress);
    }

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setOnCenterDraw(OnCenterDraw onCenterDraw) {
        this.onCenterDraw = onCenterDraw;
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // Stroke width and both colors are fixed here, while the library reads them and its other
        // ring settings from XML attributes.
        float stroke = getResources().getDisplayMetrics().density * 4;
        float x = getWidth() / 2f, y = getHeight() / 2f;
        float radius = Math.min(x, y) - stroke / 2;
        rectF.set(x - radius, y - radius, x + radius, y + radius);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(rectF, 0, 360, false, paint);
        paint.setColor(Color.WHITE);
        canvas.drawArc(rectF, -90, 360f * getProgress() / Math.max(1, getMax()), false, paint);
        if (onCenterDraw != null) {
            onCenterDraw.draw(canvas, rectF, x, y, radius, getProgress());
        }
    }
}
