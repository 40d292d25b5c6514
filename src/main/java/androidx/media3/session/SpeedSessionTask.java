/*
 * Keeps an untyped target and a float for two paths. As a legacy session task, target is cast to
 * MediaSessionLegacyStub and passed to z. As a remote session task, it is cast to
 * MediaControllerImplBase and passed to S or S0.
 */
package androidx.media3.session;

public final class SpeedSessionTask implements MediaControllerImplBase.RemoteSessionTask, MediaSessionLegacyStub.SessionTask {
    public final int mode;
    public final Object target;
    public final float value;

    public SpeedSessionTask(Object obj, float value, int i) {
        this.mode = i;
        this.target = obj;
        this.value = value;
    }

    @Override // androidx.media3.session.MediaSessionLegacyStub.SessionTask
    public void run(MediaSession.ControllerInfo controllerInfo) {
        MediaSessionLegacyStub.z((MediaSessionLegacyStub) this.target, this.value, controllerInfo);
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public void run(IMediaSession iMediaSession, int i) {
        // Mode 0 chooses S and any other value chooses S0; the legacy path ignores mode.
        switch (this.mode) {
            case 0:
                MediaControllerImplBase.S((MediaControllerImplBase) this.target, this.value, iMediaSession, i);
                return;
            default:
                MediaControllerImplBase.S0((MediaControllerImplBase) this.target, this.value, iMediaSession, i);
                return;
        }
    }
}
