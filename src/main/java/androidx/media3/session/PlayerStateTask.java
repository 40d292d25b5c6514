/*
 * Spreads one l0.O_2 value to two receiver kinds. Through b it reaches an l0.U_2 listener, with
 * mode choosing among two MediaControllerImplBase helpers and two MediaControllerImplLegacy
 * helpers. Through run it reaches a controller callback, and mode is ignored.
 */
package androidx.media3.session;

public final class PlayerStateTask implements o0.l_2, MediaSessionImpl.RemoteControllerTask {
    public final int mode;
    public final l0.O_2 state;

    public PlayerStateTask(int i, l0.O_2 state) {
        this.mode = i;
        this.state = state;
    }

    @Override // o0.l_2
    public void b(Object obj) {
        // Modes 0 and 1 use MediaControllerImplBase. Mode 2 and every other value use
        // MediaControllerImplLegacy.
        switch (this.mode) {
            case 0:
                MediaControllerImplBase.L(this.state, (l0.U_2) obj);
                return;
            case 1:
                MediaControllerImplBase.H(this.state, (l0.U_2) obj);
                return;
            case 2:
                MediaControllerImplLegacy.q(this.state, (l0.U_2) obj);
                return;
            default:
                MediaControllerImplLegacy.k(this.state, (l0.U_2) obj);
                return;
        }
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public void run(MediaSession.ControllerCb controllerCb, int i) {
        MediaSessionImpl.PlayerListener.d(this.state, controllerCb, i);
    }
}
