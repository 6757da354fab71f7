/*
 * Listener for the UMeng share SDK. It reports success, failure or cancellation of a share with a
 * short toast that names the platform, and nothing happens when the share starts.
 */
package com.ixtevan.wearapp.utils;

import android.content.Context;
import android.widget.Toast;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Tells the outcome of a share with a toast.
 */
public class ShareListener implements UMShareListener {
    private final Context context;

    public ShareListener(Context context) {
        // Keeps the application context, so a share that finishes later does not hold the calling
        // screen.
        this.context = context.getApplicationContext();
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        // The platform's text form comes before the message, so each toast names where the share
        // went.
        Toast.makeText(context, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        Toast.makeText(context, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        Toast.makeText(context, platform + " 分享取消了", Toast.LENGTH_SHORT).show();
    }
}
