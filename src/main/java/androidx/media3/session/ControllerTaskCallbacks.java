/*
 * Lets one object bound to a MediaControllerImplBase stand in for four callback shapes: a remote
 * session task that sends a no-argument command, a listener event, a consumer of MediaController
 * listeners, and an iteration-finished event. Every method forwards to a static method on
 * MediaControllerImplBase. The selector fixed at construction picks the target in run, accept and
 * invoke, while onIterationFinished ignores it. Each method reads the selector on its own scale,
 * so an instance is only meaningful in the role its creator intended.
 */
package androidx.media3.session;

public final class ControllerTaskCallbacks implements MediaControllerImplBase.RemoteSessionTask, util.IterationFinishedEvent, util.ListenerEvent, util.Consumer {
    /**
     * Each method reads this separately: 20 is special in accept, 19 in invoke, and 0 to 17 in
     * run.
     */
    public final int selector;
    public final MediaControllerImplBase controller;

    public ControllerTaskCallbacks(MediaControllerImplBase mediaControllerImplBase, int selector) {
        this.selector = selector;
        this.controller = mediaControllerImplBase;
    }

    @Override // util.Consumer
    public final void accept(Object obj) {
        int i = this.selector;
        MediaController.Listener listener = (MediaController.Listener) obj;
        // Only selector 20 notifies a custom layout change; every other value notifies a session
        // commands change.
        if (i != 20) {
            MediaControllerImplBase.notifySessionCommandsChanged(this.controller, listener);
        } else {
            MediaControllerImplBase.notifyCustomLayoutChanged(this.controller, listener);
        }
    }

    @Override // util.ListenerEvent
    public final void invoke(Object obj) {
        int i = this.selector;
        common.PlayerEventListener listener = (common.PlayerEventListener) obj;
        // Only selector 19 notifies a media metadata change; all other values notify a playlist
        // metadata change.
        if (i != 19) {
            MediaControllerImplBase.notifyPlaylistMetadataChanged(this.controller, listener);
        } else {
            MediaControllerImplBase.notifyMediaMetadataChanged(this.controller, listener);
        }
    }

    @Override // util.IterationFinishedEvent
    public final void onIterationFinished(Object obj, common.FlagSet flags) {
        MediaControllerImplBase.notifyEvents(this.controller, (common.PlayerEventListener) obj, flags);
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) {
        // Values 0 to 17 except 12 each map to their own send method, with the session and int
        // passed unchanged. Selectors 12, 18 and 19, and any negative value or one above 19, fall
        // to the reset-player send. So selector 19 resets the player here, even though invoke
        // treats 19 as a media metadata change.
        switch (this.selector) {
            case 0:
                MediaControllerImplBase.sendPlay(this.controller, iMediaSession, i);
                return;
            case 1:
                MediaControllerImplBase.sendPause(this.controller, iMediaSession, i);
                return;
            case 2:
                MediaControllerImplBase.sendPrepare(this.controller, iMediaSession, i);
                return;
            case 3:
                MediaControllerImplBase.sendStop(this.controller, iMediaSession, i);
                return;
            case 4:
                MediaControllerImplBase.sendSeekToDefaultPosition(this.controller, iMediaSession, i);
                return;
            case 5:
                MediaControllerImplBase.sendSeekBack(this.controller, iMediaSession, i);
                return;
            case 6:
                MediaControllerImplBase.sendSeekForward(this.controller, iMediaSession, i);
                return;
            case 7:
                MediaControllerImplBase.sendSeekToPrevious(this.controller, iMediaSession, i);
                return;
            case 8:
                MediaControllerImplBase.sendSeekToNext(this.controller, iMediaSession, i);
                return;
            case 9:
                MediaControllerImplBase.sendSeekToPreviousMediaItem(this.controller, iMediaSession, i);
                return;
            case 10:
                MediaControllerImplBase.sendSeekToNextMediaItem(this.controller, iMediaSession, i);
                return;
            case 11:
                MediaControllerImplBase.sendClearMediaItems(this.controller, iMediaSession, i);
                return;
            case 13:
                MediaControllerImplBase.sendIncreaseVolume(this.controller, iMediaSession, i);
                return;
            case 14:
                MediaControllerImplBase.sendDecreaseVolume(this.controller, iMediaSession, i);
                return;
            case 15:
                MediaControllerImplBase.sendRelease(this.controller, iMediaSession, i);
                return;
            case 16:
                MediaControllerImplBase.sendClearVideoSurface(this.controller, iMediaSession, i);
                return;
            case 17:
                MediaControllerImplBase.sendTogglePlayback(this.controller, iMediaSession, i);
                return;
            // Listed beside default only; it behaves exactly like any unlisted value.
            case 19:
            default:
                MediaControllerImplBase.sendResetPlayer(this.controller, iMediaSession, i);
                return;
        }
    }
}
