/*
 * Defers sending a result back to a legacy browser Result. It hands the stored future and result
 * to one of three MediaLibraryServiceLegacyStub senders, chosen by the selector.
 */
package androidx.media3.session;

import androidx.media3.session.legacy.MediaBrowserServiceCompat;

public final class LibraryResultRunnable implements Runnable {
    public final int selector;
    public final com.google.common.util.concurrent.v_2 future;
    public final MediaBrowserServiceCompat.Result result;

    public LibraryResultRunnable(com.google.common.util.concurrent.v_2 future, MediaBrowserServiceCompat.Result result, int selector) {
        this.selector = selector;
        this.future = future;
        this.result = result;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // 0 sends an item result and 1 sends a children result; any other value sends a custom
        // action result.
        switch (selector) {
            case 0:
                MediaLibraryServiceLegacyStub.sendItemResultWhenReady(this.future, this.result);
                return;
            case 1:
                MediaLibraryServiceLegacyStub.sendChildrenResultWhenReady(this.future, this.result);
                return;
            default:
                MediaLibraryServiceLegacyStub.sendCustomActionResultWhenReady(this.future, this.result);
                return;
        }
    }
}
