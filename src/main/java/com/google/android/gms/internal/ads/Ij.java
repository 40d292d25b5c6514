package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.SharedPreferences;

/** The "params" preferences, which remember the names of the songs fetched from the server. */
public final class Ij {
    public Context a;
    public SharedPreferences b;
}
