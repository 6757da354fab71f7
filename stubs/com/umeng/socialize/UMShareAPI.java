// Stands in for Umeng's com.umeng.socialize.UMShareAPI. There is no sign-in service here:
// getPlatformInfo answers onCancel unless a signed-in user was set for the platform.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static final int ACTION_GET_PROFILE = 2;
    private static final UMShareAPI instance = new UMShareAPI();
    private static final Map<SHARE_MEDIA, Map<String, String>> signedInUsers = new HashMap<>();

    public static UMShareAPI get(Context context) {
        return instance;
    }

    /**
     * Used only by tests: the profile (openid, uid, name, gender, iconurl, ...) that getPlatformInfo
     * answers for this platform; null signs the platform out.
     */
    public static void setSignedInUser(SHARE_MEDIA platform, Map<String, String> user) {
        signedInUsers.put(platform, user);
    }

    public void setShareConfig(UMShareConfig config) {
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                Map<String, String> user = signedInUsers.get(platform);
                if (user != null) {
                    listener.onComplete(platform, ACTION_GET_PROFILE, new HashMap<>(user));
                } else {
                    listener.onCancel(platform, ACTION_GET_PROFILE);
                }
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
