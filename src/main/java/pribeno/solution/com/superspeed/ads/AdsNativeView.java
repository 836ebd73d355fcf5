package pribeno.solution.com.superspeed.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Slot for a native ad. No native-ad network is wired in, so the slot stays empty and hidden.
 */
public class AdsNativeView extends FrameLayout {

    public AdsNativeView(Context context) {
        this(context, null);
    }

    public AdsNativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    /**
     * Nothing to load: the slot is emptied and kept hidden.
     */
    public void loadAds() {
        removeAllViews();
        setVisibility(GONE);
    }
}
