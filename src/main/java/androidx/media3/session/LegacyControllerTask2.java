/*
 * Wraps one PlayerUpdate so it can be delivered two ways: invoked on a player event listener
 * through MediaControllerImplBase, or run against a controller callback with the supplied int
 * through MediaSessionImpl.PlayerListener.
 */
package androidx.media3.session;

public final class LegacyControllerTask2 implements util.ListenerEvent, MediaSessionImpl.RemoteControllerTask {
    public final common.PlayerUpdate update;

    public LegacyControllerTask2(common.PlayerUpdate update) {
        this.update = update;
    }

    @Override // util.ListenerEvent
    public final void invoke(Object obj) {
        MediaControllerImplBase.notifyPlayerUpdate(this.update, (common.PlayerEventListener) obj);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        MediaSessionImpl.PlayerListener.sendPlayerUpdate(this.update, controllerCb, i);
    }
}
