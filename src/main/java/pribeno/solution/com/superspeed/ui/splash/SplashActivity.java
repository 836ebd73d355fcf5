/*
 * Runs the start-up screen. It triggers the ads API call and, off the main thread, makes sure an
 * AdsResponse is stored in shared preferences, falling back to the bundled data.json when none is
 * stored. It then waits a short delay, opens the main screen and closes itself.
 */
package pribeno.solution.com.superspeed.ui.splash;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;

import com.google.gson.Gson;

import pribeno.solution.com.superspeed.R;
import pribeno.solution.com.superspeed.activity.MainNewMainActivity;
import pribeno.solution.com.superspeed.ads.AdsUtils;
import pribeno.solution.com.superspeed.api.response.AdsResponse;
import pribeno.solution.com.superspeed.base.BaseSplashActivity;
import pribeno.solution.com.superspeed.utils.AssetUtil;
import pribeno.solution.com.superspeed.utils.SPUtils;

public class SplashActivity extends BaseSplashActivity {

    /**
     * Delay in milliseconds between the background load finishing and the main screen opening.
     */
    public static final long TIME_DELAY_SPLASH = 1500;
    public static final int   PAGE_ALARMS      = 0x00;
    public static final String FILE_DS = "data.json";
    private AdsResponse adsResponse;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    protected void initActivity() {
        AdsUtils.getInstance().callApi();
        new AsyncTask<Void, Void, AdsResponse>() {
            @Override
            protected AdsResponse doInBackground(Void... voids) {
                // The stored value is keyed by the class name, so later launches find it again.
                adsResponse = SPUtils.get(SplashActivity.this, AdsResponse.class.getName(), AdsResponse.class);
                // When nothing is stored yet, the bundled asset is parsed with Gson and stored, so
                // later launches read from preferences. The field still holds the value read from
                // preferences.
                if (adsResponse == null) {
                    String json = AssetUtil.loadJSONFromAsset(SplashActivity.this, FILE_DS);
                    Gson gson = new Gson();
                    AdsResponse response = gson.fromJson(json, AdsResponse.class);
                    SPUtils.put(SplashActivity.this, AdsResponse.class.getName(), response);
                }
                return adsResponse;
            }

            @Override
            protected void onPostExecute(AdsResponse adsResponse) {
                super.onPostExecute(adsResponse);
                // Stops here if the splash was closed during loading, so the main screen is not
                // opened over it.
                if (isCancelled() || isFinishing()) {
                    return;
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Back during the delay closes the splash without opening main.
                        if (isFinishing()) {
                            return;
                        }
                        Intent intent = new Intent(SplashActivity.this, MainNewMainActivity.class);

                        // Sets the same KEY_IN_APP_OPEN extra that MoreItemUtils passes to each
                        // screen it opens.
                        intent.putExtra("KEY_IN_APP_OPEN", true);
                        startActivity(intent);
                        finish();
                    }
                }, TIME_DELAY_SPLASH);
            }
        }.execute();

    }

}
