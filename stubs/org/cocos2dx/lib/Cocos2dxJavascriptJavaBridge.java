/*
 * Stand-in for the Cocos2d-x script engine's door: no script runs here, so each script it is handed
 * is written to the log under one tag, where a run or a test reads what the game's script was told.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    public static final String TAG = "evalString";

    public static void evalString(String value) {
        Log.i(TAG, value);
    }
}
