/*
 * Carries two ints for a MediaControllerImplBase and, when run, sends one two-int command to the
 * session: moving an item, removing media items, or setting device volume with flags.
 */
package androidx.media3.session;

public final class TwoIntRemoteSessionTask implements MediaControllerImplBase.RemoteSessionTask {
    public final int selector;
    public final MediaControllerImplBase controller;
    public final int first;
    public final int second;

    public TwoIntRemoteSessionTask(MediaControllerImplBase mediaControllerImplBase, int first, int second, int selector) {
        this.selector = selector;
        this.controller = mediaControllerImplBase;
        this.first = first;
        this.second = second;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) {
        int selector = this.selector;
        // 0 moves and 1 removes; any other value sets device volume with flags. first and second
        // keep their order in every call.
        if (selector == 0) {
            MediaControllerImplBase.sendMoveMediaItem(this.controller, this.first, this.second, iMediaSession, i);
        } else if (selector == 1) {
            MediaControllerImplBase.sendRemoveMediaItems(this.controller, this.first, this.second, iMediaSession, i);
        } else {
            MediaControllerImplBase.sendSetDeviceVolumeWithFlags(this.controller, this.first, this.second, iMediaSession, i);
        }
    }
}
