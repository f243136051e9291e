package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the game as Android does and makes the script's calls in a game's order, so that a user
 * can watch each job in the log: mvn -q test -Dtest=PlayGame -Drobolectric.logging=stdout
 */
@RunWith(RobolectricTestRunner.class)
public class PlayGame {

    @Test
    public void play() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        // The package manager resolves the manifest's launcher activity, so the activity is built
        // with the same intent a launch would give it.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class, launch);
        step("Android: launch " + launch.getComponent().getClassName(), () -> controller.setup());

        step("script: hideSplash()", AppActivity::hideSplash);
        step("script: showBanner()", AppActivity::showBanner);
        step("script: showAds()", AppActivity::showAds);
        step("script: showAds()", AppActivity::showAds);
        step("script: playNativeCP()", AppActivity::playNativeCP);
        step("script: closeNativeCP()", AppActivity::closeNativeCP);
        step("script: isLoaded(\"" + AppActivity.csjquanping + "\")",
                () -> System.out.println("isLoaded: " + AppActivity.isLoaded(AppActivity.csjquanping)));
        // Two plays in a row: the second finds no video loaded and falls back.
        step("script: playFullScreen() twice", () -> {
            AppActivity.playFullScreen();
            AppActivity.playFullScreen();
        });
        step("script: showChaPing()", AppActivity::showChaPing);
        step("script: SetBanner()", AppActivity::SetBanner);
        step("script: closeBanner()", AppActivity::closeBanner);
        step("Android: pause", () -> controller.pause());
        step("Android: resume", () -> controller.resume());
        // The sleep outlasts onResume's 300 ms timer, and the empty step idles so the resulting
        // onShow prints under its own heading.
        Thread.sleep(400);
        step("(400 ms later)", () -> { });
    }

    private static void step(String name, Runnable call) {
        System.out.println("== " + name);
        call.run();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
