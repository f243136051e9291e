/*
 * Stand-in for the ad SDK's template ad (banner, native, interstitial). render() draws a
 * placeholder, one solid colour at the slot's express size, and answers onRenderSuccess later.
 * Nothing here is a download, so no download listener is ever called.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

public class TTNativeExpressAd {

    public static final int INTERACTION_TYPE_BROWSER = 2;

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    private final Context mContext;
    private final AdSlot mSlot;
    private final int mColor;
    private ExpressAdInteractionListener mListener;
    private View mView;

    TTNativeExpressAd(Context context, AdSlot slot, int color) {
        mContext = context;
        mSlot = slot;
        mColor = color;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        mListener = listener;
    }

    public int getInteractionType() {
        // Always the browser type here; the SDK reports each ad's own type, such as a download.
        return INTERACTION_TYPE_BROWSER;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void setSlideIntervalTime(int intervalTime) {
    }

    public void render() {
        TTAdNative.later(() -> {
            float density = mContext.getResources().getDisplayMetrics().density;
            View view = new View(mContext);
            view.setBackgroundColor(mColor);
            view.setLayoutParams(new ViewGroup.LayoutParams(
                    Math.round(mSlot.expressWidth * density), Math.round(mSlot.expressHeight * density)));
            mView = view;
            mListener.onRenderSuccess(view, mSlot.expressWidth, mSlot.expressHeight);
        });
    }

    public void showInteractionExpressAd(Activity activity) {
        // Calls onAdShow at once and shows no dialog, so onAdDismiss never comes, unlike the SDK's
        // interstitial, which the user closes.
        mListener.onAdShow(mView, getInteractionType());
    }

    public View getExpressAdView() {
        return mView;
    }

    public void destroy() {
        mView = null;
    }

    public List<FilterWord> getFilterWords() {
        return Collections.emptyList();
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }
}
