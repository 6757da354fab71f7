/*
 * An EditText limited to six numeric password characters that draws its own look. Every text
 * change triggers a redraw and checks whether the input is complete. onDraw does not call the
 * superclass, so the typed characters never appear. Instead it draws six bordered boxes and one
 * dot in each of the first N boxes, where N is the current text length.
 */
package com.ixtevan.wearapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * The six-digit payment password field: six boxes with a dot for each digit typed. When the sixth
 * digit is typed the password goes to the InputCallBack.
 */
public class PayPwdView extends AppCompatEditText {
    private static final int PWD_LENGTH = 6;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private InputCallBack inputCallBack;

    public PayPwdView(Context context) {
        this(context, null);
    }

    public PayPwdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The length filter stops input at six characters, so the completion check can test for
        // exactly six.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PWD_LENGTH)});
        // The cursor is hidden because onDraw never draws the text it would sit in.
        setCursorVisible(false);
        setBackgroundColor(Color.TRANSPARENT);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.parseColor("#E0E0E0"));
        borderPaint.setStrokeWidth(2);
        dotPaint.setColor(Color.BLACK);
    }

    public void setInputCallBack(InputCallBack inputCallBack) {
        this.inputCallBack = inputCallBack;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        invalidate();
        // Runs on every change that leaves exactly six characters. Deleting the last digit and
        // typing another one therefore calls the callback again with the new password.
        if (text.length() == PWD_LENGTH && inputCallBack != null) {
            inputCallBack.onInputFinish(text.toString());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example: a width of 300 gives cells of 50. Box i spans i*50+1 to (i+1)*50-1, inset by 1
        // px so the 2 px strokes of neighbouring boxes stay inside their own cells.
        float cell = (float) getWidth() / PWD_LENGTH;
        float height = getHeight();
        for (int i = 0; i < PWD_LENGTH; i++) {
            canvas.drawRect(i * cell + 1, 1, (i + 1) * cell - 1, height - 1, borderPaint);
        }
        int length = getText() == null ? 0 : getText().length();
        for (int i = 0; i < length; i++) {
            // Each dot is centred in its cell with radius min(cell, height)/8. For example, a cell
            // of 50 and a height of 40 give a radius of 5.
            canvas.drawCircle(i * cell + cell / 2, height / 2, Math.min(cell, height) / 8, dotPaint);
        }
    }

    public interface InputCallBack {
        void onInputFinish(String result);
    }
}
