/*
 * Sends a SessionError and sequence number to a controller callback through MediaSessionImpl.g, n
 * or z, depending on mode.
 */
package androidx.media3.session;

public final class SessionErrorTask implements MediaSessionImpl.RemoteControllerTask {
    public final int mode;
    public final SessionError sessionError;

    public SessionErrorTask(int i, SessionError sessionError) {
        this.mode = i;
        this.sessionError = sessionError;
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        // Mode 0 picks g and 1 picks n. Everything else, such as 2 or -1, picks z.
        switch (this.mode) {
            case 0:
                MediaSessionImpl.g(this.sessionError, controllerCb, i);
                return;
            case 1:
                MediaSessionImpl.n(this.sessionError, controllerCb, i);
                return;
            default:
                MediaSessionImpl.z(this.sessionError, controllerCb, i);
                return;
        }
    }
}
