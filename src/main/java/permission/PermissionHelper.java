package permission;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.core.content.ContextCompat;

/**
 * The audio permission the app needs to read the songs on the phone. Only the main screen asks for
 * it, so a fresh install passes the check; once the user has refused it, the check fails until it
 * is granted.
 */
public final class PermissionHelper {
    /**
     * Passes while the permission is granted, and also while no refusal is stored. A fresh install
     * has none stored, so it passes before the user is ever asked.
     */
    public static boolean isGranted(Context context) {
        // API 33 and later use READ_MEDIA_AUDIO; older releases check WRITE_EXTERNAL_STORAGE
        // instead.
        String permission = Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_AUDIO" : "android.permission.WRITE_EXTERNAL_STORAGE";
        return ContextCompat.checkSelfPermission(context, permission) == 0 || !prefs(context).getBoolean("audio_refused", false);
    }

    /** Remembers the user's answer to the audio permission request. */
    public static void setRefused(Context context, boolean refused) {
        // apply writes to disk in the background, but later reads in this process already see the
        // new value.
        prefs(context).edit().putBoolean("audio_refused", refused).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("permission", 0);
    }
}
