/*
 * Implements five callback interfaces using one untyped target, one untyped payload and an int
 * mode, and each interface method casts those slots to its own expected types. Which method can
 * succeed therefore depends on what was stored. The layouts are: a notification manager and
 * MediaSession for notification changes, a controller and List for remote session calls, a
 * SessionCommand and Bundle for controller tasks, two l0.V_2 values for player-listener callbacks,
 * or a legacy stub and MediaDescriptionCompat for legacy session tasks. No path branches on mode;
 * each forwards it as data.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.session.legacy.MediaDescriptionCompat;

import java.util.List;

public final class MultiPayloadTask implements MediaControllerImplBase.RemoteSessionTask, MediaControllerStub.ControllerTask, MediaNotification.Provider.Callback, MediaSessionImpl.RemoteControllerTask, MediaSessionLegacyStub.SessionTask {
    public final int mode;
    public final Object payload;
    public final Object target;

    /**
     * Stores the command as target and the bundle as payload, which is the layout
     * run(MediaControllerImplBase) casts back.
     */
    public MultiPayloadTask(int i, SessionCommand sessionCommand, Bundle bundle) {
        this.mode = i;
        this.target = sessionCommand;
        this.payload = bundle;
    }

    @Override // androidx.media3.session.MediaNotification.Provider.Callback
    public void onNotificationChanged(MediaNotification mediaNotification) {
        MediaNotificationManager.c((MediaNotificationManager) this.target, this.mode, (MediaSession) this.payload, mediaNotification);
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public void run(IMediaSession iMediaSession, int i) {
        int mode = this.mode;
        List list = (List) this.payload;
        MediaControllerImplBase.n0((MediaControllerImplBase) this.target, mode, list, iMediaSession, i);
    }

    /**
     * The two Object constructors differ only in argument order. Either way, the caller must match
     * the slots to the interface that will later be invoked.
     */
    public MultiPayloadTask(Object target, int i, Object payload) {
        this.target = target;
        this.mode = i;
        this.payload = payload;
    }

    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public void run(MediaControllerImplBase mediaControllerImplBase) {
        SessionCommand sessionCommand = (SessionCommand) this.target;
        Bundle bundle = (Bundle) this.payload;
        MediaControllerStub.j0(this.mode, sessionCommand, bundle, mediaControllerImplBase);
    }

    public MultiPayloadTask(Object target, Object payload, int i) {
        this.target = target;
        this.payload = payload;
        this.mode = i;
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public void run(MediaSession.ControllerCb controllerCb, int i) {
        l0.V_2 payload = (l0.V_2) this.payload;
        int mode = this.mode;
        MediaSessionImpl.PlayerListener.m((l0.V_2) this.target, payload, mode, controllerCb, i);
    }

    @Override // androidx.media3.session.MediaSessionLegacyStub.SessionTask
    public void run(MediaSession.ControllerInfo controllerInfo) {
        MediaDescriptionCompat mediaDescriptionCompat = (MediaDescriptionCompat) this.payload;
        int i = this.mode;
        MediaSessionLegacyStub.l((MediaSessionLegacyStub) this.target, mediaDescriptionCompat, i, controllerInfo);
    }
}
