/*
 * Checks the main screen's banner, menu and back handling under Robolectric. The banner's
 * analytics events are read back from ShadowLog under the FirebaseAnalytics tag. A banner load is
 * then faked through the listener to see the banner shown. The two menu items must start view
 * intents for fixed pages. Back must move the task behind other apps rather than finish the
 * screen.
 */
package com.soldara.audioproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.ads.MaxAdView;
import com.soldara.audioproject.activity.MainActivity;

import app.playback.MainBannerListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Matches by prefix, because a logged line can carry more text after the event name.
     */
    private static boolean logged(String message) {
        return ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(l -> l.msg.startsWith(message));
    }

    @Test
    public void bannerMenuAndBackOnMainScreen() {
        // Granted before the activity is built, so no permission request interrupts setup.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_AUDIO", "android.permission.POST_NOTIFICATIONS");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        MaxAdView banner = activity.binding.adView;
        assertTrue(logged("logEvent banner_load"));
        // With no ad network behind the test run the first banner load fails, and the screen keeps
        // the banner gone.
        assertTrue(logged("logEvent ad_load_failed"));
        assertEquals(View.GONE, banner.getVisibility());

        // Calls the listener directly with a minimal ad in place of a real network response; the
        // values only need to be non-failing.
        new MainBannerListener(activity).onAdLoaded(new MaxAd() {
            public String getNetworkName() { return "test"; }
            public long getRequestLatencyMillis() { return 5; }
            public String getDspName() { return null; }
        });
        assertTrue(logged("logEvent ad_loaded"));
        assertEquals(View.VISIBLE, banner.getVisibility());

        shadowOf(activity).clickMenuItem(R.id.action_privacy_policy);
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://www.appsite.example/privacy/mp3player", privacy.getDataString());
        shadowOf(activity).clickMenuItem(R.id.action_about_us);
        assertEquals("https://www.appsite.example/about/musicplayer1", shadowOf(activity).getNextStartedActivity().getDataString());
        // With activity checks on, starting an intent that no installed activity handles throws,
        // so this click tests the menu with no browser present.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // The click is still reported handled, rather than failing with an exception.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_about_us));

        assertFalse(shadowOf(activity).isTaskMovedToBack());
        // The dispatcher runs the screen's own back callback; the asserts show it moves the task
        // back and leaves the activity alive.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(shadowOf(activity).isTaskMovedToBack());
        assertFalse(activity.isFinishing());
    }
}
