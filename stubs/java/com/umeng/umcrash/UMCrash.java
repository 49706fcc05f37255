// Stand-in for the crash-reporting SDK's UMCrash, which no registry serves: the custom log goes to logcat only.
package com.umeng.umcrash;

import android.util.Log;

public class UMCrash {
    public static void generateCustomLog(String log, String type) {
        Log.e("UMCrash", type + ": " + log);
    }
}
