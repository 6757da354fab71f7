// Stands in for Umeng share's com.umeng.socialize.bean.SHARE_MEDIA: the platforms the app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, SINA, EMAIL, EVERNOTE, FLICKR, FOURSQUARE, GOOGLEPLUS, INSTAGRAM, MORE,
    PINTEREST, POCKET, SMS, TUMBLR, YNOTE
}
