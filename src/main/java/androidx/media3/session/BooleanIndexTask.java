/*
 * Captures an index and a boolean so they can be replayed later, against a PlayerWrapper through
 * accept or against each controller callback through run. Only run reads mode; accept always
 * forwards to MediaSessionStub.S3.
 */
package androidx.media3.session;

public final class BooleanIndexTask implements MediaSessionImpl.RemoteControllerTask, o0.f_2 {
    public final int mode;
    public final boolean enabled;
    public final int index;

    /**
     * Index comes before mode here, unlike the field order. In run, mode 0 picks PlayerListener.u
     * and any other value picks k.
     */
    public BooleanIndexTask(int index, int mode, boolean enabled) {
        this.mode = mode;
        this.enabled = enabled;
        this.index = index;
    }

    @Override // o0.f_2
    public void accept(Object obj) {
        MediaSessionStub.S3(this.enabled, this.index, (PlayerWrapper) obj);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public void run(MediaSession.ControllerCb controllerCb, int i) {
        switch (this.mode) {
            case 0:
                MediaSessionImpl.PlayerListener.u(this.index, this.enabled, controllerCb, i);
                return;
            default:
                MediaSessionImpl.PlayerListener.k(this.index, this.enabled, controllerCb, i);
                return;
        }
    }

    /**
     * The two-argument form fixes mode at 0, so run always takes the PlayerListener.u branch.
     */
    public BooleanIndexTask(int index, boolean enabled) {
        this.mode = 0;
        this.index = index;
        this.enabled = enabled;
    }
}
