// Stand-in for the AppLovin MAX SDK (not served here): a loaded ad.
package com.applovin.mediation;

public interface MaxAd {
    String getNetworkName();

    long getRequestLatencyMillis();

    String getDspName();
}
