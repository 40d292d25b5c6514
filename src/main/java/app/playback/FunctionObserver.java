package app.playback;

import androidx.lifecycle.C_2;

import r6.l_2;
import s6.g_2;

/**
 * Observer that forwards each value to a function; two instances are equal when they wrap equal
 * functions, so the same function is not added twice.
 */
public final class FunctionObserver implements C_2 {
    public final l_2 function;

    public FunctionObserver(l_2 function1) {
        this.function = function1;
    }

    @Override
    public final void a(Object obj) {
        this.function.b(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof C_2) && (obj instanceof FunctionObserver) && g_2.a(this.function, ((FunctionObserver) obj).function);
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
