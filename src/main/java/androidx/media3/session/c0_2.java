/*
 * Runs one of two static MediaControllerImplLegacy methods on a stored controller as a Runnable:
 * selector 0 calls h and any other value calls b.
 */
package androidx.media3.session;

public final class c0_2 implements Runnable {
    // Selects which call this instance makes.
    public final int a;
    public final MediaControllerImplLegacy b;

    public c0_2(MediaControllerImplLegacy mediaControllerImplLegacy, int i) {
        this.a = i;
        this.b = mediaControllerImplLegacy;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                MediaControllerImplLegacy.h(this.b);
                return;
            default:
                MediaControllerImplLegacy.b(this.b);
                return;
        }
    }
}
