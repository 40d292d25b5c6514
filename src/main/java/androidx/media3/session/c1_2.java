/*
 * Wraps a stored object as a Callable for SimpleBitmapLoader. Selector 0 treats the object as a
 * Uri and calls a, any other value treats it as a byte array and calls b, and call returns
 * whatever the helper returns.
 */
package androidx.media3.session;

import android.net.Uri;

import java.util.concurrent.Callable;

public final class c1_2 implements Callable {
    // Selects which call this instance makes.
    public final int a;
    public final Object b;

    public c1_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.a) {
            case 0:
                return SimpleBitmapLoader.a((Uri) this.b);
            default:
                return SimpleBitmapLoader.b((byte[]) this.b);
        }
    }
}
