/*
 * Packs a paged request for two unrelated dispatch paths. The Object-typed fields depend on the
 * constructor: the five-argument form stores a String id and LibraryParams, while the
 * four-argument form stores a MediaControllerImplBase and a List and fixes mode at 2.
 */
package androidx.media3.session;

import java.util.List;

public final class LibraryPageTask implements MediaSessionStub.SessionTask, MediaControllerImplBase.RemoteSessionTask {
    public final int mode;
    public final Object mediaId;
    public final int page;
    public final int pageSize;
    public final Object params;

    public LibraryPageTask(String mediaId, int page, int pageSize, MediaLibraryService.LibraryParams libraryParams, int mode) {
        this.mode = mode;
        this.mediaId = mediaId;
        this.page = page;
        this.pageSize = pageSize;
        this.params = libraryParams;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public void run(IMediaSession iMediaSession, int i) {
        // Casts mediaId to the controller and params to a List. Only instances built with the
        // four-argument constructor can run here; any other instance throws ClassCastException.
        MediaControllerImplBase.P((MediaControllerImplBase) this.mediaId, (List) this.params, this.page, this.pageSize, iMediaSession, i);
    }

    public LibraryPageTask(MediaControllerImplBase mediaControllerImplBase, List list, int page, int pageSize) {
        this.mode = 2;
        this.mediaId = mediaControllerImplBase;
        this.params = list;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        // Mode 0 forwards to w4 and any other value to J4. Both cast the session to
        // MediaLibrarySessionImpl, so it must be a library session.
        switch (this.mode) {
            case 0:
                return MediaSessionStub.w4((String) this.mediaId, this.page, this.pageSize, (MediaLibraryService.LibraryParams) this.params, (MediaLibrarySessionImpl) mediaSessionImpl, controllerInfo, i);
            default:
                return MediaSessionStub.J4((String) this.mediaId, this.page, this.pageSize, (MediaLibraryService.LibraryParams) this.params, (MediaLibrarySessionImpl) mediaSessionImpl, controllerInfo, i);
        }
    }
}
