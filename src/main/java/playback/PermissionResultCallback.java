package playback;

import androidx.activity.result.ActivityResultCallback;

import com.soldara.audioproject.activity.MainActivity;

import permission.PermissionHelper;

/**
 * Answers to the main screen's permission requests: 0 the audio permission (granted: load the songs,
 * then the notification step; refused: the empty screen stays), 1 the notification permission (the
 * update check runs whatever the answer).
 */
public final class PermissionResultCallback implements ActivityResultCallback<Boolean> {
    public final int kind;
    public final MainActivity activity;

    public PermissionResultCallback(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        if (kind == 0) {
            // Storing the refusal makes isGranted fail from now on; a later grant clears it. A
            // null answer would fail when it is unboxed here.
            PermissionHelper.setRefused(activity, !granted);
            if (granted) {
                activity.getViewModel().start(activity);
                activity.checkNotificationPermission();
            }
        } else {
            // The update check runs whether notifications were granted or not.
            activity.checkForAppUpdate();
        }
    }
}
