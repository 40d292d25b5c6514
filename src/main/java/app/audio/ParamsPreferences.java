package app.audio;

import android.content.Context;
import android.content.SharedPreferences;

/** The "params" preferences, which remember the names of the songs fetched from the server. */
public final class ParamsPreferences {
    /**
     * Nothing here sets either field; both start null.
     */
    public Context context;
    public SharedPreferences preferences;
}
