/*
 * Carries one boolean to three kinds of receiver: a PlayerWrapper via accept, an l0.U_2 via b, and
 * a controller callback via run. A single mode field steers both accept and run, but the two
 * switches test different values.
 */
package androidx.media3.session;

public final class BooleanModeTask implements o0.l_2, MediaSessionImpl.RemoteControllerTask, o0.f_2 {
    public final int mode;
    public final boolean enabled;

    public BooleanModeTask(int mode, boolean enabled) {
        this.mode = mode;
        this.enabled = enabled;
    }

    @Override // o0.f_2
    public void accept(Object obj) {
        // Mode 4 goes to B4 and 5 goes to Q3. Every other value, including 1 to 3, falls through
        // to s4.
        switch (this.mode) {
            case 4:
                MediaSessionStub.B4(this.enabled, (PlayerWrapper) obj);
                return;
            case 5:
                MediaSessionStub.Q3(this.enabled, (PlayerWrapper) obj);
                return;
            default:
                MediaSessionStub.s4(this.enabled, (PlayerWrapper) obj);
                return;
        }
    }

    @Override // o0.l_2
    public void b(Object obj) {
        MediaControllerImplBase.b(this.enabled, (l0.U_2) obj);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public void run(MediaSession.ControllerCb controllerCb, int i) {
        // Mode 1 goes to PlayerListener.p and 2 goes to n. Anything else, such as 4 or 5, goes to
        // w.
        switch (this.mode) {
            case 1:
                MediaSessionImpl.PlayerListener.p(this.enabled, controllerCb, i);
                return;
            case 2:
                MediaSessionImpl.PlayerListener.n(this.enabled, controllerCb, i);
                return;
            default:
                MediaSessionImpl.PlayerListener.w(this.enabled, controllerCb, i);
                return;
        }
    }
}
