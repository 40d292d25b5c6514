/*
 * Keeps one FirebaseRemoteConfig, taken from getInstance when RemoteConfigHolder is first loaded
 * and shared through Companion.getHolder. This class sets no defaults and fetches nothing.
 */
package remote;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/** Holds the app's remote config. */
public final class RemoteConfigHolder {
    public static final Companion Companion = new Companion();
    private static final RemoteConfigHolder holder = new RemoteConfigHolder();

    public final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();

    public static final class Companion {
        public RemoteConfigHolder getHolder() {
            return holder;
        }
    }
}
