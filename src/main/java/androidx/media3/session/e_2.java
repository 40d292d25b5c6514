/*
 * Packages a session and a ControllerInfo as a Runnable that passes both to one of ten static
 * helpers. Selector 0 uses ConnectedControllersManager.d, and every other value uses a
 * MediaSessionImpl method.
 */
package androidx.media3.session;

public final class e_2 implements Runnable {
    // Selects which call this instance makes.
    public final int a;
    public final MediaSessionImpl b;
    public final MediaSession.ControllerInfo c;

    public e_2(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        this.a = i;
        this.b = mediaSessionImpl;
        this.c = controllerInfo;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Selectors 1 to 8 map to j, m, w, C, l, y, v and K in order; 9, or any unlisted value,
        // calls f.
        switch (this.a) {
            case 0:
                ConnectedControllersManager.d(this.b, this.c);
                return;
            case 1:
                MediaSessionImpl.j(this.b, this.c);
                return;
            case 2:
                MediaSessionImpl.m(this.b, this.c);
                return;
            case 3:
                MediaSessionImpl.w(this.b, this.c);
                return;
            case 4:
                MediaSessionImpl.C(this.b, this.c);
                return;
            case 5:
                MediaSessionImpl.l(this.b, this.c);
                return;
            case 6:
                MediaSessionImpl.y(this.b, this.c);
                return;
            case 7:
                MediaSessionImpl.v(this.b, this.c);
                return;
            case 8:
                MediaSessionImpl.K(this.b, this.c);
                return;
            default:
                MediaSessionImpl.f(this.b, this.c);
                return;
        }
    }
}
