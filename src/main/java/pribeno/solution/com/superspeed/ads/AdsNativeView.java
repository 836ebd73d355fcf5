/*
 * Fills itself with one native ad chosen from the ads config kept in SPUtils under AdsResponse's
 * class name. loadAds walks the config's waterfall and starts a load with the Google ads loader or
 * the Facebook NativeAd, according to the entry's type. On success, show inflates view_ads_native,
 * copies in the headline, body and call to action, and makes the slot visible.
 */
package pribeno.solution.com.superspeed.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import pribeno.solution.com.superspeed.R;
import pribeno.solution.com.superspeed.api.response.AdsResponse;
import pribeno.solution.com.superspeed.utils.EmptyUtils;
import pribeno.solution.com.superspeed.utils.SPUtils;

/**
 * Slot for a native ad from the stored ads config. It stays hidden until an ad has loaded, and
 * when the config has no native unit or the load fails.
 */
public class AdsNativeView extends FrameLayout {

    public AdsNativeView(Context context) {
        this(context, null);
    }

    public AdsNativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Hidden from construction, so an empty slot takes no space in its layout.
        setVisibility(GONE);
    }

    /**
     * Empties and hides the slot, then loads a native ad from the first waterfall entry that has a
     * native unit ("thumbai"), through that entry's network.
     */
    public void loadAds() {
        removeAllViews();
        setVisibility(GONE);
        // With no stored config, nothing loads and the slot stays hidden.
        AdsResponse adsResponse = SPUtils.get(getContext(), AdsResponse.class.getName(), AdsResponse.class);
        if (adsResponse == null) {
            return;
        }
        for (int i = 0; i < adsResponse.sizeAds(); i++) {
            String key = adsResponse.getKeyNative(i);
            // Entries without a native key are skipped.
            if (EmptyUtils.isEmpty(key)) {
                continue;
            }
            // An entry whose type matches neither case starts no load, and the return below still
            // ends the walk.
            switch (adsResponse.getTypeAds(i)) {
                case AdsUtils.TYPE_ADMOB:
                    new AdLoader.Builder(getContext(), key)
                            .forUnifiedNativeAd(ad -> show(ad.getHeadline(), ad.getBody(), ad.getCallToAction()))
                            .build()
                            .loadAd(new AdRequest.Builder().build());
                    break;
                case AdsUtils.TYPE_FACEBOOK:
                    NativeAd nativeAd = new NativeAd(getContext(), key);
                    nativeAd.setAdListener(new NativeAdListener() {
                        @Override
                        public void onError(Ad ad, AdError adError) {
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            show(nativeAd.getAdHeadline(), nativeAd.getAdBodyText(), nativeAd.getAdCallToAction());
                        }
                    });
                    nativeAd.loadAd();
                    break;
            }
            // Only one entry is tried, and a failed load does not move on to the next entry.
            return;
        }
    }

    private void show(String headline, String body, String callToAction) {
        // inflate with this as the root attaches the layout here, so clearing first keeps two ad
        // layouts from stacking.
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(R.layout.view_ads_native, this);
        ((TextView) findViewById(R.id.adsHeadline)).setText(headline);
        ((TextView) findViewById(R.id.adsBody)).setText(body);
        ((TextView) findViewById(R.id.adsCallToAction)).setText(callToAction);
        setVisibility(VISIBLE);
    }
}
