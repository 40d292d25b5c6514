/*
 * Binds a legacy stub and a long for later execution per controller. On run, the long and the
 * ControllerInfo go to MediaSessionLegacyStub.f when mode is 0, and to y otherwise.
 */
package androidx.media3.session;

public final class LegacyTimestampTask implements MediaSessionLegacyStub.SessionTask {
    public final MediaSessionLegacyStub legacyStub;
    public final int mode;
    public final long timestamp;

    public LegacyTimestampTask(MediaSessionLegacyStub mediaSessionLegacyStub, long timestamp, int i) {
        this.mode = i;
        this.legacyStub = mediaSessionLegacyStub;
        this.timestamp = timestamp;
    }

    @Override // androidx.media3.session.MediaSessionLegacyStub.SessionTask
    public final void run(MediaSession.ControllerInfo controllerInfo) {
        switch (this.mode) {
            case 0:
                // Unlike LegacyIndexTask, the long is passed before the ControllerInfo in this
                // call.
                MediaSessionLegacyStub.f(this.legacyStub, this.timestamp, controllerInfo);
                return;
            default:
                MediaSessionLegacyStub.y(this.legacyStub, this.timestamp, controllerInfo);
                return;
        }
    }
}
