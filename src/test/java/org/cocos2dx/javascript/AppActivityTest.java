package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void startPicksTheManifestChannelAndLoadsTheBannerHidden() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("ocpc1_wifi_wstf", AppActivity.getChannel());
        assertEquals("CSJ_BANNER_ID_OCPC1", AppActivity.csjBannerID);
        assertEquals("CSJ_FEED_ID_OCPC1", AppActivity.csjxxl);
        assertNotNull(AppActivity.mNativeCP);
        assertEquals(View.GONE, AppActivity.mExpressContainer.getVisibility());
        assertEquals(1, AppActivity.mExpressContainer.getChildCount());
        assertEquals("loading", AppActivity.TTstate);
    }
}
