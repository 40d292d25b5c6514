/*
 * Groups the views of one splash layout so callers reach them as fields. The constructor only
 * stores the references it is given, and getRoot returns rootView, the view at the top of that
 * layout.
 */
package viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Views of activity_splash. */
public final class SplashBinding implements ViewBinding {
    /**
     * The layout's top view, returned by getRoot; main is held in its own field and need not be
     * the same object.
     */
    public final ConstraintLayout rootView;
    public final ConstraintLayout main;
    public final TextView splashName;
    public final ImageView splashLogo;
    public final TextView splashSlogan;

    public SplashBinding(ConstraintLayout rootView, ConstraintLayout main, TextView splashName, ImageView splashLogo, TextView splashSlogan) {
        this.rootView = rootView;
        this.main = main;
        this.splashName = splashName;
        this.splashLogo = splashLogo;
        this.splashSlogan = splashSlogan;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
