/*
 * Wraps a SurfaceCallback as a RemoteSessionTask. Each run sends the callback, the session binder
 * and the int argument, unchanged, to one of four static SurfaceCallback methods chosen by the
 * selector.
 */
package androidx.media3.session;

public final class Y_2 implements MediaControllerImplBase.RemoteSessionTask {
    // Selects which call this instance makes.
    public final int a;
    public final MediaControllerImplBase.SurfaceCallback b;

    public Y_2(MediaControllerImplBase.SurfaceCallback surfaceCallback, int i) {
        this.a = i;
        this.b = surfaceCallback;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) {
        // Selectors 0, 1 and 2 choose b, c and a in that order; 3, or any other value, chooses d.
        switch (this.a) {
            case 0:
                MediaControllerImplBase.SurfaceCallback.b(this.b, iMediaSession, i);
                return;
            case 1:
                MediaControllerImplBase.SurfaceCallback.c(this.b, iMediaSession, i);
                return;
            case 2:
                MediaControllerImplBase.SurfaceCallback.a(this.b, iMediaSession, i);
                return;
            default:
                MediaControllerImplBase.SurfaceCallback.d(this.b, iMediaSession, i);
                return;
        }
    }
}
