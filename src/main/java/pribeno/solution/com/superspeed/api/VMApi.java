/*
 * Starts three HTTP requests through the service interface from VMClient: ads control, token
 * registration and the phone cleaner notification config. Each method fills fixed code and version
 * strings next to caller-supplied device details. addObservable then runs the request on the io
 * scheduler and delivers results to the observer on the Android main thread.
 */
package pribeno.solution.com.superspeed.api;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import pribeno.solution.com.superspeed.alarm2.Model.NotifyResponse;
import pribeno.solution.com.superspeed.api.response.AdsResponse;

public class VMApi {

    protected static <M> void addObservable(Observable<M> observable, Observer<M> observer) {
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static VMService vmService() {
        return VMClient.createService(VMService.class);
    }

    public static void callApiAds(String deviceId, String os_version, String phone_name, String country, String timereg, Observer<AdsResponse> observer) {
        // Arguments are passed in the interface's order, so country comes before phone_name here,
        // unlike in this method's own signature.
        addObservable(vmService().callApiAds("67048", deviceId, "1.7", os_version, country, phone_name, timereg), observer);
    }

    public static void registerToken(String tokenID, String deviceId, String os_version, String phone_name, String country, Observer<ResponseBody> observer) {
        addObservable(vmService().registerToken("com.optdevclassic.extendingbatterylife.fastcharging", tokenID, "67048", deviceId, "1.7", os_version, country, phone_name), observer);
    }

    public static void getConfigPhoneCleaner(String deviceID, String country, Observer<NotifyResponse> observer) {
        addObservable(vmService().getConfigPhoneCleaner(deviceID, country), observer);
    }
}
