package jack.com.servicekeep.app;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Locale;

import io.realm.Realm;
import jack.com.servicekeep.model.InfoDevice;

/**
 * Stand-in for jack.com.servicekeep.app.VMApplication, the application base of the app's own
 * base library (not served). It records this device's InfoDevice in the Realm stand-in once and
 * offers the push-token hook that subclasses override.
 */
public class VMApplication extends Application {

    /**
     * Stores one InfoDevice (country from the SIM, else from the locale; app code; version) unless
     * one is already stored.
     */
    protected void initInfoDevice(String codeApp, String versionName) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            if (r.where(InfoDevice.class).findFirst() != null) {
                return;
            }
            InfoDevice info = new InfoDevice();
            info.country = country();
            info.codeApp = codeApp;
            info.version = versionName;
            r.copyToRealm(info);
        });
        realm.close();
    }

    /**
     * Hook for a changed push token; the base does nothing with it.
     */
    protected void callApiSendToken(String newToken) {
    }

    private String country() {
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        String sim = tm == null ? null : tm.getSimCountryIso();
        String country = sim == null || sim.isEmpty() ? Locale.getDefault().getCountry() : sim;
        return country.toUpperCase(Locale.US);
    }
}
