/*
 * A Robolectric test of the launcher screen. It starts SplashActivity with a MAIN/LAUNCHER intent
 * and waits until it starts MainActivity and finishes. It then sets the refused flag through
 * PermissionHelper and expects a fresh splash to show the permission_tip toast and start nothing.
 */
package com.soldara.audioproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.soldara.audioproject.activity.MainActivity;
import com.soldara.audioproject.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import permission.PermissionHelper;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Test
    public void launcherReachesMainOrShowsToastWhenRefused() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // Polls for at most 100 rounds of about 10 ms, idling the main looper each round, because
        // the start may come only after real time has passed.
        for (int i = 0; i < 100 && shadowOf(splash).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals(true, splash.isFinishing());

        // Set before building the second splash, which must read it when created.
        PermissionHelper.setRefused(splash, true);
        SplashActivity refused = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(refused.getString(R.string.permission_tip), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(refused).getNextStartedActivity());
    }
}
