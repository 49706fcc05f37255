package com.dalravex.deviceutils;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;

/**
 * The device helper the game engine creates with its activity and calls into.
 */
public class DevicesUtils {
    private static final String TAG = "DevicesUtils";

    public static DevicesUtils _instance;

    private final Activity activity;

    public DevicesUtils(Activity activity) {
        this.activity = activity;
        _instance = this;
    }

    /**
     * Starts the one-tap number login; its SDK is not part of this build.
     */
    public void ALiStart() {
        Log.i(TAG, "dddd java DevicesUtils ALiStart");
    }

    /**
     * Called by the game, on its own thread, with a ShareData as JSON; the result goes back to the
     * game as "OnShareResult".
     */
    public void Share(String json) {
        SystemShareHelper.share(activity, new Gson().fromJson(json, ShareData.class));
    }
}
