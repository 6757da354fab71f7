// Stands in for Umeng share's com.umeng.socialize.ShareAction. There is no share app or service
// here: share() and open() report an error to the listener, on the main thread.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private SHARE_MEDIA[] displayList;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Shares to the platform set with setPlatform.
     */
    public void share() {
        fail(platform);
    }

    /**
     * Opens the share board of the display list; the first platform is the one reported.
     */
    public void open() {
        fail(displayList[0]);
    }

    private void fail(final SHARE_MEDIA media) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listener.onError(media, new Throwable("no share app is installed"));
            }
        });
    }
}
