/*
 * Application subclass that gives each process its own WebView data directory on Android P and
 * later, then loads asset configuration and a native library at startup.
 */
package com.dalravex.deviceutils;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.webkit.WebView;

import com.belbera.tejiebox.myapp.MyApp;

public class DevicesApplication extends MyApp {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName();
            // Must be set before any WebView is created in this process.
            WebView.setDataDirectorySuffix(processName);
            Log.e("DevicesApplication","dddd attachBaseContext success processName :" + processName );
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Fills ConfigUtil's static map, which SetFirstData and SetPrivacy read later.
        ConfigUtil.ReadConfig(getApplicationContext());
        Log.e("DevicesApplication","init : success" );
        System.loadLibrary("msaoaidsec");
    }
}
