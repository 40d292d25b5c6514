/*
 * Captures a String and LibraryParams as a SessionTask. Its run treats the session as a
 * MediaLibrarySessionImpl and returns the result of one of two MediaSessionStub helpers.
 */
package androidx.media3.session;

public final class a1_2 implements MediaSessionStub.SessionTask {
    // Selects which call this instance makes.
    public final int a;
    public final String b;
    public final MediaLibraryService.LibraryParams c;

    /**
     * The parameters are string, selector, params in that order. Selector 0 calls t4 and any other
     * value calls O0, both with string, params, session, controller and int.
     */
    public a1_2(String str, int i, MediaLibraryService.LibraryParams libraryParams) {
        this.a = i;
        this.b = str;
        this.c = libraryParams;
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        switch (this.a) {
            case 0:
                return MediaSessionStub.t4(this.b, this.c, (MediaLibrarySessionImpl) mediaSessionImpl, controllerInfo, i);
            default:
                return MediaSessionStub.O0(this.b, this.c, (MediaLibrarySessionImpl) mediaSessionImpl, controllerInfo, i);
        }
    }
}
