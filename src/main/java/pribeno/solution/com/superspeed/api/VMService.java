/*
 * Declares the Retrofit endpoints, each returning an RxJava Observable that the caller subscribes
 * to. The two GET requests turn their arguments into query parameters, and the token registration
 * is a form-encoded POST whose arguments become form fields. Paths are relative, so they resolve
 * against the base URL of the Retrofit instance that creates this interface.
 */
package pribeno.solution.com.superspeed.api;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import pribeno.solution.com.superspeed.alarm2.Model.NotifyResponse;
import pribeno.solution.com.superspeed.api.response.AdsResponse;

public interface VMService {

    /**
     * Parameters follow the order code, deviceID, version, os_version, country, phone_name,
     * timereg, and callers must match it by position.
     */
    @GET("api/apps/control_apps.php")
    Observable<AdsResponse> callApiAds(@Query("code") String code,
                                       @Query("deviceID") String deviceID,
                                       @Query("version") String version,
                                       @Query("os_version") String os_version,
                                       @Query("country") String country,
                                       @Query("phone_name") String phone_name,
                                       @Query("timereg") String timereg);

    @FormUrlEncoded
    @POST("api/apps/register_token.php")
    Observable<ResponseBody> registerToken(@Field("package") String package_name,
                            @Field("token_id") String token_id,
                            @Field("code") String code,
                            @Field("deviceID") String deviceID,
                            @Field("version") String version,
                            @Field("os_version") String os_version,
                            @Field("country") String country,
                            @Field("phone_name") String phone_name);

    @GET("api/apps/config_apps/phone_cleaner.php")
    Observable<NotifyResponse> getConfigPhoneCleaner(@Query("deviceID") String deviceID,
                                                     @Query("country") String country);
}
