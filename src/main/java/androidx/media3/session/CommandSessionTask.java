/*
 * Bundles a SessionCommand and its extras Bundle for two dispatch paths. As a session task it
 * returns whatever MediaSessionStub.P4 yields for the given controller and sequence number. As a
 * remote controller task it sends the pair to a controller callback. Mode only affects the
 * callback path.
 */
package androidx.media3.session;

import android.os.Bundle;

public final class CommandSessionTask implements MediaSessionImpl.RemoteControllerTask, MediaSessionStub.SessionTask {
    public final SessionCommand command;
    public final Bundle extras;
    public final int mode;

    public CommandSessionTask(int i, SessionCommand sessionCommand, Bundle bundle) {
        this.mode = i;
        this.command = sessionCommand;
        this.extras = bundle;
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int sequenceNumber) {
        return MediaSessionStub.P4(this.command, this.extras, mediaSessionImpl, controllerInfo, sequenceNumber);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public void run(MediaSession.ControllerCb controllerCb, int i) {
        // Mode 0 routes to MediaSessionImpl.b, and every other value routes to MediaSessionImpl.q.
        switch (this.mode) {
            case 0:
                MediaSessionImpl.b(this.command, this.extras, controllerCb, i);
                return;
            default:
                MediaSessionImpl.q(this.command, this.extras, controllerCb, i);
                return;
        }
    }
}
