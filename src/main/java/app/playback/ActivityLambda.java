package app.playback;

import C0.K;

import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.J_2;
import androidx.activity.w_2;
import androidx.lifecycle.Q_2;

import r6.a_2;
import s6.g_2;
import s6.h_2;

/**
 * One lambda class serving several activity factories, chosen by kind; only kind 4 has a side
 * effect, the others build or return objects.
 */
public final class ActivityLambda extends h_2 implements a_2 {
    public final int kind;
    public final androidx.activity.o_2 owner;

    public ActivityLambda(androidx.activity.o_2 activity, int i) {
        super(0);
        this.kind = i;
        this.owner = activity;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                return this.owner.getDefaultViewModelProviderFactory();
            case 1:
                return this.owner.getViewModelStore();
            case 2:
                return this.owner.getDefaultViewModelCreationExtras();
            case 3:
                androidx.activity.o_2 activity = this.owner;
                Application application = activity.getApplication();
                androidx.activity.o_2 activity2 = this.owner;
                // Intent extras become the saved-state defaults, or null when the activity has no
                // intent.
                return new Q_2(application, activity2, activity2.getIntent() != null ? activity2.getIntent().getExtras() : null);
            case 4:
                this.owner.reportFullyDrawn();
                return e6.k_2.a;
            case 5:
                androidx.activity.o_2 activity3 = this.owner;
                // Kind 4 is reused here so that reportFullyDrawn runs through the activity's
                // executor.
                return new w_2(activity3.reportFullyDrawnExecutor, new ActivityLambda(activity3, 4));
            default:
                androidx.activity.o_2 activity4 = this.owner;
                J_2 dispatcher = new J_2(new androidx.activity.d_2(activity4, 1));
                // The back invoker exists only on API 33 and later; older versions just get the
                // dispatcher.
                if (Build.VERSION.SDK_INT >= 33) {
                    // The back invoker observer has to be registered on the main thread.
                    if (!g_2.a(Looper.myLooper(), Looper.getMainLooper())) {
                        new Handler(Looper.getMainLooper()).post(new K(activity4, dispatcher, 13));
                    } else {
                        androidx.activity.o_2._access$addObserverForBackInvoker(activity4, dispatcher);
                    }
                }
                return dispatcher;
        }
    }
}
