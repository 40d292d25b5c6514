/*
 * Defers one of three legacy browser-service requests to MediaLibraryServiceLegacyStub: load
 * children, search or custom action. It keeps the controller, pending result, extras and media id
 * until run. The constructor used fixes which handler runs, because each constructor orders its
 * String and Bundle parameters differently and sets its own selector.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.session.legacy.MediaBrowserServiceCompat;

public final class LegacyStubTask implements Runnable {
    public final int selector;
    public final MediaLibraryServiceLegacyStub stub;
    public final MediaSession.ControllerInfo controller;
    public final MediaBrowserServiceCompat.Result result;
    public final Bundle extras;
    public final String mediaId;

    @Override // java.lang.Runnable
    public final void run() {
        // Every handler gets the same five arguments in the same order, so only the selector tells
        // the requests apart.
        switch (this.selector) {
            case 0:
                MediaLibraryServiceLegacyStub.handleLoadChildren(this.stub, this.controller, this.result, this.extras, this.mediaId);
                return;
            case 1:
                MediaLibraryServiceLegacyStub.handleSearch(this.stub, this.controller, this.result, this.extras, this.mediaId);
                return;
            default:
                MediaLibraryServiceLegacyStub.handleCustomAction(this.stub, this.controller, this.result, this.extras, this.mediaId);
                return;
        }
    }

    /**
     * Putting the media id before the extras selects the load-children handler (selector 0).
     */
    public LegacyStubTask(MediaLibraryServiceLegacyStub stub, MediaSession.ControllerInfo controller, MediaBrowserServiceCompat.Result result, String mediaId, Bundle extras) {
        this.selector = 0;
        this.stub = stub;
        this.controller = controller;
        this.result = result;
        this.mediaId = mediaId;
        this.extras = extras;
    }

    /**
     * Putting the extras before the media id selects the custom-action handler (selector 2).
     * Passing the String and Bundle in the other order compiles against the selector-0 constructor
     * instead.
     */
    public LegacyStubTask(MediaLibraryServiceLegacyStub stub, MediaSession.ControllerInfo controller, MediaBrowserServiceCompat.Result result, Bundle extras, String mediaId) {
        this.selector = 2;
        this.stub = stub;
        this.controller = controller;
        this.result = result;
        this.extras = extras;
        this.mediaId = mediaId;
    }

    /**
     * Putting the media id first, ahead of the controller, selects the search handler (selector
     * 1).
     */
    public LegacyStubTask(MediaLibraryServiceLegacyStub stub, String mediaId, MediaSession.ControllerInfo controller, MediaBrowserServiceCompat.Result result, Bundle extras) {
        this.selector = 1;
        this.stub = stub;
        this.mediaId = mediaId;
        this.controller = controller;
        this.result = result;
        this.extras = extras;
    }
}
