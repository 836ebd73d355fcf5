package pribeno.solution.com.superspeed.bean;

/**
 * Sticky event asking the main screen to show a full-screen ad.
 */
public class AdsShowModel {
    public boolean isShowAds;

    public AdsShowModel(boolean isShowAds) {
        this.isShowAds = isShowAds;
    }
}
