/*
 * Runs one deferred call from one of three unrelated areas: notification creation, applying media
 * items to a player, or handling a service connect request. It holds the receivers and arguments
 * as untyped Objects plus a boolean. The selector decides how run casts those Objects, so the
 * stored values must match the types that branch expects or run throws ClassCastException.
 */
package androidx.media3.session;

import androidx.media3.session.legacy.MediaSessionManager;

public final class MediaItemsRunnable implements Runnable {
    public final int selector;
    public final Object target;
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean flag;

    /**
     * In this general constructor the caller must pair the selector with objects of the matching
     * types. For example, 0 needs a MediaNotificationManager, a MediaSession, a ButtonLayout and a
     * callback.
     */
    public MediaItemsRunnable(int selector, Object target, Object first, Object second, Object third, boolean flag) {
        this.selector = selector;
        this.target = target;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.selector) {
            case 0:
                // The callback is cast first to the Provider callback type and then to
                // MultiPayloadTask when passed, so the stored object must be both.
                MediaNotification.Provider.Callback callback = (MediaNotification.Provider.Callback) this.third;
                MediaNotificationManager.createNotification((MediaNotificationManager) this.target, (MediaSession) this.first, (layout.ButtonLayout) this.second, (MultiPayloadTask) callback, this.flag);
                return;
            case 1:
                // The call order differs from the field order: the flag comes third and the player
                // last.
                MediaSessionImpl$1.applyMediaItems((MediaSessionImpl$1) this.target, (MediaSession.MediaItemsWithStartPosition) this.first, this.flag, (MediaSession.ControllerInfo) this.second, (common.Player) this.third);
                return;
            // Any selector other than 0 or 1 is treated as a connect request.
            default:
                ConnectionRequest connectionRequest = (ConnectionRequest) this.third;
                MediaSessionService.MediaSessionServiceStub.handleConnectRequest((MediaSessionService.MediaSessionServiceStub) this.target, (IMediaController) this.first, (MediaSessionManager.RemoteUserInfo) this.second, connectionRequest, this.flag);
                return;
        }
    }

    /**
     * Typed constructor for the media-items case. It fixes the selector to 1 and stores the
     * controller info in second and the player in third, matching the casts in run.
     */
    public MediaItemsRunnable(MediaSessionImpl$1 mediaSessionImpl$1, MediaSession.MediaItemsWithStartPosition mediaItemsWithStartPosition, boolean flag, MediaSession.ControllerInfo controllerInfo, common.Player player) {
        this.selector = 1;
        this.target = mediaSessionImpl$1;
        this.first = mediaItemsWithStartPosition;
        this.flag = flag;
        this.second = controllerInfo;
        this.third = player;
    }
}
