/*
 * Captures a controller, a boolean and an index for two uses: notifying a MediaController.Listener
 * through accept, or sending the values toward the remote IMediaSession through run. Only accept
 * reads mode; run always calls MediaControllerImplBase.X0.
 */
package androidx.media3.session;

public final class ListenerEnabledTask implements MediaControllerImplBase.RemoteSessionTask, o0.f_2 {
    public final int mode;
    public final MediaControllerImplBase controller;
    public final boolean enabled;
    public final int index;

    public ListenerEnabledTask(MediaControllerImplBase mediaControllerImplBase, boolean enabled, int index, int mode) {
        this.mode = mode;
        this.controller = mediaControllerImplBase;
        this.enabled = enabled;
        this.index = index;
    }

    @Override // o0.f_2
    public void accept(Object obj) {
        // Mode 1 calls F0, and every other value, including 0, calls m0.
        switch (this.mode) {
            case 1:
                MediaControllerImplBase.F0(this.controller, this.enabled, this.index, (MediaController.Listener) obj);
                return;
            default:
                MediaControllerImplBase.m0(this.controller, this.enabled, this.index, (MediaController.Listener) obj);
                return;
        }
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public void run(IMediaSession iMediaSession, int i) {
        MediaControllerImplBase.X0(this.controller, this.enabled, this.index, iMediaSession, i);
    }
}
