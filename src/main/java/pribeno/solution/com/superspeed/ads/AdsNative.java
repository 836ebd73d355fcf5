package pribeno.solution.com.superspeed.ads;

/**
 * Holder that AdsUtils keeps beside its interstitials. Each AdsNativeView loads its own native ad,
 * so this holds none and has nothing to release.
 */
public class AdsNative {

    public void onDestroy() {
    }
}
