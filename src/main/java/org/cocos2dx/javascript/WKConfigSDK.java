package org.cocos2dx.javascript;

import android.util.Log;

/**
 * Takes the channel the app was packaged for. Nothing else of its configuration is known, so it
 * records the channel in the log.
 */
public class WKConfigSDK {

    public static void init(String channel) {
        Log.e("WKConfigSDK", "channel " + channel);
    }
}
