/*
 * Holds a MediaControllerImplBase and an l0.F_2 value. When run, it passes both, together with the
 * IMediaSession and sequence number, to one of two static helpers.
 */
package androidx.media3.session;

public final class ControllerSessionTask implements MediaControllerImplBase.RemoteSessionTask {
    public final int mode;
    public final MediaControllerImplBase controller;
    public final l0.F_2 request;

    public ControllerSessionTask(MediaControllerImplBase mediaControllerImplBase, l0.F_2 request, int i) {
        this.mode = i;
        this.controller = mediaControllerImplBase;
        this.request = request;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) {
        // Mode 0 selects k1, and any other mode selects E.
        switch (this.mode) {
            case 0:
                MediaControllerImplBase.k1(this.controller, this.request, iMediaSession, i);
                return;
            default:
                MediaControllerImplBase.E(this.controller, this.request, iMediaSession, i);
                return;
        }
    }
}
