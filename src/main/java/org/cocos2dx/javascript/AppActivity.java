/*
 * Runs the Cocos2d-x game activity and connects it to an ad SDK. On first creation it reads a
 * channel string from manifest metadata, picks the ad slot IDs for that channel, overlays a splash
 * image and preloads reward video, banner, native feed and full-screen ads. Static entry points
 * then show, hide or reload those ads and report outcomes to the game script by evaluating calls
 * on cc.myself on the GL thread. Because the activity, the loaded ads and the flags are static
 * fields, onCreate and chuanShanJiaInit must run before any entry point. The remaining lifecycle
 * callbacks are forwarded to SDKWrapper.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.shenwan.tafang.wifi.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class AppActivity extends Cocos2dxActivity {

    //banner
    public static RelativeLayout mExpressContainer;

    //插屏广告
    public static TTNativeExpressAd mTTAd;


    //banner
    public static TTNativeExpressAd mTTBanner;

    //当前Activity
    public static Cocos2dxActivity app;

    private static final int AD_TIME_OUT = 3000;

    //oaid
    public static String OAID="";
    /**
     * Holds "MainAD" until chuanShanJiaInit sets it to "loading", and becomes "loadingFail" when a
     * reward video load reports an error.
     */
    public static String TTstate="MainAD";
    private static boolean mHasShowDownloadActive = false;
    private static boolean mHasShowDownloadActive1 = false;
    private static boolean mHasShowDownloadActive2 = false;

    private boolean mIsExpress = false; //是否请求模板广告


    //各渠道包的广告位id
    private Map<String, String> BannerIds = new HashMap<String, String>(){{
        // The five channel maps share the same four keys; onCreate reads each with getChannel(),
        // and an unlisted channel makes get return null, which replaces the default ID in the
        // matching static field.
        put("ocpc1_wifi_wstf", "CSJ_BANNER_ID_OCPC1");
        put("TT_1", "CSJ_BANNER_ID_TT1");
        put("TT_2", "CSJ_BANNER_ID_TT2");
        put("KS_0", "CSJ_BANNER_ID_KS0");
    }};
    private Map<String, String> VideoIds = new HashMap<String, String>(){{
        put("ocpc1_wifi_wstf", "CSJ_VIDEO_ID_OCPC1");
        put("TT_1", "CSJ_VIDEO_ID_TT1");
        put("TT_2", "CSJ_VIDEO_ID_TT2");
        put("KS_0", "CSJ_VIDEO_ID_KS0");
    }};
    private Map<String, String> InterIds = new HashMap<String, String>(){{
        put("ocpc1_wifi_wstf", "CSJ_INTER_ID_OCPC1");
        put("TT_1", "CSJ_INTER_ID_TT1");
        put("TT_2", "CSJ_INTER_ID_TT2");
        put("KS_0", "CSJ_INTER_ID_KS0");
    }};
    private Map<String, String> quanpingIds = new HashMap<String, String>(){{
        put("ocpc1_wifi_wstf", "CSJ_FULLSCREEN_ID_OCPC1");
        put("TT_1", "CSJ_FULLSCREEN_ID_TT1");
        put("TT_2", "CSJ_FULLSCREEN_ID_TT2");
        put("KS_0", "CSJ_FULLSCREEN_ID_KS0");
    }};
    private Map<String, String> xxlIds = new HashMap<String, String>(){{
        put("ocpc1_wifi_wstf", "CSJ_FEED_ID_OCPC1");
        put("TT_1", "CSJ_FEED_ID_TT1");
        put("TT_2", "CSJ_FEED_ID_TT2");
        put("KS_0", "CSJ_FEED_ID_KS0");
    }};

    //在应用启动时接口调用
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the activity is not the root of its task it returns right after super.onCreate, so
        // no static field, SDK or view set up below is touched by that instance.
        if (!isTaskRoot()) {
            return;
        }
        // Must be set first: showSplash, creatrView and every ad method below reach the activity
        // through this static field.
        app = this;
        //初始化SDK
        SDKWrapper.getInstance().init(this);
        TTAdManagerHolder.init(this);
        //取出meta
        try {
            // getChannel reads from this bundle, so it has to be loaded before the channel lookups
            // that follow; if the package lookup fails the exception is only printed.
            metaData = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).
                    metaData;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String channel = getChannel();
        // For example, channel "TT_1" gives csjBannerID "CSJ_BANNER_ID_TT1" and csjVideoID
        // "CSJ_VIDEO_ID_TT1"; the same key selects one entry from each map.
        csjBannerID = BannerIds.get(channel);
        csjVideoID = VideoIds.get(channel);
        csjInterID = InterIds.get(channel);
        csjquanping = quanpingIds.get(channel);
        csjxxl = xxlIds.get(channel);

        Log.e("1", "投放" + csjBannerID);
        // The KS test runs first, so a channel containing both substrings logs only the KS line;
        // these branches only log.
        if (channel.contains("KS")) {
            Log.e("1", "投放KS");
        } else if (channel.contains("TT")) {
            Log.e("1", "投放TT");
        }

        WKConfigSDK.init(channel);
        // creatrView must come before chuanShanJiaInit, because closeBanner and loadNative use the
        // containers it looks up, and before showSplash, so that addContentView puts the splash
        // above the ad containers and the GL view.
        creatrView();
        showSplash();
        chuanShanJiaInit();
    }


    /**
     * The splash image is stretched with FIT_XY to fill the window and stays on top until
     * hideSplash marks it GONE; it is never removed from the hierarchy.
     */
    private static void showSplash() {
        // 初始化闪屏背景图
        sSplashBgImageView = new ImageView(app);
        sSplashBgImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        sSplashBgImageView.setImageResource(R.drawable.splash);
        // 展示闪屏图
        app.addContentView(sSplashBgImageView, new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT));
    }

    /**
     * Posts to the UI thread so it can be called from any thread; the null check covers a call
     * made before showSplash has created the image, for example in a non-root instance.
     */
    public static void hideSplash() {
        // 隐藏闪屏图
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (sSplashBgImageView != null) {
                    sSplashBgImageView.setVisibility(View.GONE);
                }
            }
        });
    }

    public static void uploadRegister() {
        String channel = getChannel();
        if (channel.contains("KS")) {
        } else if (channel.contains("TT")) {
        }
    }

    public static void uploadLogin() {
        String channel = getChannel();
        if (channel.contains("KS")) {
        } else if (channel.contains("TT")) {
        }
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // create stencil buffer
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        //在SurfaceView创建完成后调用此方法，以及surfaceView相关初始化
        SDKWrapper.getInstance().setGLSurfaceView(glSurfaceView, this);
        return glSurfaceView;
    }

    @Override
    protected void onResume() {

        super.onResume();
        // The task runs on a Timer background thread 300 ms after resume, so SDKWrapper.onResume
        // is called off the UI thread. Only the script call is posted to the GL thread. Each
        // resume starts a new Timer, which the task cancels once it has run.
        final Timer timer = new Timer();                  // 设置触发时间
        TimerTask timerTask = new TimerTask() {  // 要调度的工作
            @Override
            public void run() {
                timer.cancel();
                SDKWrapper.getInstance().onResume();
                getChannel().contains("KS");
                app.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("cc.myself.onShow();");
                    }
                });
            }
        };

        timer.schedule(timerTask, 300);      // 300ms后执行TimeTask的run方法

    }

    @Override
    protected void onPause() {
        // Unlike onResume, SDKWrapper.onPause runs at once on the calling thread and only the
        // onHide script call is posted to the GL thread.
        super.onPause();
        SDKWrapper.getInstance().onPause();
        getChannel().contains("KS");
        app.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("cc.myself.onHide();");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        SDKWrapper.getInstance().onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SDKWrapper.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        SDKWrapper.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SDKWrapper.getInstance().onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SDKWrapper.getInstance().onStop();
    }

    @Override
    public void onBackPressed() {
        SDKWrapper.getInstance().onBackPressed();
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        SDKWrapper.getInstance().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        SDKWrapper.getInstance().onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        SDKWrapper.getInstance().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Here SDKWrapper is notified before super, as in onBackPressed, onConfigurationChanged and
     * the two instance-state methods; the other forwarders call super first.
     */
    @Override
    protected void onStart() {
        SDKWrapper.getInstance().onStart();
        super.onStart();
    }


    /**
     * 穿山甲
     */

    public static String csjBannerID = "CSJ_BANNER_ID";
    /**
     * These defaults hold only until onCreate overwrites each of them from the channel maps.
     */
    public static String csjVideoID = "CSJ_VIDEO_ID";
    public static String csjInterID = "CSJ_INTER_ID";
    public static String csjquanping = "CSJ_FULLSCREEN_ID";
    public static String csjxxl = "CSJ_FEED_ID";
    public static TTNativeExpressAd mTTAdCP;//原生CP插屏广告

    //原生CP插屏
    public static RelativeLayout mNativeCP;
    /**
     * True once the native feed ad has rendered into mNativeCP; loadNative resets it, and
     * playNativeCP and closeNativeCP use it to choose between rendering, reloading and destroying.
     */
    private static boolean hasNativeRender;

    /**
     * Each ad kind gets its own loader, created in chuanShanJiaInit; all of them are null until
     * then, so no load method may run earlier.
     */
    public static TTAdNative mTTAdNative;

    public static TTAdNative mTTAdNACP;

    public static TTAdNative mTTInsertAdNative;
    private static TTAdNative mTTAdFullScreen;

    public static TTRewardVideoAd mttRewardVideoAd;

    public static TTAdNative mTTBannerAdNative;
    private static TTFullScreenVideoAd mttFullVideoAd;


    /**
     * Cleared in showAds before each reward ad is shown, set by onRewardVerify, and read in
     * onAdClose to decide whether the script is told the reward was earned.
     */
    private static boolean ADrewardVerify;
    /**
     * Static and null until onCreate fills it from the application info.
     */
    private static Bundle metaData;

    /**
     * Returns the "channel" entry of the manifest metadata and depends on metaData having been
     * loaded in onCreate.
     */
    public static String getChannel(){
        return metaData.getString("channel");
    }

    //穿山视初始调用
    public void chuanShanJiaInit() {

        //创建TTAdNative对象
        TTAdManager ttAdManager = TTAdManagerHolder.get();
        // Every loader is created from the application context rather than from the activity.
        TTAdManagerHolder.get().requestPermissionIfNecessary(this);
        mTTAdNative = ttAdManager.createAdNative(getApplicationContext());

        mTTAdNACP = ttAdManager.createAdNative(getApplicationContext());

        mTTInsertAdNative = TTAdManagerHolder.get().createAdNative(getApplicationContext());
        mTTAdFullScreen = TTAdManagerHolder.get().createAdNative(getApplicationContext());

        mTTBannerAdNative = TTAdManagerHolder.get().createAdNative(getApplicationContext());
        // Hiding the container before the banner loads means the view added on render success
        // stays invisible until showBanner is called.
        closeBanner();
        loadBanner();
        loadAd();


        // playNow is still false at this point, so the loaded native ad is kept hidden rather than
        // shown.
        loadNative();
        loadFullScreen();

        // Set after all loads have been started; a later load error callback overwrites it with
        // "loadingFail".
        TTstate="loading";
    }

    /**
     * Returns "1" when any network reported by ConnectivityManager is CONNECTED, and null when
     * none is connected, the list is null or the service is unavailable.
     */
    public static String isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) app
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo[] netInfo = cm.getAllNetworkInfo();
            if (netInfo != null) {
                for (int i = 0; i < netInfo.length; i++) {
                    if (netInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        return "1";
                    }
                }
            }
        }
        return null;
    }

    //加载广告
    private static void loadAd() {
        Log.e("穿山甲加载广告", "穿山甲加载广告" + "loadAd");
        // Reward video slot: deep links allowed, reward "videoReward" with amount 2, orientation
        // 1, and fixed user ID and media extra strings.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(csjVideoID)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("videoReward") //奖励的名称
                .setExpressViewAcceptedSize(500, 500)
                .setRewardAmount(2)  //奖励的数量
                .setUserID("user123")//用户id,必传参数
                .setMediaExtra("media_extra") //附加参数，可选
                .setOrientation(1) //必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .build();





        // Results arrive asynchronously: onError records the failure, onRewardVideoAdLoad stores
        // the ad for showAds and attaches its listeners, and onRewardVideoCached shows it at once
        // only while SeeadsplayNow is true.
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                TTstate="loadingFail";
                Log.e("穿山甲请求广告失败", "穿山甲请求广告失败" + "onError" + i + s);
            }

            @Override
            public void onRewardVideoCached() {
                Log.e("穿山甲请求广告加载后", "视频资源缓存到本地的回调" + SeeadsplayNow);
                if(SeeadsplayNow){mttRewardVideoAd.showRewardVideoAd(app);}
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                Log.e("穿山甲广告素材加载完毕", "视频广告的素材加载完毕");
                // Stored for showAds, which takes it and clears the field so each loaded ad is
                // shown only once.
                mttRewardVideoAd = ttRewardVideoAd;


                //显示广告
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Log.e("穿山甲广告播放", "视频广告播放");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                        Log.e("穿山甲广告播放完毕点击关闭", "穿山甲广告播放完毕点击关闭"+ADrewardVerify);
                        // The reward is reported only on close and only when onRewardVerify said
                        // it was valid; closing without a valid verify sends nothing to the
                        // script.
                        if(ADrewardVerify){
                            sendReward();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.e("穿山甲广告播放完毕", "穿山甲广告播放完毕");
                    }

                    @Override
                    public void onVideoError() {
                        Log.e("穿山甲广告哦播放错误", "穿山甲广告播放错误");
                    }

                    /**
                     *
                     * @param rewardVerify     奖励是否有效
                     * @param rewardAmount     奖励的数量
                     * @param rewardName      奖励的名称
                     */
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        // Records the verdict for onAdClose and clears SeeadsplayNow, so a later
                        // cache callback does not show an ad by itself.
                        SeeadsplayNow=false;
                        ADrewardVerify=rewardVerify;
                        Log.e("穿山甲广告播放完成后，奖励验证回调", "奖励名称"+rewardName);
                    }

                    @Override
                    public void onSkippedVideo() {
                    }
                });
                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        mHasShowDownloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                    }
                });
            }
        });

    }

    /**
     * Script calls go through runOnGLThread because Cocos2d-x evaluates JavaScript on its GL
     * thread; this one tells the game the reward was earned.
     */
    public static void sendReward() {
        app.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("cc.myself.seeadsSuccess();");
            }


        });
    }

    /**
     * Reports failure code "1", which showAds sends when isNetworkAvailable finds no connected
     * network.
     */
    public static void seeadsFail() {
        app.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("cc.myself.seeadsFail(\"1\");");
            }


        });
    }

    /**
     * Reports failure code "2", which showAds sends when a network is connected but no reward ad
     * is loaded.
     */
    public static void seeadsFail2() {
        app.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("cc.myself.seeadsFail(\"2\");");
            }


        });
    }

    //播放广告
    public static void showAds() {
        // Each loaded reward ad is shown at most once. It is cleared here, before showing, and is
        // not reloaded here. The next showAds call therefore finds null, starts loadAd and reports
        // a failure to the script at once. The ad from that load serves the call after it.
        if (mttRewardVideoAd != null) {
            // Reset before showing, so a verdict left from an earlier ad cannot grant a reward for
            // this one.
            ADrewardVerify=false;
            final TTRewardVideoAd rewardVideoAd = mttRewardVideoAd;
            mttRewardVideoAd = null;
            // The ad is shown on the UI thread through the local copy, since the static field has
            // already been cleared.
            app.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    rewardVideoAd.showRewardVideoAd(app);
                    Log.e("穿山甲广告展示", "mttRewardVideoAd不为空，开始播放");
                }
            });
        } else {
            loadAd();
            // Both "1" literals are the same interned constant, so this holds when
            // isNetworkAvailable found a connected network and code 2 is sent; otherwise code 1 is
            // sent.
            if(isNetworkAvailable()=="1"){seeadsFail2();}
            else {seeadsFail();}
        }
    }

    private static boolean SeeadsplayNow = false;   //视频广告缓存完成后是否立即播放

    /**
     * Set by playNativeCP when it has to load a native ad and cleared by closeNativeCP; when a
     * load completes, loadNative shows the ad at once only while this is true.
     */
    private static boolean playNow = false; //CP是否开始播放

    private static ImageView sSplashBgImageView;//闪屏页图片对象





    /**
     * Inflates the ad layout into the base activity's frame layout; the two containers can be
     * found with findViewById only after this addView.
     */
    public void creatrView() {

        LayoutInflater inflater = LayoutInflater.from(this);
        View cpLayout = inflater.inflate(R.layout.activity_native_express, null);
        mFrameLayout.addView(cpLayout);

        //这里是banner和插屏容器的初始化
        mExpressContainer = findViewById(R.id.express_container);
        //原生cp插屏初始化
        mNativeCP = findViewById(R.id.native_cp);

        SurfaceView surfaceView = getGLSurfaceView();
        surfaceView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
    }

    //加载Banner，初始化的时候调用
    public static void loadBanner() {
        // Does nothing when isAd is false; otherwise it requests one 600 by 70 dp express banner,
        // and the banner view is added to mExpressContainer only later, in onRenderSuccess.
        Log.e("andoird调用加载banner广告", "loadBanner" + app);

        if(!isAd){
            return;
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(csjBannerID) //广告代码位ID，必填参数
                .setSupportDeepLink(true)
                .setAdCount(1) //请求广告数量为1条
                .setExpressViewAcceptedSize(600,70) //期望模板广告view的size,单位dp
                .setImageAcceptedSize(640, 320) // 图片大小，单位px
                .build();

        mTTBannerAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                Log.e("加载banner出现错误", s);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // An empty or null result leaves mTTBanner unchanged, so no banner is shown.
                if (list == null || list.size() == 0) {
                    return;
                }
                mTTBanner = list.get(0);
                bindBannerListener(mTTBanner);
                mTTBanner.render();
            }
        });
    }


    private static void bindBannerListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {

                Log.e("Banner被点击", "点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.e("广告Banner展示成功", "successful");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("广告Banner渲染失败", "Fail");
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e("广告Banner渲染成功", "successful");
                // Rendering adds the view without changing visibility, so the banner appears only
                // while showBanner has made the container visible.
                mExpressContainer.addView(view);
            }
        });

        //如果是下载类型的广告（交互类型4），注册下载监听器
        if (ad.getInteractionType() != 4) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {

            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                Log.e("下载中", appName);
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {

            }

            @Override
            public void onInstalled(String fileName, String appName) {

            }
        });
    }

    /**
     * Uses the height-to-width ratio of the display: 1080 by 1920 gives about 1.78, below 1.8, so
     * the container height becomes 120 pixels; 1080 by 2340 gives about 2.17 and leaves it
     * unchanged.
     */
    public static void SetBanner() {
        WindowManager wm1 = app.getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();

        wm1.getDefaultDisplay().getMetrics(metrics);
        int width1 = metrics.widthPixels;
        int height1 = metrics.heightPixels;
        System.out.println("width: " + width1 + "  height: " + height1 + "  " + mExpressContainer.getLayoutParams().height);
        float rate1 = ((float) height1) / ((float) width1);
        if (rate1 < 1.8) {
            System.out.println("mBannerContainer.getLayoutParams().height: " + mExpressContainer.getLayoutParams().height);
            mExpressContainer.getLayoutParams().height = 120;// in pixel
        }
    }

    //显示广告
    public static void showBanner() {
        // Only changes visibility; before a banner has rendered, the container it reveals is
        // empty.
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("广告Banner显示", "successful");
                mExpressContainer.setVisibility(View.VISIBLE);
            }
        });
    }

    //关闭广告  在需要的UI界面，UI进行关闭
    public static void closeBanner() {
        if(!isAd){
            return;
        }
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mExpressContainer.setVisibility(View.GONE);
            }
        });

    }

    //插屏
    //展示广告加载插屏
    public static void showChaPing() {
        // Each call loads a new interstitial and shows it as soon as it renders, with no cached
        // copy; playFullScreen also calls this when no full-screen ad is ready.
        if(!isAd){
            return;
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(csjInterID) //广告代码位ID，必填参数
                .setSupportDeepLink(true)
                .setAdCount(1) //请求广告数量为1条
                .setExpressViewAcceptedSize(600, 500) // 模板广告Size，单位dp
                .setImageAcceptedSize(1080, 1920) // 图片大小，单位px
                .build();
        mTTInsertAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                Log.e("插屏广告请求错误", s);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                if (list == null || list.size() == 0) {
                    return;
                }
                // Each load replaces mTTAd, and its render callback shows the ad through that
                // field.
                mTTAd = list.get(0);
                bindAdListener(mTTAd);
                mTTAd.render();

            }
        });
    }

    private static void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            /**
             * 点击
             */
            @Override
            public void onAdClicked(View view, int type) {

            }

            /**
             * 广告内容展示
             */
            @Override
            public void onAdShow(View view, int type) {
                Log.e("插屏广告显示", "onAdShow");
            }

            /**
             * 渲染失败
             */
            @Override
            public void onRenderFail(View view, String msg, int code) {

            }

            /**
             * 渲染成功，展示广告
             */
            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e("插屏广告渲染成功", "successful");
                // Showing happens in the render callback, so the interstitial appears as soon as
                // rendering succeeds.
                mTTAd.showInteractionExpressAd(app);
            }
                /**
                 * 广告关闭
                 */
                @Override
                public void onAdDismiss () {

                }
            });

        if (ad.getInteractionType() != 4) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {

            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!mHasShowDownloadActive1) {
                    mHasShowDownloadActive1 = true;
                }
            }



            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {

            }

            @Override
            public void onInstalled(String fileName, String appName) {

            }
        });
    }

    //原生ChaCP
    public static void SetNativeCP() {
        WindowManager wm1 = app.getWindowManager();
        DisplayMetrics metrics2 = new DisplayMetrics();

        wm1.getDefaultDisplay().getMetrics(metrics2);
        int width1 = metrics2.widthPixels;
        int height1 = metrics2.heightPixels;
        System.out.println("width: " + width1 + "  height: " + height1);
        float rate1 = ((float) height1) / ((float) width1);
        if (rate1 < 1.8) {
            System.out.println("mBannerContainer.getLayoutParams().height2: " + mNativeCP.getLayoutParams().height + "   " + rate1);
        }

    }

    //加载原生信息流CP广告
    public static void loadNative(){
        // Cleared first, so a previously rendered ad is treated as not rendered until the new ad's
        // onRenderSuccess sets it again.
        hasNativeRender = false;
        WindowManager wm1 = app.getWindowManager();
        DisplayMetrics metrics2 = new DisplayMetrics();

        wm1.getDefaultDisplay().getMetrics(metrics2);
        int width1 = metrics2.widthPixels;
        int height1 = metrics2.heightPixels;
        System.out.println("width: " + width1 + "  height: " + height1);
        float rate1 = ((float) height1) / ((float) width1);
        // The slot is 300 dp wide and 200 dp high, or 180 dp when the screen ratio is below 1.8;
        // for example, 720 by 1280 gives about 1.78 and selects 180.
        int csjheight=200;

        if (rate1 < 1.8) {
            System.out.println("mBannerContainer.getLayoutParams().height2: " + mNativeCP.getLayoutParams().height + "   " + rate1);
            csjheight=180;
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(csjxxl) //广告代码位ID，必填参数
                .setSupportDeepLink(true)
                .setAdCount(1) //请求广告数量为1条
                .setExpressViewAcceptedSize(300,csjheight) //期望模板广告view的size,单位dp
                .setImageAcceptedSize(640, 320) // 图片大小，单位px
                .build();
        mTTAdNACP.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                Log.e("广告CP显示", "onerr" + s);
                // A failed load empties the container, so a previous native ad is no longer shown.
                mNativeCP.removeAllViews();


            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                if (list == null || list.size() == 0) {
                    return;
                }
                Log.e("广告CP显示", "onerr" + playNow);
                mTTAdCP = list.get(0);
                mTTAdCP.setSlideIntervalTime(30000);
                bindCPAdListener(mTTAdCP);
                // Shows at once when playNativeCP asked for this load; otherwise the container is
                // hidden and the ad waits, unrendered, for the next playNativeCP call.
                if (playNow) {
                    playNativeCP();
                } else {
                    mNativeCP.setVisibility(View.GONE);
                }
            }



        });
    }



    private static void bindCPAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {

            }

            @Override
            public void onAdShow(View view, int type) {
                Log.e("广告CP显示", "successful");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("广告CP显示", msg + "fail" + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // Clears the container before adding the new view, so it holds only the most
                // recently rendered ad.
                mNativeCP.removeAllViews();

                Log.e("广告CP显示", "onRenderSuccess");
                //返回view的宽高 单位 dp
                mNativeCP.addView(view);
                hasNativeRender = true;
            }
        });
        if (ad.getInteractionType() != 4) {
            return;
        }
        //下载类型的广告注册下载监听
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {

            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!mHasShowDownloadActive2) {
                    mHasShowDownloadActive2 = true;
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {

            }

            @Override
            public void onInstalled(String fileName, String appName) {

            }
        });
    }

    private static void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        if (customStyle) {
            //使用自定义样式
            List<FilterWord> words = ad.getFilterWords();
            if (words == null || words.isEmpty()) {
                return;
            }

            mNativeCP.removeAllViews();

        } else {
            //使用默认模板中默认dislike弹出样式
            ad.setDislikeCallback(app, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value) {

                    mNativeCP.removeAllViews();

                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onRefuse() {

                }
            });
        }

    }

    //展示CP广告
    public static void playNativeCP() {
        // Renders and reveals a loaded ad that has not rendered yet; if no ad is loaded, or the
        // current one has already rendered, it sets playNow and loads a new one, which loadNative
        // then shows. The flag is checked again inside the posted task because it may change
        // before that task runs.
        if (mTTAdCP != null && !hasNativeRender) {
            app.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if (hasNativeRender) {
                        mTTAdCP.getExpressAdView();
                    } else {
                        mTTAdCP.render();
                    }
                    mNativeCP.setVisibility(View.VISIBLE);


                }
            });
        } else {
            playNow = true;
            loadNative();

        }
    }

    //关闭CP广告  在需要的UI界面，UI进行关闭
    public static void closeNativeCP() {

        // Clearing playNow keeps a load that is still running hidden when it completes;
        // hasNativeRender is not reset here, so the next playNativeCP after a rendered ad was
        // destroyed takes the reload path.
        playNow = false;
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mNativeCP.setVisibility(View.GONE);
                if (hasNativeRender) {
                    mTTAdCP.destroy();

                }
            }
        });
    }


    public static void loadFullScreen() {
        // At most one full-screen ad is cached; a failed load leaves the field null, and nothing
        // here retries it.
        if (mttFullVideoAd != null){
            return;
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(csjquanping)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(500,500)//期望模板广告view的size,单位dp
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(1)// 必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .build();

        mTTAdFullScreen.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                mttFullVideoAd = ad;

                mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                        // Tells the script the full-screen ad was closed; no reward logic is
                        // attached to this ad.
                        closeFullScreen();

                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onSkippedVideo() {
                    }
                });
                mttFullVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {

                        mHasShowDownloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                        }

                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {

                    }
                });
            }

            @Override
            public void onFullScreenVideoCached() {

            }
        });
    }

    public static void closeFullScreen() {
        AppActivity.app.runOnGLThread(new Runnable() {
            @Override
            public void run() {

                Cocos2dxJavascriptJavaBridge.evalString("cc.myself.closeFullScreen();");
            }
        });
    }

    /**
     * Returns a label for types 0, 1 and 2, and an "unknown" label containing the number for any
     * other value.
     */
    private static String getAdType(int type) {
        switch (type) {
            case 0:
                return "普通全屏视频，type=" + type;
            case 1:
                return "Playable全屏视频，type=" + type;
            case 2:
                return "纯Playable，type=" + type;
            default:
                return "未知类型+type=" + type;
        }
    }


    //全屏视频是否已加载
    public static boolean isLoaded(String adId) {
        return mttFullVideoAd != null;
    }

    /**
     * Takes the cached ad and clears the field before showing it, so loadFullScreen, called after
     * the show, passes its null check and fetches the next ad; with no cached ad it falls back to
     * an interstitial.
     */
    public static void playFullScreen() {
        if (mttFullVideoAd != null) {
            final TTFullScreenVideoAd fullScreenVideoAd = mttFullVideoAd;
            mttFullVideoAd = null;
            app.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    fullScreenVideoAd.showFullScreenVideoAd(app);
                    loadFullScreen();
                }
            });

        }else {
            showChaPing();
        }
    }

    /**
     * Returns the static OAID field, which starts as an empty string.
     */
    public static String getOAID()
    {
        return OAID;
    }
    public void chuanShanJiaInsertAd() {



    }

    /**
     * Gates loadBanner, closeBanner and showChaPing; the field is private and nothing in this
     * class reassigns it.
     */
    private static boolean isAd=true;


}
