// Stands in for Umeng share's com.umeng.socialize.shareboard.ShareBoardConfig. There is no share
// board here, so the shape is not kept.
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {
    public static final int BG_SHAPE_CIRCULAR = 1;

    public void setMenuItemBackgroundShape(int shape) {
    }
}
