/*
 * Defers a call that takes one int and two objects: a notification update, a session task run, or
 * a legacy media-items handler. The selector picks both the branch and the casts. The general
 * constructor relies on the caller to match them, while the typed constructor fixes selector 2 for
 * the session task case.
 */
package androidx.media3.session;

import java.util.List;

public final class SessionTaskRunnable implements Runnable {
    public final int selector;
    public final Object target;
    public final int value;
    public final Object first;
    public final Object second;

    public SessionTaskRunnable(Object target, int value, Object first, Object second, int selector) {
        this.selector = selector;
        this.target = target;
        this.value = value;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.selector;
        // 0 handles a notification update and 1 handles legacy media items. Any other value,
        // including 2, runs a session task and passes the int last.
        if (i == 0) {
            MediaNotificationManager.handleNotificationUpdate((MediaNotificationManager) this.target, value, (MediaSession) this.first, (MediaNotification) this.second);
        } else if (i != 1) {
            MediaSessionStub.runSessionTask((MediaSessionStub.SessionTask) this.target, (MediaSessionImpl) this.first, (MediaSession.ControllerInfo) this.second, value);
        } else {
            MediaSessionLegacyStub$2.handleMediaItems((MediaSessionLegacyStub$2) this.target, value, (List) this.first, (MediaSession.ControllerInfo) this.second);
        }
    }

    /**
     * Stores the task as target and the session and controller in first and second, matching the
     * casts in the selector 2 branch.
     */
    public SessionTaskRunnable(MediaSessionStub.SessionTask sessionTask, MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        this.selector = 2;
        this.target = sessionTask;
        this.first = mediaSessionImpl;
        this.second = controllerInfo;
        this.value = i;
    }
}
