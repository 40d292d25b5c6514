/*
 * Pairs a PlayerInfo snapshot with an Integer index. Both, plus an l0.U_2 receiver, go to
 * MediaControllerImplBase.D for mode 0, q for mode 1, or W0 for any other mode.
 */
package androidx.media3.session;

public final class PlayerInfoIndexTask implements o0.l_2 {
    public final int mode;
    public final PlayerInfo playerInfo;
    /**
     * Boxed, so a null can be stored here, and it is passed on as is.
     */
    public final Integer index;

    public PlayerInfoIndexTask(PlayerInfo playerInfo, Integer index, int i) {
        this.mode = i;
        this.playerInfo = playerInfo;
        this.index = index;
    }

    @Override // o0.l_2
    public final void b(Object obj) {
        switch (this.mode) {
            case 0:
                MediaControllerImplBase.D(this.playerInfo, this.index, (l0.U_2) obj);
                return;
            case 1:
                MediaControllerImplBase.q(this.playerInfo, this.index, (l0.U_2) obj);
                return;
            default:
                MediaControllerImplBase.W0(this.playerInfo, this.index, (l0.U_2) obj);
                return;
        }
    }
}
