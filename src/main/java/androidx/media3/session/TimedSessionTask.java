/*
 * Holds an untyped target and a long, used two ways. As a session task, target is cast to l0.F_2
 * and MediaSessionStub.T3's result is returned. As a remote session task, target is cast to
 * MediaControllerImplBase and K0 is called.
 */
package androidx.media3.session;

public final class TimedSessionTask implements MediaControllerImplBase.RemoteSessionTask, MediaSessionStub.SessionTask {
    public final Object target;
    public final long value;

    /**
     * No mode is stored, so the target's runtime type alone decides which run method can succeed.
     */
    public TimedSessionTask(Object obj, long value) {
        this.target = obj;
        this.value = value;
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int sequenceNumber) {
        return MediaSessionStub.T3((l0.F_2) this.target, this.value, mediaSessionImpl, controllerInfo, sequenceNumber);
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public void run(IMediaSession iMediaSession, int i) {
        MediaControllerImplBase.K0((MediaControllerImplBase) this.target, this.value, iMediaSession, i);
    }
}
