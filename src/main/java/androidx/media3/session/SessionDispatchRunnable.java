/*
 * Defers one of six unrelated calls that each take a receiver and two arguments, such as
 * unsubscribing a legacy browser, dispatching a key event or updating a session notification. The
 * receiver and arguments are stored as Objects. The selector given to the constructor decides the
 * casts in run, so callers must pair it with matching object types or run throws
 * ClassCastException.
 */
package androidx.media3.session;

import android.view.KeyEvent;

public final class SessionDispatchRunnable implements Runnable {
    public final int selector;
    public final Object target;
    public final Object first;
    public final Object second;

    public SessionDispatchRunnable(Object target, Object first, Object second, int selector) {
        this.selector = selector;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Selectors 0 to 4 name specific calls; 5 and any other value run a media-items task on a
        // MediaSessionImpl.
        switch (selector) {
            case 0:
                MediaLibraryServiceLegacyStub.handleUnsubscribe((MediaLibraryServiceLegacyStub) this.target, (MediaSession.ControllerInfo) this.first, (String) this.second);
                return;
            case 1:
                // Here the target is a v_2 rather than a stub, and first is a B_2. Both are
                // handed, with the media item, to setItemWhenBitmapReady.
                MediaLibraryServiceLegacyStub.setItemWhenBitmapReady((com.google.common.util.concurrent.v_2) this.target, (com.google.common.util.concurrent.B_2) this.first, (common.MediaItem) this.second);
                return;
            case 2:
                MediaLibrarySessionImpl.removeSubscription((MediaLibrarySessionImpl) this.target, (MediaSession.ControllerInfo) this.first, (String) this.second);
                return;
            case 3:
                MediaSessionImpl.MediaPlayPauseKeyHandler.dispatchKeyEvent((MediaSessionImpl.MediaPlayPauseKeyHandler) this.target, (MediaSession.ControllerInfo) this.first, (KeyEvent) this.second);
                return;
            case 4:
                MediaSessionService.updateSessionNotification((MediaSessionService) this.target, (MediaNotificationManager) this.first, (MediaSession) this.second);
                return;
            default:
                MediaSessionStub.runMediaItemsTask((MediaSessionImpl) this.target, (MediaSessionStub.MediaItemsWithStartPositionPlayerTask) this.first, (MediaSession.MediaItemsWithStartPosition) this.second);
                return;
        }
    }
}
