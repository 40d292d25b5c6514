/*
 * Defers checking a children or search result for one controller on a MediaLibrarySessionImpl.
 * When run, it hands the stored future, controller info and int to whichever static check method
 * the selector picks.
 */
package androidx.media3.session;

public final class ControllerIntRunnable implements Runnable {
    public final int selector;
    public final MediaLibrarySessionImpl sessionImpl;
    public final com.google.common.util.concurrent.v_2 future;
    public final MediaSession.ControllerInfo controller;
    /**
     * Passed unchanged as the last argument to both check methods.
     */
    public final int pageSize;

    public ControllerIntRunnable(MediaLibrarySessionImpl mediaLibrarySessionImpl, com.google.common.util.concurrent.v_2 future, MediaSession.ControllerInfo info, int i, int selector) {
        this.selector = selector;
        this.sessionImpl = mediaLibrarySessionImpl;
        this.future = future;
        this.controller = info;
        this.pageSize = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int selector = this.selector;
        // Selector 0 checks a children result; any other value checks a search result.
        if (selector == 0) {
            MediaLibrarySessionImpl.checkChildrenResult(this.sessionImpl, this.future, this.controller, this.pageSize);
        } else {
            MediaLibrarySessionImpl.checkSearchResult(this.sessionImpl, this.future, this.controller, this.pageSize);
        }
    }
}
