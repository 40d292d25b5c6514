/*
 * Carries one float into three callback shapes. As o0.l_2 and as a remote controller task it
 * forwards the float without reading the selector, and as o0.f_2 the selector picks one of two
 * MediaSessionStub helpers.
 */
package androidx.media3.session;

public final class U_2 implements o0.l_2, MediaSessionImpl.RemoteControllerTask, o0.f_2 {
    // Selects which call this instance makes.
    public final int a;
    public final float b;

    public U_2(int i, float f) {
        this.a = i;
        this.b = f;
    }

    @Override // o0.l_2
    public final void b(Object obj) {
        MediaControllerImplBase.e1(this.b, (l0.U_2) obj);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        MediaSessionImpl.PlayerListener.r(this.b, controllerCb, i);
    }

    @Override // o0.f_2
    public final void accept(Object obj) {
        // Selector 2 calls j0, and every other value calls y4; both receive the float first and
        // then the cast player.
        switch (this.a) {
            case 2:
                MediaSessionStub.j0(this.b, (PlayerWrapper) obj);
                return;
            default:
                MediaSessionStub.y4(this.b, (PlayerWrapper) obj);
                return;
        }
    }
}
