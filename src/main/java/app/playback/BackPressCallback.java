/*
 * Back-press callback whose behaviour depends on which constructor built it. An activity target
 * sends the task to the background, a function target receives this callback, and a fragment
 * manager target pops its back stack. Each typed constructor delegates to the boolean one and then
 * sets kind and target, so the two must stay in agreement for the casts in handleOnBackPressed to
 * succeed.
 */
package app.playback;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentManager;

import com.soldara.audioproject.activity.MainActivity;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BackPressCallback extends OnBackPressedCallback {
    public final CopyOnWriteArrayList callbacks;
    /**
     * Copy of the enabled flag given at construction.
     */
    public boolean enabled;
    public Function0 handler;
    // Selects how dispatchBack treats target: 0 activity, 1 function, 2 fragment manager.
    public int kind;
    public Object target;

    public BackPressCallback(boolean enabled) {
        super(enabled);
        this.enabled = enabled;
        this.callbacks = new CopyOnWriteArrayList();
    }

    @Override
    public final void handleOnBackPressed() {
        switch (this.kind) {
            case 0:
                ((MainActivity) this.target).moveTaskToBack(true);
                return;
            case 1:
                ((Function1) this.target).invoke(this);
                return;
            default:
                // The fragment manager pops its own back stack.
                ((FragmentManager) this.target).popBackStackImmediate();
                return;
        }
    }

    public BackPressCallback(MainActivity mainActivity) {
        this(true);
        this.kind = 0;
        this.target = mainActivity;
    }

    public BackPressCallback(boolean enabled, Function1 action) {
        this(enabled);
        this.kind = 1;
        this.target = action;
    }

    public BackPressCallback(FragmentManager fragmentManager) {
        // Starts disabled, so it handles back presses only after something enables it.
        this(false);
        this.kind = 2;
        this.target = fragmentManager;
    }
}
