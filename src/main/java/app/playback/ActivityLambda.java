/*
 * Supplies one of several objects taken from a single activity, chosen by a kind code fixed at
 * construction: the view model factory, store and creation extras, a saved-state factory, the
 * fully-drawn report, its reporter, or the back dispatcher. Each invoke call reads the activity
 * again, so nothing is cached here.
 */
package app.playback;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.SavedStateViewModelFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityLambda extends Lambda<Object> implements Function0<Object> {
    /**
     * Selects the branch of invoke: values 0 to 5 each have their own case, and any other value
     * returns the back dispatcher.
     */
    public final int kind;
    public final ComponentActivity owner;

    public ActivityLambda(ComponentActivity activity, int kind) {
        // Arity 0 matches Function0, which takes no arguments.
        super(0);
        this.kind = kind;
        this.owner = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.owner.getDefaultViewModelProviderFactory();
            case 1:
                return this.owner.getViewModelStore();
            case 2:
                return this.owner.getDefaultViewModelCreationExtras();
            case 3:
                // Default arguments come from the launching intent's extras, or are null when the
                // activity has no intent.
                return new SavedStateViewModelFactory(this.owner.getApplication(), this.owner, this.owner.getIntent() != null ? this.owner.getIntent().getExtras() : null);
            case 4:
                this.owner.reportFullyDrawn();
                return Unit.INSTANCE;
            case 5:
                // The activity's reporter runs kind 4's reportFullyDrawn through its executor.
                return this.owner.getFullyDrawnReporter();
            default:
                // The activity builds its dispatcher and registers the back invoker itself.
                return this.owner.getOnBackPressedDispatcher();
        }
    }
}
