/*
 * Adapts four different scheduling targets to Executor, forwarding each submitted Runnable to a
 * static helper chosen by the selector.
 */
package androidx.media3.session;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class TaskExecutor implements Executor {
    public final int selector;
    public final Object target;

    public TaskExecutor(Object obj, int i) {
        this.selector = i;
        this.target = obj;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        int i = this.selector;
        // 0 expects a MediaControllerHolder, 1 a MediaLibrarySessionImpl, 2 a Handler, and any
        // other value a MediaSessionImpl. If the target does not match, execute throws
        // ClassCastException.
        if (i == 0) {
            MediaControllerHolder.executeOnApplicationThread((MediaControllerHolder) this.target, runnable);
        } else if (i == 1) {
            MediaLibrarySessionImpl.executeOnHandler((MediaLibrarySessionImpl) this.target, runnable);
        } else if (i != 2) {
            MediaSessionImpl.executeOnApplicationHandler((MediaSessionImpl) this.target, runnable);
        } else {
            MediaNotificationManager.postToHandler((Handler) this.target, runnable);
        }
    }
}
