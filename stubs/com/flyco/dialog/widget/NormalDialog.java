// Stand-in for FlycoDialog's NormalDialog (com.flyco.dialog.widget): a message with a row of buttons (取消 and
// 确定 unless btnText gives others); each button calls the OnBtnClickL given for it, or closes the dialog.
package com.flyco.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.base.BaseDialog;

public class NormalDialog extends BaseDialog<NormalDialog> {
    private boolean titleShow = true;
    private int bgColor = Color.WHITE;
    private float cornerRadius;
    private String content = "";
    private int contentGravity = Gravity.CENTER_VERTICAL;
    private int contentTextColor = Color.BLACK;
    private int dividerColor = Color.LTGRAY;
    private String[] btnTexts = {"取消", "确定"};
    private float[] btnTextSizes = {};
    private int[] btnTextColors = {};
    private OnBtnClickL[] listeners = {};

    public NormalDialog(Context context) {
        super(context);
    }

    public NormalDialog isTitleShow(boolean titleShow) {
        this.titleShow = titleShow;
        return this;
    }

    public NormalDialog bgColor(int bgColor) {
        this.bgColor = bgColor;
        return this;
    }

    public NormalDialog cornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        return this;
    }

    public NormalDialog btnText(String... btnTexts) {
        this.btnTexts = btnTexts;
        return this;
    }

    public NormalDialog content(String content) {
        this.content = content;
        return this;
    }

    public NormalDialog contentGravity(int contentGravity) {
        this.contentGravity = contentGravity;
        return this;
    }

    public NormalDialog contentTextColor(int contentTextColor) {
        this.contentTextColor = contentTextColor;
        return this;
    }

    public NormalDialog dividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        return this;
    }

    public NormalDialog btnTextSize(float... btnTextSizes) {
        this.btnTextSizes = btnTextSizes;
        return this;
    }

    public NormalDialog btnTextColor(int... btnTextColors) {
        this.btnTextColors = btnTextColors;
        return this;
    }

    public void setOnBtnClickL(OnBtnClickL... listeners) {
        this.listeners = listeners;
    }

    @Override
    public View onCreateView() {
        Context context = getContext();
        float dp = context.getResources().getDisplayMetrics().density;
        int pad = (int) (15 * dp);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(bgColor);
        bg.setCornerRadius(cornerRadius * dp);
        root.setBackground(bg);
        if (titleShow) {
            TextView title = new TextView(context);
            // The title text is fixed to 温馨提示, the library's default title, as this stub has no
            // setter for it.
            title.setText("温馨提示");
            title.setTextColor(Color.BLACK);
            title.setPadding(pad, pad, pad, 0);
            root.addView(title);
        }
        TextView message = new TextView(context);
        message.setText(content);
        message.setGravity(contentGravity);
        message.setTextColor(contentTextColor);
        message.setPadding(pad, pad, pad, pad);
        root.addView(message, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(divider(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        LinearLayout buttons = new LinearLayout(context);
        for (int i = 0; i < btnTexts.length; i++) {
            final int index = i;
            if (i > 0) {
                buttons.addView(divider(1, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            TextView button = new TextView(context);
            button.setText(btnTexts[i]);
            button.setGravity(Gravity.CENTER);
            button.setPadding(0, pad * 2 / 3, 0, pad * 2 / 3);
            if (i < btnTextSizes.length) {
                button.setTextSize(btnTextSizes[i]);
            }
            if (i < btnTextColors.length) {
                button.setTextColor(btnTextColors[i]);
            }
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (index < listeners.length && listeners[index] != null) {
                        listeners[index].onBtnClick();
                    } else {
                        dismiss();
                    }
                }
            });
            buttons.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(buttons);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return root;
    }

    private View divider(int width, int height) {
        View divider = new View(getContext());
        divider.setBackgroundColor(dividerColor);
        divider.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        return divider;
    }

    /**
     * Empty here. Every setting is read once, in onCreateView, when the dialog is first created,
     * so a setter called after the first show changes nothing on screen. The library applies the
     * settings in setUiBeforShow before each show.
     */
    @Override
    public void setUiBeforShow() {
    }
}
