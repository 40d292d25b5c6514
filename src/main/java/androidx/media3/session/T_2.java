/*
 * Bundles many small callbacks into one class, with a single int selector fixed at construction
 * that decides where each interface method forwards. One instance can act as o0.l_2, o0.f_2, a
 * notification id provider, a controller task, a remote controller task and two session-stub
 * player tasks. Entry points with a single target ignore the selector, and those with several
 * targets switch on it. Every switch has a default branch, so any value no case names still runs
 * the last listed call.
 */
package androidx.media3.session;

import android.os.RemoteException;

import java.util.List;

public final class T_2 implements o0.l_2, MediaControllerStub.ControllerTask, MediaSessionImpl.RemoteControllerTask, MediaSessionStub.MediaItemsWithStartPositionPlayerTask, o0.f_2, MediaSessionStub.MediaItemPlayerTask, DefaultMediaNotificationProvider.NotificationIdProvider {
    // Selects which call this instance makes.
    public final int a;

    public T_2(int i) {
        this.a = i;
    }

    /**
     * Forwards to MediaControllerImplBase.A whatever the selector is; an argument that is not an
     * l0.U_2 throws ClassCastException at the cast.
     */
    @Override // o0.l_2
    public void b(Object obj) {
        MediaControllerImplBase.A((l0.U_2) obj);
    }

    @Override // androidx.media3.session.DefaultMediaNotificationProvider.NotificationIdProvider
    public final int getNotificationId(MediaSession mediaSession) {
        // Selector 20 uses DefaultMediaNotificationProvider.a, and every other value, such as 19,
        // uses DefaultMediaNotificationProvider.Builder.b.
        switch (this.a) {
            case 20:
                return DefaultMediaNotificationProvider.a(mediaSession);
            default:
                return DefaultMediaNotificationProvider.Builder.b(mediaSession);
        }
    }

    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public final void run(MediaControllerImplBase controllerImpl) {
        // Selector 1 calls onRenderedFirstFrame on the controller directly; any other value hands
        // the controller to MediaControllerStub.N3.
        switch (this.a) {
            case 1:
                controllerImpl.onRenderedFirstFrame();
                return;
            default:
                MediaControllerStub.N3(controllerImpl);
                return;
        }
    }

    /**
     * The selector is not read here, and the controller index i passes through unchanged; a
     * RemoteException from the callback propagates to the caller.
     */
    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) throws RemoteException {
        controllerCb.onRenderedFirstFrame(i);
    }

    @Override // androidx.media3.session.MediaSessionStub.MediaItemPlayerTask
    public final void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controllerInfo, List list) {
        // Selector 13 calls Z3 and every other value calls M4, both with the same three arguments
        // in the same order.
        switch (this.a) {
            case 13:
                MediaSessionStub.Z3(playerWrapper, controllerInfo, list);
                return;
            default:
                MediaSessionStub.M4(playerWrapper, controllerInfo, list);
                return;
        }
    }

    /**
     * The selector is not read; the items and start position are applied through MediaUtils.
     */
    @Override // androidx.media3.session.MediaSessionStub.MediaItemsWithStartPositionPlayerTask
    public final void run(PlayerWrapper playerWrapper, MediaSession.MediaItemsWithStartPosition mediaItemsWithStartPosition) {
        MediaUtils.setMediaItemsWithStartIndexAndPosition(playerWrapper, mediaItemsWithStartPosition);
    }

    /**
     * Casts to PlayerWrapper before the switch, so a wrong argument type fails under every
     * selector. Selectors 5 to 18 each pick one action, but 13 and 15 have no case, so they and
     * any other unlisted value, such as 0, clear the media items.
     */
    @Override // o0.f_2
    public final void accept(Object obj) {
        int i = this.a;
        PlayerWrapper playerWrapper = (PlayerWrapper) obj;
        switch (i) {
            case 5:
                playerWrapper.pause();
                return;
            case 6:
                playerWrapper.seekToNextMediaItem();
                return;
            case 7:
                MediaSessionStub.g4(playerWrapper);
                return;
            case 8:
                playerWrapper.seekBack();
                return;
            case 9:
                playerWrapper.seekToPrevious();
                return;
            case 10:
                playerWrapper.seekToPreviousMediaItem();
                return;
            case 11:
                playerWrapper.seekForward();
                return;
            case 12:
                playerWrapper.seekToNext();
                return;
            case 14:
                MediaSessionStub.o4(playerWrapper);
                return;
            case 16:
                playerWrapper.stop();
                return;
            case 17:
                playerWrapper.prepare();
                return;
            case 18:
                MediaSessionStub.C4(playerWrapper);
                return;
            default:
                playerWrapper.clearMediaItems();
                return;
        }
    }
}
