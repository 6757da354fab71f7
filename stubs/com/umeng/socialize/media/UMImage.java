// Stands in for Umeng share's com.umeng.socialize.media.UMImage. Nothing is shared here, so the
// image is not kept.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, int resId) {
    }
}
