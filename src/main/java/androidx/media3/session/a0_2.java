/*
 * Pairs a legacy controller with a ControllerInfo and, as o0.f_2, passes both together with a
 * MediaController.Listener to one of four static MediaControllerImplLegacy methods.
 */
package androidx.media3.session;

public final class a0_2 implements o0.f_2 {
    // Selects which call this instance makes.
    public final int a;
    public final MediaControllerImplLegacy b;
    public final MediaControllerImplLegacy.ControllerInfo c;

    public a0_2(MediaControllerImplLegacy mediaControllerImplLegacy, MediaControllerImplLegacy.ControllerInfo controllerInfo, int i) {
        this.a = i;
        this.b = mediaControllerImplLegacy;
        this.c = controllerInfo;
    }

    @Override // o0.f_2
    public final void accept(Object obj) {
        // The listener cast happens before the switch, so an argument that is not a listener fails
        // under any selector. Selectors 0, 1 and 2 choose s, o and m, and every other value
        // chooses g.
        int i = this.a;
        MediaController.Listener listener = (MediaController.Listener) obj;
        switch (i) {
            case 0:
                MediaControllerImplLegacy.s(this.b, this.c, listener);
                return;
            case 1:
                MediaControllerImplLegacy.o(this.b, this.c, listener);
                return;
            case 2:
                MediaControllerImplLegacy.m(this.b, this.c, listener);
                return;
            default:
                MediaControllerImplLegacy.g(this.b, this.c, listener);
                return;
        }
    }
}
