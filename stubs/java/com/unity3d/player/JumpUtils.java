// Stand-in for the Unity game player's JumpUtils (a host program, not rebuilt here): it logs which game it was
// asked to start and starts nothing.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class JumpUtils {
    public static void jumpGame(Activity activity, String channel) {
        Log.i("JumpUtils", "start game " + channel);
    }

    public static void jump2Game(Activity activity, String channel, String uiId, String boxattr) {
        Log.i("JumpUtils", "start game " + channel + " ui " + uiId + " attr " + boxattr);
    }
}
