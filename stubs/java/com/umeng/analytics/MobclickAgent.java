// Stand-in for the analytics SDK's MobclickAgent (page tracking), which no registry serves: it records nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
