/*
 * Carries a target, a boolean and one Object argument for two task interfaces. As a remote session
 * task it sends a media item, a Success or a media item list through MediaControllerImplBase. As a
 * legacy stub session task it sets a media item through MediaSessionLegacyStub. The target is cast
 * to a different type in each role, so an instance serves only the role its target fits.
 */
package androidx.media3.session;

import java.util.List;

import common.Success;

public final class ObjectRemoteSessionTask implements MediaControllerImplBase.RemoteSessionTask, MediaSessionLegacyStub.SessionTask {
    public final int selector;
    public final Object target;
    public final boolean flag;
    public final Object argument;

    public ObjectRemoteSessionTask(Object target, boolean flag, Object argument, int selector) {
        this.selector = selector;
        this.target = target;
        this.argument = argument;
        this.flag = flag;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) {
        int selector = this.selector;
        // 0 casts the argument to MediaItem and 1 casts it to Success; any other value casts it to
        // List.
        if (selector == 0) {
            MediaControllerImplBase.sendSetMediaItem((MediaControllerImplBase) this.target, (common.MediaItem) this.argument, this.flag, iMediaSession, i);
        } else if (selector == 1) {
            MediaControllerImplBase.sendSetSuccess((MediaControllerImplBase) this.target, (Success) this.argument, this.flag, iMediaSession, i);
        } else {
            MediaControllerImplBase.sendSetMediaItems((MediaControllerImplBase) this.target, (List) this.argument, this.flag, iMediaSession, i);
        }
    }

    @Override // androidx.media3.session.MediaSessionLegacyStub.SessionTask
    public final void run(MediaSession.ControllerInfo controllerInfo) {
        // Ignores the selector; the target must be a MediaSessionLegacyStub and the argument a
        // MediaItem.
        MediaSessionLegacyStub.handleSetMediaItem((MediaSessionLegacyStub) this.target, (common.MediaItem) this.argument, this.flag, controllerInfo);
    }
}
