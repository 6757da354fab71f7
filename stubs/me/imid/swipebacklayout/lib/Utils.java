// Stand-in for SwipeBackLayout's Utils (me.imid.swipebacklayout.lib.Utils): lets the activity below show through
// while this one slides away, where the platform offers that (Activity.setTranslucent, API 30+).
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.os.Build;

public class Utils {

    public static void convertActivityToTranslucent(Activity activity) {
        if (Build.VERSION.SDK_INT >= 30) {
            activity.setTranslucent(true);
        }
    }
}
