/*
 * Defers one of two calls: applying a notification through MediaNotificationManager, or handling
 * media items with a start position through MediaSessionLegacyStub$1. Receivers are kept as
 * Objects, and run casts them back according to the selector. Each constructor fixes the selector
 * and the field layout, so the casts in run match the stored types.
 */
package androidx.media3.session;

public final class NotificationRunnable implements Runnable {
    public final int selector;
    public final Object target;
    public final Object first;
    public final Object second;
    public final boolean flag;

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.selector;
        // Only the notification constructor sets 0; the other constructor sets 1, which takes the
        // media-items branch.
        if (i == 0) {
            MediaNotificationManager.applyNotification((MediaNotificationManager) this.target, (MediaSession) this.first, (MediaNotification) this.second, this.flag);
        } else {
            MediaSessionLegacyStub$1.handleMediaItemsWithStartPosition((MediaSessionLegacyStub$1) this.target, (MediaSession.MediaItemsWithStartPosition) this.first, this.flag, (MediaSession.ControllerInfo) this.second);
        }
    }

    public NotificationRunnable(MediaNotificationManager mediaNotificationManager, MediaSession mediaSession, MediaNotification mediaNotification, boolean flag) {
        this.selector = 0;
        this.target = mediaNotificationManager;
        this.first = mediaSession;
        this.second = mediaNotification;
        this.flag = flag;
    }

    /**
     * Stores the controller info in second; the run branch passes the flag ahead of it.
     */
    public NotificationRunnable(MediaSessionLegacyStub$1 mediaSessionLegacyStub$1, MediaSession.MediaItemsWithStartPosition mediaItemsWithStartPosition, boolean flag, MediaSession.ControllerInfo controllerInfo) {
        this.selector = 1;
        this.target = mediaSessionLegacyStub$1;
        this.first = mediaItemsWithStartPosition;
        this.flag = flag;
        this.second = controllerInfo;
    }
}
