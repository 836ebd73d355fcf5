/*
 * Fetches an ad configuration from a remote API, or reuses the last one saved in shared
 * preferences when the call fails. It then loads one full-screen interstitial at a time from an
 * ordered list of AdMob and Facebook entries, indexed by posPopup. A failed load moves to the next
 * entry, while a close, or a show attempt on an unloaded ad, restarts from entry zero. A repeating
 * timer sets isFinishTimeConfig, and showAdsFull(OnListenerAds) shows only when that flag is set,
 * so timed shows are spaced by the configured interval.
 */
package pribeno.solution.com.superspeed.ads;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import io.reactivex.disposables.Disposable;
import io.realm.Realm;

import jack.com.servicekeep.model.InfoDevice;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import pribeno.solution.com.superspeed.MyApplication;
import pribeno.solution.com.superspeed.api.BaseObserver;
import pribeno.solution.com.superspeed.api.VMApi;
import pribeno.solution.com.superspeed.api.response.AdsResponse;
import pribeno.solution.com.superspeed.base.CoreActivity;
import pribeno.solution.com.superspeed.utils.EmptyUtils;
import pribeno.solution.com.superspeed.utils.NetworkUtil;
import pribeno.solution.com.superspeed.utils.SPUtils;

public class AdsUtils {
    private static final String KEY_FACE = "YOUR_FACEBOOK_KEY";
    /**
     * Shared instance; stopTimer and onDestroy null it, so the next getInstance builds a fresh one
     * with no response, timer or ads until callApi runs again.
     */
    private static AdsUtils adsUtils;
    private Context context;
    /**
     * Caller waiting on the current show; ad close, dismiss and left-application callbacks notify
     * it and then clear it.
     */
    private OnListenerAds onListenerAds;
    private AdsNative adsNative;

    private InterstitialAd interstitialAd;
    private com.facebook.ads.InterstitialAd interstitialAdFacebook;
    private TimerTask task;
    private Timer timer;
    private AdsResponse adsResponse;
    /**
     * One-shot callback stored by showFullAdsOpenApp when nothing was loaded; the next onAdLoaded
     * from either network fires it with true and clears it.
     */
    private OnCallApiAds onCallApiAds;
    private AdsNativeView adsNativeViewExit;
    /**
     * Set to true on the timer thread and read and cleared by showAdsFull(OnListenerAds).
     */
    private boolean isFinishTimeConfig;
    private InfoDevice infoDevice = null;
    private LoadingDialogFragment loadingDialog;
    /**
     * Index into adsResponse.ads of the entry being loaded or shown: initFullPopup(true) sets it
     * to 0 and initFullPopup(false) adds one.
     */
    private int posPopup;
    static final String TYPE_ADMOB = "admob";
    static final String TYPE_FACEBOOK = "facebook";



    /**
     * Creates the instance lazily under the class lock and reassigns context on every call.
     */
    public static AdsUtils getInstance() {
        synchronized (AdsUtils.class) {
            if (adsUtils == null) {
                adsUtils = new AdsUtils();
            }
            adsUtils.context = MyApplication.getInstance().getApplicationContext();
            return adsUtils;
        }
    }

