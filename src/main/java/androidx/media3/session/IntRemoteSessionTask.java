/*
 * Carries one int for a MediaControllerImplBase. When run as a remote session task it forwards the
 * int to a send method; when invoked as a listener event it forwards it to a notify method. The
 * selector fixed at construction chooses the target, but the two methods read it on different
 * scales, so an instance is built for one of the two roles.
 */
package androidx.media3.session;

public final class IntRemoteSessionTask implements MediaControllerImplBase.RemoteSessionTask, util.ListenerEvent {
    public final int selector;
    public final MediaControllerImplBase controller;
    /**
     * Passed unchanged, right after the controller, to whichever method the selector picks.
     */
    public final int value;

    public IntRemoteSessionTask(MediaControllerImplBase mediaControllerImplBase, int i, int selector) {
        this.selector = selector;
        this.controller = mediaControllerImplBase;
        this.value = i;
    }

    @Override // util.ListenerEvent
    public final void invoke(Object obj) {
        int i = this.selector;
        common.PlayerEventListener listener = (common.PlayerEventListener) obj;
        // 3, 4, 6, 7 and 9 each map to their own notification. 5, 8 and every other value, such as
        // 0, fall to the playback suppression notification.
        switch (i) {
            case 3:
                MediaControllerImplBase.notifyRepeatModeChanged(this.controller, this.value, listener);
                return;
            case 4:
                MediaControllerImplBase.notifyDeviceVolumeChanged(this.controller, this.value, listener);
                return;
            case 5:
            case 8:
            default:
                MediaControllerImplBase.notifyPlaybackSuppressionChanged(this.controller, this.value, listener);
                return;
            case 6:
                MediaControllerImplBase.notifyDeviceVolumeIncreased(this.controller, this.value, listener);
                return;
            case 7:
                MediaControllerImplBase.notifyDeviceVolumeDecreased(this.controller, this.value, listener);
                return;
            case 9:
                MediaControllerImplBase.notifyPlaybackStateChanged(this.controller, this.value, listener);
                return;
        }
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) {
        // 0, 1, 2, 5 and 8 each send their own command. Any other value sends a remove-media-item
        // request with the int as its argument, so 3, which means a repeat mode change in invoke,
        // removes an item here.
        switch (this.selector) {
            case 0:
                MediaControllerImplBase.sendSetRepeatMode(this.controller, this.value, iMediaSession, i);
                return;
            case 1:
                MediaControllerImplBase.sendSetDeviceVolume(this.controller, this.value, iMediaSession, i);
                return;
            case 2:
                MediaControllerImplBase.sendIncreaseDeviceVolume(this.controller, this.value, iMediaSession, i);
                return;
            case 5:
                MediaControllerImplBase.sendDecreaseDeviceVolume(this.controller, this.value, iMediaSession, i);
                return;
            case 8:
                MediaControllerImplBase.sendSeekToDefaultPositionAt(this.controller, this.value, iMediaSession, i);
                return;
            default:
                MediaControllerImplBase.sendRemoveMediaItem(this.controller, this.value, iMediaSession, i);
                return;
        }
    }
}
