/*
 * Turns a call on a legacy stub with a PlayerWrapper into a Runnable, so it can be handed to
 * anything that accepts one. Mode 0 runs MediaSessionLegacyStub.b, and any other mode runs t; both
 * fields are read only when run executes.
 */
package androidx.media3.session;

public final class LegacyWrapperRunnable implements Runnable {
    public final MediaSessionLegacyStub legacyStub;
    public final int mode;
    public final PlayerWrapper wrapper;

    public LegacyWrapperRunnable(MediaSessionLegacyStub mediaSessionLegacyStub, PlayerWrapper playerWrapper, int i) {
        this.mode = i;
        this.legacyStub = mediaSessionLegacyStub;
        this.wrapper = playerWrapper;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                MediaSessionLegacyStub.b(this.legacyStub, this.wrapper);
                return;
            default:
                MediaSessionLegacyStub.t(this.legacyStub, this.wrapper);
                return;
        }
    }
}
