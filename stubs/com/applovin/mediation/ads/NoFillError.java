// Stand-in for the AppLovin MAX SDK (not served here): the "no fill" error every load answers with.
package com.applovin.mediation.ads;

import com.applovin.mediation.MaxError;

final class NoFillError implements MaxError {
    static final NoFillError INSTANCE = new NoFillError();

    private NoFillError() {
    }

    @Override
    public int getCode() {
        return 204;
    }

    @Override
    public String getMessage() {
        return "No Fill";
    }
}
