/*
 * Registers each new Firebase messaging token with the backend through VMApi, unless that same
 * token was already registered. The last successfully registered token is kept in shared
 * preferences under KEY_TOKEN with "17" appended, and each new token is compared in that same
 * form. The request sends the token, the ANDROID_ID, the manufacturer and model, the Android
 * release, and the country from the first stored InfoDevice, or an empty string when there is
 * none.
 */
package pribeno.solution.com.superspeed.firebase;

import android.os.Build;
import android.provider.Settings;
import android.support.annotation.RequiresApi;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import io.reactivex.disposables.Disposable;
import io.realm.Realm;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import jack.com.servicekeep.model.InfoDevice;

import okhttp3.ResponseBody;

import pribeno.solution.com.superspeed.api.BaseObserver;
import pribeno.solution.com.superspeed.api.VMApi;
import pribeno.solution.com.superspeed.utils.EmptyUtils;
import pribeno.solution.com.superspeed.utils.SPUtils;

public class MessagingService extends FirebaseMessagingService {

    /**
     * Detached copy of the first stored InfoDevice, filled by callApi before its transaction reads
     * the country; left unchanged when none is stored.
     */
    private InfoDevice infoDevice = null;

    @Override
    public void onNewToken(final String token) {
        sendRegistrationToServer(token);
    }

    private void sendRegistrationToServer(final String token) {
        System.out.println("sendRegistrationToServer" + token);
        String savedToken = SPUtils.getString(getApplicationContext(), "KEY_TOKEN");
        if (EmptyUtils.isEmpty(savedToken)) {
            callApi(token);
        } else {
            // Example: token "abc" is skipped only if the saved value is "abc17"; any other saved
            // value causes a new registration.
            String keyToken = token + String.valueOf(17);
            if (!keyToken.equals(savedToken)) {
                callApi(token);
            }
        }

    }

    private void callApi(final String token) {

        Realm mRealm = Realm.getDefaultInstance();

        final InfoDevice infoEntity = mRealm.where(InfoDevice.class).findFirst();
        if (infoEntity != null) {
            infoDevice = mRealm.copyFromRealm(infoEntity);
        }
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                try {
                    String id = Settings.Secure.getString(getApplicationContext().getContentResolver(),
                            Settings.Secure.ANDROID_ID);

                    String phoneName = Build.MANUFACTURER + " " + Build.MODEL;
                    String androidVersion = String.valueOf(Build.VERSION.RELEASE);

                    VMApi.registerToken(token, id, androidVersion, phoneName, infoDevice != null && !EmptyUtils.isEmpty(infoDevice.country) ? infoDevice.country : "", new BaseObserver<ResponseBody>() {

                        @Override
                        protected void onResponse(ResponseBody response) {
                            // Saved only on success, so after a failure the old value stays and
                            // the next onNewToken call tries again.
                            SPUtils.saveString(getApplicationContext(), "KEY_TOKEN", token + String.valueOf(17));
                        }

                        @Override
                        protected void addDisposableManager(Disposable d) {

                        }

                        @Override
                        protected void onFailure() {
                        }
                    });
                } catch (RealmPrimaryKeyConstraintException e) {
                }
            }
        });
        // executeTransaction has already returned here, so closing the instance does not cut the
        // transaction short.
        mRealm.close();

    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

}
