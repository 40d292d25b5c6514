package insets;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Pads a screen's root view by the system bars, since edge-to-edge draws behind them. The kind
 * names the screen (7 main, 8 play, 9 splash); all are padded the same way.
 */
public final class InsetsListener implements OnApplyWindowInsetsListener {
    /**
     * onApplyWindowInsets never reads kind, so every screen gets the same padding.
     */
    public final int kind;

    public InsetsListener(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // Replaces any padding the layout set on this view.
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        // The insets are returned unconsumed, so child views still see the bars.
        return insets;
    }
}
