// Stand-in for the app's push helper over the cloud push service (Alibaba Cloud push), which can't be
// reached here: there is no push service to register the device or bind the account with, so both
// calls only log.
package com.ixtevan.wearapp.push;

import android.app.Activity;
import android.util.Log;

public class PushUtil {
    private static final String TAG = "PushUtil";

    public static void initCloudService(Activity activity) {
        Log.i(TAG, "initCloudService: no push service here");
    }

    public static void bindAccount(Activity activity) {
        Log.i(TAG, "bindAccount: no push service here");
    }
}
