/*
 * Carries a long to a PlayerWrapper through accept, always via MediaSessionStub.G4, or to a
 * controller callback through run, where mode picks the helper.
 */
package androidx.media3.session;

public final class TimestampListenerTask implements MediaSessionImpl.RemoteControllerTask, o0.f_2 {
    public final int mode;
    public final long timestamp;

    public TimestampListenerTask(int i, long timestamp) {
        this.mode = i;
        this.timestamp = timestamp;
    }

    @Override // o0.f_2
    public void accept(Object obj) {
        MediaSessionStub.G4(this.timestamp, (PlayerWrapper) obj);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public void run(MediaSession.ControllerCb controllerCb, int i) {
        // Mode 0 goes to PlayerListener.i and any other value to q. Both receive the long first,
        // then the callback and sequence number.
        switch (this.mode) {
            case 0:
                MediaSessionImpl.PlayerListener.i(this.timestamp, controllerCb, i);
                return;
            default:
                MediaSessionImpl.PlayerListener.q(this.timestamp, controllerCb, i);
                return;
        }
    }
}
