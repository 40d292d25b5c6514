/*
 * Binds a legacy controller's ControllerInfo to an o0.l_2 callback. Each call casts its argument
 * to l0.U_2 and passes it, together with the stored info, to one of twelve static
 * MediaControllerImplLegacy methods chosen by the selector.
 */
package androidx.media3.session;

public final class Z_2 implements o0.l_2 {
    // Selects which call this instance makes.
    public final int a;
    public final MediaControllerImplLegacy.ControllerInfo b;

    /**
     * The info comes first and the selector second; the selector stays fixed and is read again on
     * every call to b.
     */
    public Z_2(MediaControllerImplLegacy.ControllerInfo controllerInfo, int i) {
        this.a = i;
        this.b = controllerInfo;
    }

    @Override // o0.l_2
    public final void b(Object obj) {
        // Selectors 0 through 10 each name one helper, so selector 4, for example, calls f(info,
        // arg). 11, or any other value, falls through to j.
        switch (this.a) {
            case 0:
                MediaControllerImplLegacy.i(this.b, (l0.U_2) obj);
                return;
            case 1:
                MediaControllerImplLegacy.w(this.b, (l0.U_2) obj);
                return;
            case 2:
                MediaControllerImplLegacy.c(this.b, (l0.U_2) obj);
                return;
            case 3:
                MediaControllerImplLegacy.x(this.b, (l0.U_2) obj);
                return;
            case 4:
                MediaControllerImplLegacy.f(this.b, (l0.U_2) obj);
                return;
            case 5:
                MediaControllerImplLegacy.z(this.b, (l0.U_2) obj);
                return;
            case 6:
                MediaControllerImplLegacy.l(this.b, (l0.U_2) obj);
                return;
            case 7:
                MediaControllerImplLegacy.n(this.b, (l0.U_2) obj);
                return;
            case 8:
                MediaControllerImplLegacy.v(this.b, (l0.U_2) obj);
                return;
            case 9:
                MediaControllerImplLegacy.t(this.b, (l0.U_2) obj);
                return;
            case 10:
                MediaControllerImplLegacy.a(this.b, (l0.U_2) obj);
                return;
            default:
                MediaControllerImplLegacy.j(this.b, (l0.U_2) obj);
                return;
        }
    }
}
