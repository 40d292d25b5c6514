/*
 * When executed as a Runnable, runs one of four static MediaSessionImpl actions on the stored
 * session.
 */
package androidx.media3.session;

public final class SessionActionRunnable implements Runnable {
    public final int action;
    public final MediaSessionImpl sessionImpl;

    public SessionActionRunnable(MediaSessionImpl mediaSessionImpl, int i) {
        this.action = i;
        this.sessionImpl = mediaSessionImpl;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Action 0 calls k, 1 calls o, 2 calls r, and every other value, negatives included, calls
        // c.
        switch (this.action) {
            case 0:
                MediaSessionImpl.k(this.sessionImpl);
                return;
            case 1:
                MediaSessionImpl.o(this.sessionImpl);
                return;
            case 2:
                MediaSessionImpl.r(this.sessionImpl);
                return;
            default:
                MediaSessionImpl.c(this.sessionImpl);
                return;
        }
    }
}
