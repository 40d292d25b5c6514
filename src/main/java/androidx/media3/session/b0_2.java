/*
 * Routes two callback kinds for one legacy controller: o0.l_2 calls go to
 * MediaControllerImplLegacy.p, and o0.m_2 calls, which also carry l0.m_2 flags, go to u.
 */
package androidx.media3.session;

public final class b0_2 implements o0.l_2, o0.m_2 {
    public final MediaControllerImplLegacy a;

    public b0_2(MediaControllerImplLegacy mediaControllerImplLegacy) {
        this.a = mediaControllerImplLegacy;
    }

    @Override // o0.l_2
    public final void b(Object obj) {
        MediaControllerImplLegacy.p(this.a, (l0.U_2) obj);
    }

    @Override // o0.m_2
    public final void h(Object obj, l0.m_2 flags) {
        MediaControllerImplLegacy.u(this.a, (l0.U_2) obj, flags);
    }
}
