package com.google.android.gms.internal.ads;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.applovin.mediation.ads.MaxAdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Views of activity_main: a root, b empty text, c loading indicator of the empty screen, d banner,
 * e empty screen, f FAB, g song list, h mini player, i subtitle, j artwork, k action button,
 * l play/pause, m title, n toolbar, o loading indicator of the list.
 */
public final class Ti implements ViewBinding {
    public final ConstraintLayout a;
    public final TextView b;
    public final CircularProgressIndicator c;
    public final MaxAdView d;
    public final ConstraintLayout e;
    public final FloatingActionButton f;
    public final RecyclerView g;
    public final ConstraintLayout h;
    public final TextView i;
    public final ImageView j;
    public final ImageView k;
    public final ImageView l;
    public final TextView m;
    public final Toolbar n;
    public final CircularProgressIndicator o;

    public Ti(ConstraintLayout a, TextView b, CircularProgressIndicator c, MaxAdView d, ConstraintLayout e, FloatingActionButton f,
            RecyclerView g, ConstraintLayout h, TextView i, ImageView j, ImageView k, ImageView l, TextView m, Toolbar n,
            CircularProgressIndicator o) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
    }

    @Override
    public View getRoot() {
        return a;
    }
}
