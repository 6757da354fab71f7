// Stands in for Umeng's com.umeng.socialize.UMShareConfig. No sign-in service here, so nothing is set.
package com.umeng.socialize;

public class UMShareConfig {

    public void isNeedAuthOnGetUserInfo(boolean need) {
    }
}
