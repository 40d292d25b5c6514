/*
 * Delivers a PendingIntent and sequence number to a controller callback, choosing
 * MediaSessionImpl.D when mode is 0 and MediaSessionImpl.x for every other mode.
 */
package androidx.media3.session;

import android.app.PendingIntent;

public final class PendingIntentTask implements MediaSessionImpl.RemoteControllerTask {
    public final int mode;
    public final PendingIntent pendingIntent;

    /**
     * The intent is stored as given, and no null check happens here.
     */
    public PendingIntentTask(int i, PendingIntent pendingIntent) {
        this.mode = i;
        this.pendingIntent = pendingIntent;
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        switch (this.mode) {
            case 0:
                MediaSessionImpl.D(this.pendingIntent, controllerCb, i);
                return;
            default:
                MediaSessionImpl.x(this.pendingIntent, controllerCb, i);
                return;
        }
    }
}
