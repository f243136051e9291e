/*
 * Stand-in for the ad SDK's loader, in place of the network ad service. Each load is answered
 * later on the main thread, as a network answer would be: a slot with no code id is refused with
 * onError, any other gets one placeholder ad.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Collections;
import java.util.List;

public class TTAdNative {

    public static final int ERROR_NO_CODE_ID = 40000;
    private static final String TAG = "TTAdNative";

    interface ErrorListener {
        void onError(int code, String message);
    }

    public interface RewardVideoAdListener extends ErrorListener {
        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public interface FullScreenVideoAdListener extends ErrorListener {
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }

    public interface NativeExpressAdListener extends ErrorListener {
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    private final Context mContext;

    TTAdNative(Context context) {
        mContext = context;
    }

    static void later(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public void loadRewardVideoAd(final AdSlot slot, final RewardVideoAdListener listener) {
        load("reward video", slot, listener, () -> {
            // Loaded and cached arrive in one task here, where the SDK reports caching only once
            // the video has downloaded.
            listener.onRewardVideoAdLoad(new TTRewardVideoAd(slot));
            listener.onRewardVideoCached();
        });
    }

    public void loadFullScreenVideoAd(final AdSlot slot, final FullScreenVideoAdListener listener) {
        load("full-screen video", slot, listener, () -> {
            listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
            listener.onFullScreenVideoCached();
        });
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress("banner", slot, listener, Color.rgb(46, 125, 50));
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress("native", slot, listener, Color.rgb(21, 101, 192));
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress("interstitial", slot, listener, Color.rgb(239, 108, 0));
    }

    private void loadExpress(String kind, AdSlot slot, NativeExpressAdListener listener, int color) {
        TTNativeExpressAd ad = new TTNativeExpressAd(mContext, slot, color);
        load(kind, slot, listener, () -> listener.onNativeExpressAdLoad(Collections.singletonList(ad)));
    }

    private void load(String kind, AdSlot slot, ErrorListener listener, Runnable answer) {
        Log.i(TAG, "load " + kind + " " + slot.codeId);
        later(() -> {
            // Only a null or empty code id is refused; the SDK's service also refuses ids it does
            // not know, but here any other string gets an ad.
            if (slot.codeId == null || slot.codeId.isEmpty()) {
                listener.onError(ERROR_NO_CODE_ID, "no code id for " + kind);
            } else {
                answer.run();
            }
        });
    }
}
