/*
 * Packages a call on a PlayerWrapper$1 with two ints as a Runnable; selector 0 calls
 * PlayerWrapper$1.b and any other value calls a.
 */
package androidx.media3.session;

public final class b1_2 implements Runnable {
    // Selects which call this instance makes.
    public final int a;
    public final PlayerWrapper$1 b;
    public final int c;
    public final int d;

    /**
     * The selector is passed last but stored in a; the callback goes to b, first to c and second
     * to d, and both helpers receive c before d.
     */
    public b1_2(PlayerWrapper$1 wrapperCallback, int first, int second, int kind) {
        this.a = kind;
        this.b = wrapperCallback;
        this.c = first;
        this.d = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                PlayerWrapper$1.b(this.b, this.c, this.d);
                return;
            default:
                PlayerWrapper$1.a(this.b, this.c, this.d);
                return;
        }
    }
}
