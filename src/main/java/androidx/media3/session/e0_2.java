/*
 * Holds one object, a boolean and a selector, and serves as both o0.f_2 and SessionTask. As
 * o0.f_2, selector 0 passes the flag and a listener to ControllerCompatCallback.d, and other
 * values pass them with a player to MediaSessionStub.R4. As SessionTask, selector 1 returns Y3's
 * result for an l0.F_2, and other values, including 0, return l4's result for a B4.l0_2.
 */
package androidx.media3.session;

import l0.c_2;

public final class e0_2 implements o0.f_2, MediaSessionStub.SessionTask {
    // Selects which call this instance makes.
    public final int a;
    public final Object c;
    public final boolean b;

    public e0_2(Object obj, boolean flag, int i) {
        this.a = i;
        this.c = obj;
        this.b = flag;
    }

    @Override // o0.f_2
    public void accept(Object obj) {
        int i = this.a;
        boolean flag = this.b;
        switch (i) {
            case 0:
                MediaControllerImplLegacy.ControllerCompatCallback.d((MediaControllerImplLegacy.ControllerCompatCallback) this.c, flag, (MediaController.Listener) obj);
                return;
            default:
                MediaSessionStub.R4((c_2) this.c, flag, (PlayerWrapper) obj);
                return;
        }
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        int kind = this.a;
        boolean flag = this.b;
        switch (kind) {
            case 1:
                return MediaSessionStub.Y3((l0.F_2) this.c, flag, mediaSessionImpl, controllerInfo, i);
            default:
                return MediaSessionStub.l4((B4.l0_2) this.c, flag, mediaSessionImpl, controllerInfo, i);
        }
    }
}
