/*
 * Packs one boolean and a selector into an object with two roles for a MediaControllerImplBase. As
 * a remote session task, run forwards the flag to one of three send methods. As a listener event,
 * invoke forwards it to one of two notify methods. The selector is fixed at construction, and the
 * two methods number their branches differently, so each instance is built for one role.
 */
package androidx.media3.session;

public final class BooleanRemoteSessionTask implements MediaControllerImplBase.RemoteSessionTask, util.ListenerEvent {
    /**
     * Both methods branch on this value, but the same number means different things in each. For
     * example, 1 selects shuffle in invoke but play-when-ready in run.
     */
    public final int selector;
    public final MediaControllerImplBase controller;
    public final boolean flag;

    public BooleanRemoteSessionTask(MediaControllerImplBase mediaControllerImplBase, boolean flag, int selector) {
        this.selector = selector;
        this.controller = mediaControllerImplBase;
        this.flag = flag;
    }

    @Override // util.ListenerEvent
    public final void invoke(Object obj) {
        int i = this.selector;
        common.PlayerEventListener listener = (common.PlayerEventListener) obj;
        // Only selector 1 reaches the shuffle notification; any other value, including 0 and 2,
        // falls to the device-muted notification.
        switch (i) {
            case 1:
                MediaControllerImplBase.notifyShuffleModeChanged(this.controller, this.flag, listener);
                return;
            default:
                MediaControllerImplBase.notifyDeviceMutedChanged(this.controller, this.flag, listener);
                return;
        }
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) {
        int selector = this.selector;
        // 0 sends shuffle mode and 2 sends device mute; every other value, such as 1, sends
        // play-when-ready.
        if (selector == 0) {
            MediaControllerImplBase.sendSetShuffleMode(this.controller, this.flag, iMediaSession, i);
        } else if (selector != 2) {
            MediaControllerImplBase.sendSetPlayWhenReady(this.controller, this.flag, iMediaSession, i);
        } else {
            MediaControllerImplBase.sendSetDeviceMuted(this.controller, this.flag, iMediaSession, i);
        }
    }
}
