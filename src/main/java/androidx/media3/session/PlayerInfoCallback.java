/*
 * Fans one PlayerInfo snapshot out to an l0.U_2 receiver through one of twenty-one static
 * MediaControllerImplBase helpers, picked by mode. The object keeps no state beyond the snapshot
 * and the code. Calling b repeatedly, or with different receivers, sends the same snapshot through
 * the same helper each time.
 */
package androidx.media3.session;

public final class PlayerInfoCallback implements o0.l_2 {
    public final int mode;
    public final PlayerInfo playerInfo;

    public PlayerInfoCallback(PlayerInfo playerInfo, int i) {
        this.mode = i;
        this.playerInfo = playerInfo;
    }

    @Override // o0.l_2
    public final void b(Object obj) {
        // Codes 0 through 19 each map to their own helper, and anything outside that range, such
        // as 20 or -1, lands on m1. For example, mode 7 calls p0 and mode 12 calls m.
        switch (this.mode) {
            case 0:
                // Each branch casts obj to l0.U_2 before the call, so any other type fails with
                // ClassCastException before the helper runs.
                MediaControllerImplBase.R0(this.playerInfo, (l0.U_2) obj);
                return;
            case 1:
                MediaControllerImplBase.Y0(this.playerInfo, (l0.U_2) obj);
                return;
            case 2:
                MediaControllerImplBase.V(this.playerInfo, (l0.U_2) obj);
                return;
            case 3:
                MediaControllerImplBase.E0(this.playerInfo, (l0.U_2) obj);
                return;
            case 4:
                MediaControllerImplBase.a0(this.playerInfo, (l0.U_2) obj);
                return;
            case 5:
                MediaControllerImplBase.G(this.playerInfo, (l0.U_2) obj);
                return;
            case 6:
                MediaControllerImplBase.N(this.playerInfo, (l0.U_2) obj);
                return;
            case 7:
                MediaControllerImplBase.p0(this.playerInfo, (l0.U_2) obj);
                return;
            case 8:
                MediaControllerImplBase.l0(this.playerInfo, (l0.U_2) obj);
                return;
            case 9:
                MediaControllerImplBase.f0(this.playerInfo, (l0.U_2) obj);
                return;
            case 10:
                MediaControllerImplBase.e0(this.playerInfo, (l0.U_2) obj);
                return;
            case 11:
                MediaControllerImplBase.M0(this.playerInfo, (l0.U_2) obj);
                return;
            case 12:
                MediaControllerImplBase.m(this.playerInfo, (l0.U_2) obj);
                return;
            case 13:
                MediaControllerImplBase.F(this.playerInfo, (l0.U_2) obj);
                return;
            case 14:
                MediaControllerImplBase.g0(this.playerInfo, (l0.U_2) obj);
                return;
            case 15:
                MediaControllerImplBase.B(this.playerInfo, (l0.U_2) obj);
                return;
            case 16:
                MediaControllerImplBase.Y(this.playerInfo, (l0.U_2) obj);
                return;
            case 17:
                MediaControllerImplBase.j(this.playerInfo, (l0.U_2) obj);
                return;
            case 18:
                MediaControllerImplBase.Q(this.playerInfo, (l0.U_2) obj);
                return;
            case 19:
                MediaControllerImplBase.k(this.playerInfo, (l0.U_2) obj);
                return;
            // The default has no range check, so any code not listed above reaches m1.
            default:
                MediaControllerImplBase.m1(this.playerInfo, (l0.U_2) obj);
                return;
        }
    }
}
