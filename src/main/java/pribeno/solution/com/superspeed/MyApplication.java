/*
 * Application subclass that starts the ad, crash-reporting, process and API client libraries at
 * launch and exposes itself through a static getter. When callApiSendToken is called with a new
 * token, callApi sends it with device details through VMApi, but only if a token was already saved
 * under KEY_TOKEN. On success the new token is stored with a "17" suffix, which the next call
 * strips before sending it as the previous token.
 */
package pribeno.solution.com.superspeed;

import android.app.Application;
import android.os.Build;
import android.provider.Settings;

import com.crashlytics.android.Crashlytics;
import com.facebook.ads.AudienceNetworkAds;

import io.fabric.sdk.android.Fabric;
import io.reactivex.disposables.Disposable;

import jack.com.servicekeep.app.VMApplication;

import okhttp3.ResponseBody;

import pribeno.solution.com.superspeed.ads.AdsUtils;
import pribeno.solution.com.superspeed.api.BaseObserver;
import pribeno.solution.com.superspeed.api.VMApi;
import pribeno.solution.com.superspeed.api.VMClient;
import pribeno.solution.com.superspeed.manager.ProcessManager;
import pribeno.solution.com.superspeed.utils.EmptyUtils;
import pribeno.solution.com.superspeed.utils.SPUtils;

public class MyApplication extends VMApplication {

    private static MyApplication sInstance;
    /**
     * Returns null until onCreate has run, since sInstance is only assigned there.
     */
    public static Application getInstance(){
        return sInstance;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        AudienceNetworkAds.initialize(this);
        initInfoDevice(BuildConfig.CODE_APP, BuildConfig.VERSION_NAME);
        Fabric.with(this, new Crashlytics());
        ProcessManager.init(this);
        // Assigned after the earlier initialisers, so any of them that called getInstance during
        // its own setup would get null.
        sInstance = this;
        AdsUtils.getInstance();
        VMClient.getInstance(this);
    }

    @Override
    protected void callApiSendToken(String newToken) {
        super.callApiSendToken(newToken);
        callApi(newToken);
    }

    private void callApi(String newToken){
        // Nothing is sent while no token is saved under KEY_TOKEN; within this class that key is
        // only written after a successful registration.
        String savedToken = SPUtils.getString(getApplicationContext(), "KEY_TOKEN");

        String deviceId =
                Settings.Secure.getString(getApplicationContext().getContentResolver(),
                        Settings.Secure.ANDROID_ID);
        String deviceName = Build.MANUFACTURER
                + " " + Build.MODEL;
        String systemVersion = String.valueOf(Build.VERSION.RELEASE);

        if (EmptyUtils.isNotEmpty(newToken) && EmptyUtils.isNotEmpty(savedToken)) {
            // The trailing "17" registration mark is removed from the stored value before sending,
            // e.g. "a17b17" becomes "a17b".
            VMApi.registerToken(savedToken.endsWith(String.valueOf(17)) ? savedToken.substring(0, savedToken.length() - 2) : savedToken, deviceId, systemVersion, deviceName, newToken, new BaseObserver<ResponseBody>() {
                @Override
                protected void addDisposableManager(Disposable d) {

                }

                @Override
                protected void onResponse(ResponseBody entry) {
                    // Stores the new token with the "17" suffix, e.g. "abc" becomes "abc17", so
                    // that the next call's strip gives back "abc".
                    SPUtils.saveString(MyApplication.this.getApplicationContext(), "KEY_TOKEN", newToken + String.valueOf(17));
                }

                @Override
                protected void onFailure() {

                }
            });
        }
    }
}
