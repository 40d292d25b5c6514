/*
 * Routes one l0.I_2 value to three receiver kinds: a PlayerWrapper via accept, an l0.U_2 via b,
 * and a controller callback via run.
 */
package androidx.media3.session;

import l0.I_2;

public final class SourceCallbackTask implements o0.f_2, MediaSessionImpl.RemoteControllerTask, o0.l_2 {
    public final int mode;
    public final I_2 source;

    public SourceCallbackTask(int i, I_2 source) {
        this.mode = i;
        this.source = source;
    }

    @Override // o0.f_2
    public void accept(Object obj) {
        MediaSessionStub.A(this.source, (PlayerWrapper) obj);
    }

    @Override // o0.l_2
    public void b(Object obj) {
        MediaControllerImplBase.C0(this.source, (l0.U_2) obj);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public void run(MediaSession.ControllerCb controllerCb, int i) {
        // Only run reads mode: 1 selects PlayerListener.g, and any other value, 0 included,
        // selects v. accept and b each always use their single helper.
        switch (this.mode) {
            case 1:
                MediaSessionImpl.PlayerListener.g(this.source, controllerCb, i);
                return;
            default:
                MediaSessionImpl.PlayerListener.v(this.source, controllerCb, i);
                return;
        }
    }
}
