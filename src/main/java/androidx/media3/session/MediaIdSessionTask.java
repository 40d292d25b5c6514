/*
 * Defers a media-id request against a library session. run returns the value from
 * MediaSessionStub.j4 when mode is 0, or from I4 for any other mode, passing the controller and
 * sequence number along.
 */
package androidx.media3.session;

public final class MediaIdSessionTask implements MediaSessionStub.SessionTask {
    public final String mediaId;
    public final int mode;

    public MediaIdSessionTask(String mediaId, int i) {
        this.mode = i;
        this.mediaId = mediaId;
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        // Both branches cast the session to MediaLibrarySessionImpl, so a plain MediaSessionImpl
        // raises ClassCastException.
        switch (this.mode) {
            case 0:
                return MediaSessionStub.j4(this.mediaId, (MediaLibrarySessionImpl) mediaSessionImpl, controllerInfo, i);
            default:
                return MediaSessionStub.I4(this.mediaId, (MediaLibrarySessionImpl) mediaSessionImpl, controllerInfo, i);
        }
    }
}
