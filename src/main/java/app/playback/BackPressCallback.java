package app.playback;

import androidx.fragment.app.K;

import com.soldara.audioproject.activity.MainActivity;

import java.util.concurrent.CopyOnWriteArrayList;

import r6.a_2;
import r6.l_2;

/**
 * Back handler whose behaviour depends on kind and target, which each constructor sets as a pair.
 */
public final class BackPressCallback {
    public final CopyOnWriteArrayList callbacks;
    public boolean enabled;
    public a_2 handler;
    // Selects how dispatchBack treats target: 0 activity, 1 function, 2 fragment manager.
    public int kind;
    public Object target;

    public BackPressCallback(boolean z) {
        this.enabled = z;
        this.callbacks = new CopyOnWriteArrayList();
    }

    /**
     * target is cast by kind, so kind and target must always be set together.
     */
    public final void dispatchBack() {
        switch (this.kind) {
            case 0:
                ((MainActivity) this.target).moveTaskToBack(true);
                return;
            case 1:
                ((l_2) this.target).b(this);
                return;
            default:
                K k = (K) this.target;
                k.x(true);
                // When the fragment manager's callback is enabled it pops its own back stack;
                // otherwise back goes to the outer dispatcher.
                if (k.h.a) {
                    k.M();
                    return;
                } else {
                    k.g.d();
                    return;
                }
        }
    }

    public BackPressCallback(MainActivity mainActivity) {
        this(true);
        this.kind = 0;
        this.target = mainActivity;
    }

    public BackPressCallback(boolean z, BackPressAction action) {
        this(z);
        this.kind = 1;
        this.target = action;
    }

    /**
     * Fragment manager callbacks start disabled.
     */
    public BackPressCallback(K k) {
        this(false);
        this.kind = 2;
        this.target = k;
    }
}
