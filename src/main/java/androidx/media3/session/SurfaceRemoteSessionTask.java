/*
 * Sends a Surface-related command to the session for a MediaControllerImplBase. Selector 0 calls
 * sendSetVideoSurface; any other value calls sendClearVideoSurfaceIfCurrent.
 */
package androidx.media3.session;

import android.view.Surface;

public final class SurfaceRemoteSessionTask implements MediaControllerImplBase.RemoteSessionTask {
    public final int selector;
    public final MediaControllerImplBase controller;
    public final Surface surface;

    public SurfaceRemoteSessionTask(MediaControllerImplBase mediaControllerImplBase, Surface surface, int selector) {
        this.selector = selector;
        this.controller = mediaControllerImplBase;
        this.surface = surface;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) {
        // Both calls receive the same controller, surface, session and int.
        if (this.selector != 0) {
            MediaControllerImplBase.sendClearVideoSurfaceIfCurrent(this.controller, this.surface, iMediaSession, i);
        } else {
            MediaControllerImplBase.sendSetVideoSurface(this.controller, this.surface, iMediaSession, i);
        }
    }
}
