package org.cocos2dx.javascript;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.shenwan.tafang.wifi.R;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** Each job as Android and the script run it; the script's side is what evalString was handed. */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    private static AppActivity launch() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        idle();
        return activity;
    }

    /**
     * Runs what is already queued on the main looper; work another thread posts afterwards waits
     * for the next call.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The script calls from the GL thread, so the activity's UI tasks wait for the main looper. */
    private static void fromGLThread(Runnable call) throws InterruptedException {
        Thread thread = new Thread(call);
        thread.start();
        thread.join();
    }

    /**
     * Message text only, in logging order, so assertions compare plain strings.
     */
    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /** What the script was told, less onShow: onResume's timer tells it 300 ms after every launch. */
    private static List<String> script() {
        // Dropping onShow keeps the list the same however long a test runs; the other calls keep
        // their order.
        return logs("evalString").stream().filter(call -> !call.equals("cc.myself.onShow();"))
                .collect(Collectors.toList());
    }

    private static List<String> ids() {
        return asList(AppActivity.csjBannerID, AppActivity.csjVideoID, AppActivity.csjInterID,
                AppActivity.csjquanping, AppActivity.csjxxl);
    }

    @Test
    public void startPicksTheManifestChannelsIdsAndLoadsTheBannerHidden() {
        // With the manifest as built, each id takes its value for the ocpc1 channel, and the
        // banner sits as the only child of a container that stays hidden until shown.
        launch();

        assertEquals("ocpc1_wifi_wstf", AppActivity.getChannel());
        assertEquals(asList("CSJ_BANNER_ID_OCPC1", "CSJ_VIDEO_ID_OCPC1", "CSJ_INTER_ID_OCPC1",
                "CSJ_FULLSCREEN_ID_OCPC1", "CSJ_FEED_ID_OCPC1"), ids());
        assertEquals("loading", AppActivity.TTstate);
        assertNotNull(AppActivity.mNativeCP);
        assertEquals(View.GONE, AppActivity.mExpressContainer.getVisibility());
        assertEquals(1, AppActivity.mExpressContainer.getChildCount());
        assertEquals(asList("channel ocpc1_wifi_wstf"), logs("WKConfigSDK"));
    }

    @Test
    public void aChannelMissingFromTheMapsLeavesEveryIdNullAndEveryRequestRefused() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.shenwan.tafang.wifi")
                .applicationInfo.metaData.putString("channel", "XX_9");
        launch();

        assertEquals("XX_9", AppActivity.getChannel());
        assertEquals(asList(null, null, null, null, null), ids());
        assertEquals("loadingFail", AppActivity.TTstate);
        assertEquals(0, AppActivity.mExpressContainer.getChildCount());
        assertEquals(0, AppActivity.mNativeCP.getChildCount());
    }

    @Test
    public void anActivityThatIsNotItsTasksRootStopsAfterTheEngine() {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class);
        shadowOf(controller.get()).setIsTaskRoot(false);
        AppActivity activity = controller.create().get();

        assertNotSame(activity, AppActivity.app);
        assertNotNull(activity.getGLSurfaceView());
        assertNull(activity.findViewById(R.id.express_container));
    }

    @Test
    public void theScriptHearsOnHideAtPauseAndOnShow300msAfterResume() throws InterruptedException {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        // Sleeping past 300 ms lets the launch's onShow arrive; clearing the log then leaves only
        // what pause and resume cause.
        Thread.sleep(400);
        idle();
        ShadowLog.clear();

        controller.pause();
        assertEquals(asList("cc.myself.onHide();"), logs("evalString"));
        controller.resume();
        // 100 ms after resume the 300 ms wait is not over, so only onHide is there; by 600 ms
        // onShow has followed.
        Thread.sleep(100);
        idle();
        assertEquals(asList("cc.myself.onHide();"), logs("evalString"));
        Thread.sleep(500);
        idle();
        assertEquals(asList("cc.myself.onHide();", "cc.myself.onShow();"), logs("evalString"));
    }

    @Test
    public void lifecycleReachesSdkWrapper() throws InterruptedException {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        AppActivity activity = controller.get();
        controller.pause().stop().restart().resume().newIntent(new Intent()).saveInstanceState(new Bundle());
        activity.onActivityResult(1, 2, null);
        activity.onConfigurationChanged(new Configuration());
        activity.onRestoreInstanceState(new Bundle());
        activity.onBackPressed();
        controller.pause().stop().destroy();
        Thread.sleep(400);

        // Pause, stop, restart and resume repeat some callbacks, so containsAll is used, which
        // ignores count and order.
        assertTrue(logs("SDKWrapper").containsAll(asList("init", "setGLSurfaceView", "onStart", "onResume",
                "onPause", "onStop", "onRestart", "onNewIntent", "onSaveInstanceState", "onActivityResult 1 2",
                "onConfigurationChanged", "onRestoreInstanceState", "onBackPressed", "onDestroy")));
    }

    @Test
    public void showAdsPaysALoadedVideoOnceThenTellsWhyNoneIsThere() throws InterruptedException {
        AppActivity activity = launch();

        AppActivity.showAds();
        idle();
        assertEquals(asList("cc.myself.seeadsSuccess();"), script());

        assertEquals("1", AppActivity.isNetworkAvailable());
        // With the network up and the start-up video already used, the script hears "2"; once the
        // default network is inactive, isNetworkAvailable gives null and the next call hears "1".
        AppActivity.showAds();
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setDefaultNetworkActive(false);
        assertNull(AppActivity.isNetworkAvailable());
        AppActivity.showAds();
        idle();
        assertEquals(asList("cc.myself.seeadsSuccess();", "cc.myself.seeadsFail(\"2\");",
                "cc.myself.seeadsFail(\"1\");"), script());

        // From another thread, the two calls are answered only once idle() runs; the test expects
        // the no-network answer first, then a success.
        fromGLThread(() -> {
            AppActivity.showAds();
            AppActivity.showAds();
        });
        idle();
        assertEquals(asList("cc.myself.seeadsFail(\"1\");", "cc.myself.seeadsSuccess();"),
                script().subList(3, script().size()));
    }

    @Test
    public void bannerShowsAndClosesAndSetBannerForces120pxOnAShortDisplay() {
        launch();

        AppActivity.showBanner();
        assertEquals(View.VISIBLE, AppActivity.mExpressContainer.getVisibility());
        AppActivity.closeBanner();
        assertEquals(View.GONE, AppActivity.mExpressContainer.getVisibility());
        // Robolectric's default display is shorter than the 800 dp one in the next test, so here
        // the height becomes 120 px where there it stays WRAP_CONTENT.
        AppActivity.SetBanner();
        assertEquals(120, AppActivity.mExpressContainer.getLayoutParams().height);
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void setBannerKeepsTheLayoutHeightOnATallDisplay() {
        launch();

        AppActivity.SetBanner();
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, AppActivity.mExpressContainer.getLayoutParams().height);
    }

    @Test
    public void showChaPingRendersAndShowsAnInterstitial() {
        launch();

        // The interstitial renders during idle and is then shown, and its listener logs onAdShow
        // under the interstitial tag.
        AppActivity.showChaPing();
        idle();
        assertEquals(asList("onAdShow"), logs("插屏广告显示"));
    }

    @Test
    public void nativeCpRendersOnPlayReloadsOnceRenderedAndIsDestroyedOnClose() {
        launch();
        // After launch the native container is hidden and empty; only playNativeCP puts an ad in
        // it.
        assertEquals(View.GONE, AppActivity.mNativeCP.getVisibility());
        assertEquals(0, AppActivity.mNativeCP.getChildCount());

        AppActivity.playNativeCP();
        idle();
        TTNativeExpressAd first = AppActivity.mTTAdCP;
        assertEquals(View.VISIBLE, AppActivity.mNativeCP.getVisibility());
        assertEquals(first.getExpressAdView(), AppActivity.mNativeCP.getChildAt(0));

        // A second play after the first has rendered brings a new ad whose view replaces the old
        // one, so the container still has one child.
        AppActivity.playNativeCP();
        idle();
        assertNotSame(first, AppActivity.mTTAdCP);
        assertEquals(View.VISIBLE, AppActivity.mNativeCP.getVisibility());
        assertEquals(1, AppActivity.mNativeCP.getChildCount());
        assertEquals(AppActivity.mTTAdCP.getExpressAdView(), AppActivity.mNativeCP.getChildAt(0));

        AppActivity.closeNativeCP();
        assertEquals(View.GONE, AppActivity.mNativeCP.getVisibility());
        assertNull(AppActivity.mTTAdCP.getExpressAdView());
    }

    @Test
    public void fullScreenPlaysTellsTheScriptOnCloseAndFallsBackToAnInterstitial() throws InterruptedException {
        launch();
        assertTrue(AppActivity.isLoaded(AppActivity.csjquanping));

        // The first play takes the loaded video at once, so isLoaded is false before any idle; the
        // second finds none and falls back to an interstitial.
        AppActivity.playFullScreen();
        assertFalse(AppActivity.isLoaded(AppActivity.csjquanping));
        AppActivity.playFullScreen();
        // During idle the video plays through and closes, the script hears closeFullScreen, the
        // interstitial shows, and the full-screen slot loads again.
        idle();
        assertEquals(asList("cc.myself.closeFullScreen();"), script());
        assertEquals(asList("onAdShow"), logs("插屏广告显示"));
        assertTrue(AppActivity.isLoaded(AppActivity.csjquanping));

        // From another thread the same two calls add one more interstitial and one more script
        // call, giving two of each.
        fromGLThread(() -> {
            AppActivity.playFullScreen();
            AppActivity.playFullScreen();
        });
        idle();
        assertEquals(2, logs("插屏广告显示").size());
        assertEquals(2, script().size());
    }

    @Test
    public void splashShowsAtStartUntilHideSplash() {
        AppActivity activity = launch();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The splash is the content view's last child, so it sits above the game's frame.
        ImageView splash = (ImageView) content.getChildAt(content.getChildCount() - 1);
        assertNotNull(splash.getDrawable());
        assertEquals(View.VISIBLE, splash.getVisibility());

        AppActivity.hideSplash();
        assertEquals(View.GONE, splash.getVisibility());
    }
}
