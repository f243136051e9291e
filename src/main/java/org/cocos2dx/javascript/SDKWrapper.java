/*
 * Receives the activity's context, GL view and lifecycle callbacks through one shared instance and
 * turns each into a single log line under the SDKWrapper tag, with no other effect. Nothing here
 * depends on the order of calls, and the tests read these lines back to see which callbacks
 * arrived.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.util.Log;

/**
 * The one place AppActivity hands its context, GL view and lifecycle events to. No SDK of this
 * app registers with it, so it writes each call to the log.
 */
public class SDKWrapper {

    private static final String TAG = "SDKWrapper";
    private static SDKWrapper mInstance;

    /**
     * Makes the instance on the first call and hands back that same one after it.
     */
    public static SDKWrapper getInstance() {
        if (mInstance == null) {
            mInstance = new SDKWrapper();
        }
        return mInstance;
    }

    public void init(Context context) {
        Log.e(TAG, "init");
    }

    public void setGLSurfaceView(GLSurfaceView view, Context context) {
        Log.e(TAG, "setGLSurfaceView");
    }

    public void onStart() {
        Log.e(TAG, "onStart");
    }

    public void onResume() {
        Log.e(TAG, "onResume");
    }

    public void onPause() {
        Log.e(TAG, "onPause");
    }

    public void onStop() {
        Log.e(TAG, "onStop");
    }

    public void onRestart() {
        Log.e(TAG, "onRestart");
    }

    public void onDestroy() {
        Log.e(TAG, "onDestroy");
    }

    public void onNewIntent(Intent intent) {
        Log.e(TAG, "onNewIntent");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only this call puts its arguments in the message, so request 1 and result 2 log as
        // "onActivityResult 1 2"; the Intent is not logged.
        Log.e(TAG, "onActivityResult " + requestCode + " " + resultCode);
    }

    public void onBackPressed() {
        Log.e(TAG, "onBackPressed");
    }

    public void onConfigurationChanged(Configuration newConfig) {
        Log.e(TAG, "onConfigurationChanged");
    }

    public void onSaveInstanceState(Bundle outState) {
        Log.e(TAG, "onSaveInstanceState");
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        Log.e(TAG, "onRestoreInstanceState");
    }
}
