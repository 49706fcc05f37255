// Stand-in for the game engine's message bridge SDKUtility (part of the Unity host, not rebuilt here):
// it logs the message instead of handing it to the engine.
package com.sdk;

import android.util.Log;

public class SDKUtility {
    public static void SendMessage(String method, String message) {
        Log.i("SDKUtility", method + ": " + message);
    }
}