    /**
     * Sends the device id, "manufacturer model", OS release, stored country (empty if no
     * InfoDevice is stored) and Unix time in seconds. For example, 12345678 ms becomes "12345".
     */
    public void callApi() {

        Realm realm = Realm.getDefaultInstance();
        InfoDevice storedInfoDevice = realm.where(InfoDevice.class).findFirst();
        if (storedInfoDevice != null) {
            // copyFromRealm detaches the object so its fields stay readable after realm.close
            // below.
            infoDevice = realm.copyFromRealm(storedInfoDevice);
        }
        realm.close();
        String deviceId = Settings.Secure.getString(MyApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
        String deviceName = Build.MANUFACTURER + " " + Build.MODEL;
        String androidOS = String.valueOf(Build.VERSION.RELEASE);
        String countryCode = infoDevice != null ? infoDevice.country : "";
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        VMApi.callApiAds(deviceId, androidOS, deviceName, countryCode, time, new BaseObserver<AdsResponse>() {
            @Override
            protected void onResponse(AdsResponse response) {
                System.out.println("control_apps" + ":" + "111111");
                adsResponse = response;
                if (adsResponse != null) {
                    if (context != null) {
                        // Saved under the class name so onFailure can reuse this response when a
                        // later call fails.
                        SPUtils.put(context, AdsResponse.class.getName(), adsResponse);
                    }
                    initAdsWithResponse(adsResponse);
                }

            }

            @Override
            protected void onFailure() {
                // Without a saved response nothing is initialized and no ad is loaded.
                AdsResponse response = SPUtils.get(context, AdsResponse.class.getName(), AdsResponse.class);
                if (response != null) {
                    initAdsWithResponse(response);
                }
            }

            @Override
            protected void addDisposableManager(Disposable disposable) {

            }
        });
    }

    /**
     * Starts loading from entry 0, creates the native ad holder, then starts the timer; any
     * exception, including IllegalArgumentException from initTimer, is caught here after loading
     * has already begun.
     */
    private void initAdsWithResponse(AdsResponse adsResponse) {
        try {
            this.adsResponse = adsResponse;
            posPopup = 0;
            initFullPopup();
            adsNative = new AdsNative();
            // initTimer returns early if a task exists, so a second response keeps the first
            // schedule.
            initTimer();
            log("INIT");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows immediately if the current entry's ad is loaded; otherwise parks the callback to be
     * told when the next load succeeds.
     */
    public void showFullAdsOpenApp(CoreActivity activity, OnCallApiAds onCallApiAds) {
        if (checkAdsLoaded()) {
            showAdsFullOpenApp(activity);
        } else {
            this.onCallApiAds = onCallApiAds;
        }
    }

    /**
     * Replaces any previous exit native view with one bound to this activity and starts its load;
     * getAdsNativeViewExit returns it.
     */
    public void loadAdsNativeExitApp(CoreActivity activity) {
        adsNativeViewExit = new AdsNativeView(activity);
        adsNativeViewExit.loadAds();

    }

    private void initFullPopup() {
        initFullPopup(true);
    }

    /**
     * Any waiting listener is told the ad closed before loading restarts or advances. Example:
     * with entries [admob, facebook], an AdMob load failure calls this with false, posPopup goes
     * from 0 to 1, and the Facebook interstitial is created.
     */
    private void initFullPopup(boolean restartFromFirst) {
        if (onListenerAds != null) {
            onListenerAds.onCloseAds();
        }

        if (restartFromFirst) {
            posPopup = 0;
        } else {
            posPopup++;
        }
        // An empty type ends the chain; nothing more loads until a later initFullPopup(true).
        if (EmptyUtils.isEmpty(getTypeAds(posPopup))) {
            return;
        }
        // A type other than admob or facebook matches no case, so no interstitial is created for
        // that entry.
        switch (getTypeAds(posPopup)) {
            case TYPE_ADMOB:
                // MobileAds is initialized with the entry's own app ID, only when the entry
                // supplies one.
                if (EmptyUtils.isNotEmpty(adsResponse.getAppID(posPopup))) {
                    MobileAds.initialize(MyApplication.getInstance(), adsResponse.getAppID(posPopup));
                }
                initAdsFull();
                break;
            case TYPE_FACEBOOK:
                initFaceBookFull();
                break;
        }

        log("INIT-FULL");
        log("INIT-FULL:pos" + posPopup);
        log("INIT-FULL:key" + getKeyPopup());
    }

    /**
     * Returns without creating anything when the entry's key is empty, leaving any earlier
     * interstitialAd in place.
     */
    private void initAdsFull() {
        String key_full = getKeyPopup();
        log("initAdsFull" + key_full);
        log("initAdsFull" + checkFinishActivity());
        if (EmptyUtils.isEmpty(key_full)) {
            return;
        }
        if (interstitialAd != null) {
            interstitialAd = null;
        }
        interstitialAd = new InterstitialAd(MyApplication.getInstance());
        interstitialAd.setAdUnitId(key_full);

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                System.out.println("onCallApiAds" + String.valueOf(onCallApiAds));
                if (onCallApiAds != null) {
                    onCallApiAds.onSuccess(true);
                    onCallApiAds = null;
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A load failure moves on to the next entry in the list.
                initFullPopup(false);
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
                // Leaving the app through the ad is handled like a close.
                if (onListenerAds != null) {
                    onListenerAds.onCloseAds();
                    onListenerAds = null;
                }
                initFullPopup(true);
            }

            @Override
            public void onAdClosed() {
                if (onListenerAds != null) {
                    onListenerAds.onCloseAds();
                    // Told once: the reload below does not tell it again.
                    onListenerAds = null;
                }
                initFullPopup(true);
            }

            @Override
            public void onAdClicked() {
            }
        });
        loadAdsFull();
    }

    private void loadAdsFull() {
        log("initAdsFullloadAdsFull");
        // Loads only when online and not already loaded; offline, the ad stays unloaded until the
        // next initFullPopup.
        if (NetworkUtil.isNetworkAvailable(MyApplication.getInstance()) && !interstitialAd.isLoaded()) {
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Outside the interval the listener is told to close at once so the caller can carry on;
     * inside it the flag is cleared before the attempt, so even an unloaded ad uses up the
     * interval.
     */
    public void showAdsFull(OnListenerAds onListenerAds) {
        this.onListenerAds = onListenerAds;
        if (isFinishTimeConfig) {
            isFinishTimeConfig = false;
            showAdsFull();
        } else {
            if (this.onListenerAds != null) {
                this.onListenerAds.onCloseAds();
            }
        }
    }

    /**
     * Registers the listener without showing, so the later open-app show reports to it.
     */
    public void showAdsOpenAppCallBack(OnListenerAds onListenerAds) {
        this.onListenerAds = onListenerAds;
    }

    /**
     * Needs config.openAppShowPopup == 1, a loaded ad and a live activity; it does not check or
     * clear isFinishTimeConfig. It puts up a full-screen loading dialog, waits 1200 ms, removes
     * dialogs, then shows the ad.
     */
    public void showAdsFullOpenApp(CoreActivity activity) {
        System.out.println("isFinishTimeConfig" + "->" + "showAdsFullOpenApp1");
        if (EmptyUtils.isEmpty(getTypeAds(posPopup))) {
            return;
        }
        System.out.println("isFinishTimeConfig" + "->" + "showAdsFullOpenApp2" + checkAdsLoaded());
        if (EmptyUtils.isNotEmpty(adsResponse)
                && EmptyUtils.isNotEmpty(adsResponse.config)
                && adsResponse.config.openAppShowPopup == 1
                && checkAdsLoaded()
                && activity != null && !checkFinishActivity()) {
            activity.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Load state can change between the check above and this runnable,
                                // so it is checked again on the UI thread.
                                if (!checkAdsLoaded()) {
                                    return;
                                }
                                // Dismisses any loading dialog from an earlier call before the
                                // field is overwritten.
                                if (loadingDialog != null) {
                                    loadingDialog.dismissAllowingStateLoss();
                                }
                                loadingDialog = new LoadingDialogFragment();
                                loadingDialog.show(activity.getSupportFragmentManager(), "");
                                System.out.println("LoadingDialogFragment" + 111111 + activity.getClass().getName());
                                // Created inside runOnUiThread, so the Handler uses the main
                                // looper and the delayed runnable runs on the UI thread.
                                Handler handler = new Handler();
                                // show the ad after the loading dialog has been visible for a moment
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // Dismisses every DialogFragment in the activity, not
                                            // only the loading dialog.
                                            hideLoadingDialog(activity);
                                            showAdsFull();
                                        } catch (IllegalStateException e) {
                                            e.printStackTrace();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }, 1200);
                            } catch (IllegalStateException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });


        }

    }

    public void hideLoadingDialog(CoreActivity activity) {
        try {
            if (activity != null) {
                dismissAllDialogs(activity.getSupportFragmentManager());
            }
            if (loadingDialog != null) {
                loadingDialog.dismissAllowingStateLoss();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Descends only into child managers of DialogFragments that are still added; the children of
     * other fragments are not visited.
     */
    public static void dismissAllDialogs(FragmentManager fragmentManager) {
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments == null) return;
        for (Fragment fragment : fragments) {
            if (fragment != null && fragment instanceof DialogFragment) {
                ((DialogFragment) fragment).dismissAllowingStateLoss();
                if (fragment != null && fragment.isAdded()) {
                    FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                    if (childFragmentManager != null) {
                        dismissAllDialogs(childFragmentManager);
                    }
                }
            }
        }
    }

    /**
     * Dispatches on the current entry's type: onShow reports whether an ad is loaded, a loaded ad
     * is shown and its close arrives later through the ad listener, and an unloaded ad restarts
     * loading from entry 0.
     */
    private void showAdsFull() {
        // No usable entry: the listener is told to close at once.
        if (EmptyUtils.isEmpty(getTypeAds(posPopup))) {
            if (onListenerAds != null) {
                onListenerAds.onCloseAds();
            }
            return;
        }
        switch (getTypeAds(posPopup)) {
            case TYPE_ADMOB:
                if (interstitialAd != null) {
                    if (onListenerAds != null) {
                        onListenerAds.onShow(interstitialAd.isLoaded());
                    }
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    } else {
                        initFullPopup(true);
                    }
                } else {
                    if (onListenerAds != null) {
                        onListenerAds.onCloseAds();
                    }
                    initFullPopup(true);
                }
                break;
            case TYPE_FACEBOOK:
                if (interstitialAdFacebook != null) {
                    if (onListenerAds != null) {
                        onListenerAds.onShow(interstitialAdFacebook.isAdLoaded());
                    }
                    if (interstitialAdFacebook.isAdLoaded()) {
                        interstitialAdFacebook.show();
                    } else {
                        initFullPopup(true);
                    }
                } else {
                    if (onListenerAds != null) {
                        onListenerAds.onCloseAds();
                    }
                    initFullPopup(true);
                }
                break;
            // An unknown type restarts from entry 0 and tells the listener to close.
            default:
                initFullPopup(true);
                if (onListenerAds != null) {
                    onListenerAds.onCloseAds();
                }
                break;
        }
    }

    /**
     * False when there is no usable entry, for unknown types, or when the matching interstitial is
     * null or not loaded.
     */
    private boolean checkAdsLoaded() {
        if (EmptyUtils.isEmpty(getTypeAds(posPopup))) {
            return false;
        }
        switch (getTypeAds(posPopup)) {
            case TYPE_ADMOB:
                return interstitialAd != null && interstitialAd.isLoaded();
            case TYPE_FACEBOOK:
                return interstitialAdFacebook != null && interstitialAdFacebook.isAdLoaded();
        }
        return false;
    }

    /**
     * The previous Facebook ad is destroyed before it is replaced; an empty key returns first and
     * keeps it.
     */
    private void initFaceBookFull() {
        String key = getKeyPopup();
        if (EmptyUtils.isEmpty(key)) {
            return;
        }
        if (interstitialAdFacebook != null) {
            interstitialAdFacebook.destroy();
        }
        interstitialAdFacebook = new com.facebook.ads.InterstitialAd(MyApplication.getInstance(), key);
        interstitialAdFacebook.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                if (onListenerAds != null) {
                    onListenerAds.onCloseAds();
                    onListenerAds = null;
                }
                initFullPopup(true);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                System.out.println("AdError");
                // An error moves on to the next entry, as an AdMob load failure does.
                initFullPopup(false);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                System.out.println("onCallApiAds" + String.valueOf(onCallApiAds));
                if (onCallApiAds != null) {
                    onCallApiAds.onSuccess(true);
                    onCallApiAds = null;
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        loadFaceBookFull();
    }

    private void loadFaceBookFull() {
        if (NetworkUtil.isNetworkAvailable(MyApplication.getInstance())
                && interstitialAdFacebook != null
                && !interstitialAdFacebook.isAdLoaded()) {
            interstitialAdFacebook.loadAd();
        }
    }

    /**
     * Config values are in seconds and are converted to milliseconds. Example: start 30 and offset
     * 60 set the flag at 30 s, 90 s, 150 s and so on.
     */
    private void initTimer() {
        if (task != null) {
            return;
        }
        task = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own thread and only sets the flag; the show happens at the
                // next showAdsFull(OnListenerAds) call.
                isFinishTimeConfig = true;
            }
        };
        timer = new Timer();
        // A negative delay or a period of zero or less makes Timer throw IllegalArgumentException,
        // which initAdsWithResponse catches. The timer is dropped first, so a later init can
        // start one.
        try {
            timer.scheduleAtFixedRate(task, adsResponse.config.timeStartShowPopup * 1000, adsResponse.config.offsetTimeShowPopup * 1000);
        } catch (IllegalArgumentException e) {
            timer.cancel();
            timer = null;
            task = null;
            throw e;
        }
    }

    /**
     * Cancels the schedule and drops the shared instance, so the next getInstance starts empty.
     */
    public void stopTimer() {
        if (task != null) {
            task.cancel();
            task = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        adsUtils = null;
        System.gc();
    }


    private void loadAdsNativeExitApp(CoreActivity activity, boolean isBackPress) {
        adsNativeViewExit = new AdsNativeView(activity);
        adsNativeViewExit.loadAds();

    }

    /**
     * Also releases the native ad before stopping the timer.
     */
    public void onDestroy() {
        if (adsNative != null) {
            adsNative.onDestroy();
        }
        stopTimer();
        adsUtils = null;
    }


    private void log(Object object) {
    }

    /**
     * onShow reports whether a loaded ad is about to be shown; onCloseAds signals that the caller
     * may continue.
     */
    public interface OnListenerAds {
        void onCloseAds();

        void onShow(boolean isShow);
    }

    /**
     * Returns an empty string when the context is missing or finishing, or when there is no
     * response, no ads list, or pos fails the size check; otherwise asks the response.
     */
    public String getTypeAds(int pos) {
        if (checkFinishActivity() || EmptyUtils.isEmpty(adsResponse) || EmptyUtils.isEmpty(adsResponse.ads)
                || adsResponse.ads.size() < pos) {
            return "";
        }
        return adsResponse.getTypeAds(pos);
    }

    public interface OnCallApiAds {
        void onSuccess(boolean isShowAds);
    }

    public AdsNativeView getAdsNativeViewExit() {
        return adsNativeViewExit;
    }

    /**
     * Same guards as getTypeAds, applied at posPopup.
     */
    public String getKeyPopup() {
        if (checkFinishActivity() || EmptyUtils.isEmpty(adsResponse) || EmptyUtils.isEmpty(adsResponse.ads)
                || adsResponse.ads.size() < posPopup) {
            return "";
        }
        return adsResponse.getKeyPopup(posPopup);
    }

    /**
     * True when context is null, or when it is a CoreActivity that is finishing.
     */
    private boolean checkFinishActivity() {
        if (context == null) {
            return true;
        }
        if (context instanceof CoreActivity) {
            CoreActivity coreActivity = (CoreActivity) context;
            if (coreActivity.isFinishing()) {
                return true;
            }
        }
        return false;
    }
}
