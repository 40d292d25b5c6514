/*
 * Adapts a Kotlin function to a lifecycle Observer, passing each changed value straight to the
 * function. Equality and hash code follow the wrapped function, so two wrappers around the same
 * function count as the same observer.
 */
package app.playback;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver implements Observer<Object> {
    public final Function1 function;

    public FunctionObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof FunctionObserver) && Intrinsics.areEqual(this.function, ((FunctionObserver) obj).function);
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
