/*
 * Wraps another SessionTask so that running it passes the inner task, session, controller and int
 * to one of two MediaSessionStub helpers and returns that helper's result.
 */
package androidx.media3.session;

public final class Z0_2 implements MediaSessionStub.SessionTask {
    // Selects which call this instance makes.
    public final int a;
    public final MediaSessionStub.SessionTask b;

    public Z0_2(MediaSessionStub.SessionTask sessionTask, int i) {
        this.a = i;
        this.b = sessionTask;
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        // Selector 0 casts the session to MediaLibrarySessionImpl before calling i4, so it needs a
        // library session; any other value passes the plain session to K4.
        switch (this.a) {
            case 0:
                return MediaSessionStub.i4(this.b, (MediaLibrarySessionImpl) mediaSessionImpl, controllerInfo, i);
            default:
                return MediaSessionStub.K4(this.b, mediaSessionImpl, controllerInfo, i);
        }
    }
}
