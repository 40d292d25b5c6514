/*
 * Binds a legacy stub and an int. Once a ControllerInfo arrives, the pair goes to
 * MediaSessionLegacyStub.a when mode is 0, or to v for any other mode.
 */
package androidx.media3.session;

public final class LegacyIndexTask implements MediaSessionLegacyStub.SessionTask {
    public final MediaSessionLegacyStub legacyStub;
    public final int mode;
    public final int value;

    /**
     * The int argument comes before mode, so swapping them changes both the stored value and the
     * chosen method.
     */
    public LegacyIndexTask(MediaSessionLegacyStub mediaSessionLegacyStub, int value, int mode) {
        this.mode = mode;
        this.legacyStub = mediaSessionLegacyStub;
        this.value = value;
    }

    @Override // androidx.media3.session.MediaSessionLegacyStub.SessionTask
    public final void run(MediaSession.ControllerInfo controllerInfo) {
        switch (this.mode) {
            case 0:
                MediaSessionLegacyStub.a(this.legacyStub, controllerInfo, this.value);
                return;
            default:
                MediaSessionLegacyStub.v(this.legacyStub, controllerInfo, this.value);
                return;
        }
    }
}
