/*
 * Supplies, through A4.k_2.get, whatever SimpleBitmapLoader.c returns on each call.
 */
package androidx.media3.session;

public final class d1_2 implements A4.k_2 {
    @Override // A4.k_2
    public final Object get() {
        return SimpleBitmapLoader.c();
    }
}
