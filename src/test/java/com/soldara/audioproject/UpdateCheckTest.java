/*
 * Robolectric tests of the update prompt in MainActivity. serverVersion puts the server's
 * "version_code" into the Remote Config stub, and the tests expect an "App Update" dialog only
 * when that version is newer, compared part by part. The dialog waits for the notification
 * permission answer, and its positive button opens the store page.
 */
package com.soldara.audioproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.soldara.audioproject.activity.MainActivity;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    private static void serverVersion(String version) {
        // The stub replaces all earlier values, so only this key remains after each call.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("version_code", version));
    }

    @Test
    public void refusedNotificationsStillLeadToUpdatePromptThatOpensStore() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_AUDIO");
        serverVersion("1.1");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Audio is already granted, so the open request is expected to be the notification
        // permission.
        assertEquals("android.permission.POST_NOTIFICATIONS", request.requestedPermissions[0]);
        // No prompt may appear while that request is unanswered. A DENIED answer must still let it
        // through.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("App Update", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // A Play Store details link for this app's package.
        assertEquals("market://details?id=com.soldara.audioproject", store.getDataString());
    }

    @Test
    public void promptsOnlyWhenServerVersionIsNewerPartByPart() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_AUDIO", "android.permission.POST_NOTIFICATIONS");
        serverVersion("1.0");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // "1.0" and then "0.9" must not prompt, while "1.0.1" must. The extra third part alone
        // makes the server version newer.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        serverVersion("0.9");
        activity.checkForAppUpdate();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        serverVersion("1.0.1");
        // No looper idle follows, so the prompt must be showing by the time this call returns.
        activity.checkForAppUpdate();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
