package pribeno.solution.com.superspeed.ads;

/**
 * Holder of the native ad that AdsUtils keeps. No native-ad network is wired in, so it holds
 * nothing and has nothing to release.
 */
public class AdsNative {

    public void onDestroy() {
    }
}
