package ads;

/** Told when the splash work is done. */
public interface SplashListener {
    /**
     * Called on the main thread by SplashCoroutine once its work is done.
     */
    void onSplashFinished();
}
