/*
 * Stand-in for the OpenInstall SDK (install attribution, an ad service no registry serves): only the
 * reports PromoteUtils sends. Nothing is sent anywhere; each report is logged.
 */
package com.fm.openinstall;

import android.util.Log;

public final class OpenInstall {

    private static final String TAG = "OpenInstall";

    private OpenInstall() {
    }

    /** A new user signed up on this install. */
    public static void reportRegister() {
        Log.i(TAG, "reportRegister");
    }

    /** An effect point reached, with its value. */
    public static void reportEffectPoint(String pointId, long pointValue) {
        Log.i(TAG, "reportEffectPoint " + pointId + "=" + pointValue);
    }
}
