/*
 * Defers checking an item or root result for one controller on a MediaLibrarySessionImpl. It
 * passes the stored future and controller info to the static check method the selector chooses.
 */
package androidx.media3.session;

public final class FutureControllerRunnable implements Runnable {
    public final int selector;
    public final MediaLibrarySessionImpl sessionImpl;
    public final com.google.common.util.concurrent.v_2 future;
    public final MediaSession.ControllerInfo controller;

    public FutureControllerRunnable(MediaLibrarySessionImpl mediaLibrarySessionImpl, com.google.common.util.concurrent.v_2 future, MediaSession.ControllerInfo info, int selector) {
        this.selector = selector;
        this.sessionImpl = mediaLibrarySessionImpl;
        this.future = future;
        this.controller = info;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int selector = this.selector;
        // Fields are copied into locals before the branch, and both calls receive the same three
        // values.
        com.google.common.util.concurrent.v_2 future = this.future;
        MediaSession.ControllerInfo info = this.controller;
        MediaLibrarySessionImpl mediaLibrarySessionImpl = this.sessionImpl;
        // Selector 0 checks an item result; any other value checks a root result.
        if (selector == 0) {
            MediaLibrarySessionImpl.checkItemResult(mediaLibrarySessionImpl, future, info);
        } else {
            MediaLibrarySessionImpl.checkRootResult(mediaLibrarySessionImpl, future, info);
        }
    }
}
