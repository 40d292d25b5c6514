/*
 * Holds static bodies for MediaController.Listener callbacks, each taking the listener and
 * controller explicitly. The void callbacks do nothing. The two that must return a value give back
 * b_2.m applied to a new SessionResult built with -6.
 */
package androidx.media3.session;

import android.app.PendingIntent;
import android.os.Bundle;

import java.util.List;

public abstract class MediaControllerListenerCallbacks {
    public static void onCommandButtonsChanged(MediaController.Listener listener, MediaController mediaController, List list) {
    }

    public static void onDisconnected(MediaController.Listener listener, MediaController mediaController) {
    }

    /**
     * Ignores the command and bundle, so the returned value never depends on them.
     */
    public static com.google.common.util.concurrent.v_2 onCustomCommand(MediaController.Listener listener, MediaController mediaController, SessionCommand sessionCommand, Bundle bundle) {
        return android.support.v4.media.session.b_2.m(new SessionResult(-6));
    }

    public static void onError(MediaController.Listener listener, MediaController mediaController, SessionError sessionError) {
    }

    public static void onExtrasChanged(MediaController.Listener listener, MediaController mediaController, Bundle bundle) {
    }

    /**
     * Ignores the list and builds its return value the same way as onCustomCommand.
     */
    public static com.google.common.util.concurrent.v_2 onSetCommandButtons(MediaController.Listener listener, MediaController mediaController, List list) {
        return android.support.v4.media.session.b_2.m(new SessionResult(-6));
    }

    public static void onButtonPreferencesChanged(MediaController.Listener listener, MediaController mediaController, List list) {
    }

    public static void onSessionActivityChanged(MediaController.Listener listener, MediaController mediaController, PendingIntent pendingIntent) {
    }

    public static void onSessionCommandsChanged(MediaController.Listener listener, MediaController mediaController, SessionCommands sessionCommands) {
    }
}
