/*
 * Holds two int arguments and a selector, and forwards both ints in order to
 * MediaControllerImplBase.t as o0.l_2 or to a MediaSessionStub helper as o0.f_2.
 */
package androidx.media3.session;

public final class V_2 implements o0.l_2, o0.f_2 {
    // Selects which call this instance makes.
    public final int a;
    public final int b;
    public final int c;

    /**
     * The selector is passed last but stored in a, while first and second go to b and c; new
     * V_2(3, 4, 1) therefore runs MediaSessionStub.v4(3, 4, player), and any kind other than 1
     * runs E4.
     */
    public V_2(int first, int second, int kind) {
        this.a = kind;
        this.b = first;
        this.c = second;
    }

    @Override // o0.l_2
    public final void b(Object obj) {
        MediaControllerImplBase.t(this.b, this.c, (l0.U_2) obj);
    }

    @Override // o0.f_2
    public final void accept(Object obj) {
        int i = this.a;
        PlayerWrapper playerWrapper = (PlayerWrapper) obj;
        switch (i) {
            case 1:
                MediaSessionStub.v4(this.b, this.c, playerWrapper);
                return;
            default:
                MediaSessionStub.E4(this.b, this.c, playerWrapper);
                return;
        }
    }
}
