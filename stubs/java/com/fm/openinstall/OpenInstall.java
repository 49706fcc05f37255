/*
 * Stand-in for the OpenInstall SDK (install attribution, an ad service no registry serves): only the
 * reports PromoteUtils sends and the install's parameters the splash screen asks for. Nothing is sent
 * anywhere; each report is logged. The install's parameters are the system property
 * "openinstall.data" (a JSON such as {"integral":150,"expiration":7}); there are none by default.
 */
package com.fm.openinstall;

import android.util.Log;

public final class OpenInstall {

    private static final String TAG = "OpenInstall";

    private OpenInstall() {
    }

    /** Hears the parameters the install came with (null when none). */
    public interface InstallListener {
        void onInstall(String data);
    }

    /** Answers with the parameters this install came with: the "openinstall.data" setting. */
    public static void getInstall(InstallListener listener) {
        listener.onInstall(System.getProperty("openinstall.data"));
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
