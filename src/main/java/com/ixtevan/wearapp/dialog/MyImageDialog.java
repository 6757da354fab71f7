/*
 * A plain Dialog that shows one image, fetched from a URL with Glide, at a given window offset.
 * The five-argument constructor sets the window's animation, background and x/y offset, and stores
 * the URL and context. onCreate inflates the layout and starts the image load. show lets a touch
 * outside the dialog close it.
 */
package com.ixtevan.wearapp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.ixtevan.wearapp.GlideApp;
import com.ixtevan.wearapp.R;

public class MyImageDialog extends Dialog {
    private Window window = null;
    private String imageUrl;
    private ImageView iv;
    private Context context;

    public MyImageDialog(Context context) {
        super(context);
    }

    public MyImageDialog(Context context, int theme, int x, int y, String url) {
        super(context, theme);
        // The window settings are applied in the constructor, before show, so the offsets are
        // already in place when the window first appears.
        windowDeploy(x, y);
        this.imageUrl = url;
        this.context = context;
    }

    public MyImageDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.image_dialog_view, null);
        iv = (ImageView) view.findViewById(R.id.imageview_head_big);
        // Glide loads asynchronously, so the image can appear after the dialog is already on
        // screen. asBitmap decodes the source to a single bitmap, so an animated source shows only
        // one frame.
        GlideApp.with(context).asBitmap().load(imageUrl).into(iv);
        setContentView(view);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void show() {
        setCanceledOnTouchOutside(true);
        super.show();
    }

    //设置窗口显示
    public void windowDeploy(int x, int y) {
        window = getWindow(); // 得到对话框窗口
        window.setWindowAnimations(R.style.dialogWindowAnim); // 设置窗口弹出动画
        window.setBackgroundDrawableResource(R.color.vifrification); // 设置对话框背景
        // The x and y offsets are written into the window's layout params, and setAttributes then
        // pushes the changed params to the window.
        WindowManager.LayoutParams wl = window.getAttributes();
        // 设置窗口显示位置
        wl.x = x;
        wl.y = y;
        window.setAttributes(wl);
    }

}
