// Stands in for Umeng share's com.umeng.socialize.media.UMWeb. Nothing is shared here, so the
// link and its texts are not kept.
package com.umeng.socialize.media;

public class UMWeb {

    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
