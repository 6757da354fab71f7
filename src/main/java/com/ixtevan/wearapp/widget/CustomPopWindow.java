/*
 * Wraps one PopupWindow that PopupWindowBuilder.create produces. The private constructor sets up
 * the window first, then create copies the builder's dim flag, alpha and listener into the new
 * instance. showAsDropDown lowers the host window's alpha before showing. The dismiss listener
 * installed in the constructor sets alpha back to 1 and then forwards to the caller's listener, so
 * the dim is lifted however the popup closes. Dimming happens only when the flag is on and the
 * context is an Activity.
 */
package com.ixtevan.wearapp.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A PopupWindow around a content view, made with PopupWindowBuilder. It can dim the screen behind it
 * while it shows; a tap outside closes it.
 */
public class CustomPopWindow {
    /**
     * Used only to reach the Activity window for dimming, so any other kind of context leaves the
     * screen undimmed.
     */
    private final Context mContext;
    private final PopupWindow mPopupWindow;
    private boolean isBackgroundDark;
    /**
     * Alpha given to the whole Activity window while the popup shows; 0.7 unless the builder
     * supplies another value.
     */
    private float mBackgroundDarkAlpha = 0.7f;
    private PopupWindow.OnDismissListener mOnDismissListener;

    private CustomPopWindow(Context context, View contentView) {
        mContext = context;
        // The last argument makes the popup focusable, and WRAP_CONTENT sizes it to its content
        // view.
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable is set, even though it is transparent, because PopupWindow relies
        // on one to close on outside touches on older platform levels.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
        // This listener is installed only once. The caller's listener is kept in
        // mOnDismissListener and called from here, because a second setOnDismissListener would
        // replace the alpha reset.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
                if (mOnDismissListener != null) {
                    mOnDismissListener.onDismiss();
                }
            }
        });
    }

    /**
     * Writes the alpha into the window attributes, which fades the whole Activity window. For
     * example, 0.7 while showing and 1 after dismiss.
     */
    private void setWindowAlpha(float alpha) {
        if (isBackgroundDark && mContext instanceof Activity) {
            Window window = ((Activity) mContext).getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.alpha = alpha;
            window.setAttributes(params);
        }
    }

    /**
     * Dims before showing, then returns this so calls can be chained after creation.
     */
    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        setWindowAlpha(mBackgroundDarkAlpha);
        mPopupWindow.showAsDropDown(anchor, xOff, yOff);
        return this;
    }

    /**
     * Closing goes through the listener set in the constructor, so the window alpha is restored
     * here as well.
     */
    public void dissmiss() {
        mPopupWindow.dismiss();
    }

    public static class PopupWindowBuilder {
        private final Context context;
        private View contentView;
        private boolean enableBackgroundDark;
        private float bgDarkAlpha = 0.7f;
        private PopupWindow.OnDismissListener onDismissListener;

        public PopupWindowBuilder(Context context) {
            this.context = context;
        }

        public PopupWindowBuilder setView(View view) {
            this.contentView = view;
            return this;
        }

        public PopupWindowBuilder enableBackgroundDark(boolean enable) {
            this.enableBackgroundDark = enable;
            return this;
        }

        public PopupWindowBuilder setBgDarkAlpha(float alpha) {
            this.bgDarkAlpha = alpha;
            return this;
        }

        public PopupWindowBuilder setOnDissmissListener(PopupWindow.OnDismissListener listener) {
            this.onDismissListener = listener;
            return this;
        }

        /**
         * The fields are assigned after construction but before any show, and setWindowAlpha reads
         * isBackgroundDark only when called, so the builder's values are in force at the first
         * show.
         */
        public CustomPopWindow create() {
            CustomPopWindow popWindow = new CustomPopWindow(context, contentView);
            popWindow.isBackgroundDark = enableBackgroundDark;
            popWindow.mBackgroundDarkAlpha = bgDarkAlpha;
            popWindow.mOnDismissListener = onDismissListener;
            return popWindow;
        }
    }
}
