/*
 * Shows a report of the stored charging session and rates how fast it charged. initActivity reads
 * the "charging_battery_device" record from ChargingDataBase and shows its start and end times as
 * HH:mm. It also shows the minutes the session ran past an estimate of 3 minutes per percent. It
 * then registers a ChargingBroadcast for battery-changed broadcasts. On the first broadcast that
 * finds the percent view empty, the receiver shows the percent gained since the stored start and
 * labels the speed FAST, MEDIUM or SLOW. The receiver is unregistered in onDestroy, and the
 * setting button opens SettingReportMainActivity.
 */
package pribeno.solution.com.superspeed.ui.charging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import pribeno.solution.com.superspeed.R;
import pribeno.solution.com.superspeed.ads.AdsNativeView;
import pribeno.solution.com.superspeed.base.BaseMainActivity;
import pribeno.solution.com.superspeed.bean.ChargingModel;
import pribeno.solution.com.superspeed.databinding.ActivityLiveCharingBinding;
import pribeno.solution.com.superspeed.db.ChargingDataBase;
import pribeno.solution.com.superspeed.utils.EmptyUtils;
import pribeno.solution.com.superspeed.widget.textview.TextViewApp;

public class LiveChargingMainActivity extends BaseMainActivity<ActivityLiveCharingBinding> {
    private ChargingModel chargingModel;
    private TextViewApp percentBatteryChanged, timeChargingStatus;
    private ChargingBroadcast chargingBroadcast;

    @Override
    protected void initActivity() {
        // On API 26 exactly the orientation is left unspecified; every other version is locked to
        // portrait.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        else setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        AdsNativeView adsOne = findViewById(R.id.adsOne);
        adsOne.loadAds();
        isBackActive = true;
        // This one stored record supplies the start and end times and the start percentage used
        // here and by the receiver.
        chargingModel = new ChargingDataBase(this).getChargingModel("charging_battery_device");
        percentBatteryChanged = findViewById(R.id.percentBatteryChanged);
        timeChargingStatus = findViewById(R.id.timeChargingStatus);
        timeChargingStatus.setText(getStringTime(chargingModel.time_start) + " - " + getStringTime(chargingModel.time_end));
        // Expected end time assumes about 3 minutes per percent
        long timeEstimate = chargingModel.time_start + (100L - chargingModel.percentage_start) * 3L * 1000L * 60L;
        // Example: a session that starts at 40% is estimated to need 60 * 3 = 180 min. If it
        // actually ended 200 min after its start, timeOver is 20 min and "20 min" is shown; zero
        // or negative leaves the view as the layout set it.
        long timeOver = chargingModel.time_end - timeEstimate;
        if (timeOver > 0) mViewBinding.timeOver.setText(String.valueOf(timeOver / 60000) + " min");
        chargingBroadcast = new ChargingBroadcast();
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current battery
        // state right after registration, without waiting for a change.
        registerReceiver(chargingBroadcast, intentFilter);
        mViewBinding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mViewBinding.setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LiveChargingMainActivity.this, SettingReportMainActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Guards against onDestroy running before initActivity created the receiver, since
        // unregistering an unknown receiver throws.
        if (chargingBroadcast != null) {
            unregisterReceiver(chargingBroadcast);
        }
        super.onDestroy();
    }

    /**
     * Formats epoch milliseconds as 24-hour HH:mm in the device's default time zone; the date part
     * is dropped.
     */
    private String getStringTime(long time) {
        Calendar calendar = new GregorianCalendar();
        calendar.setTimeInMillis(time);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        return simpleDateFormat.format(calendar.getTime());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_charing;
    }

    /**
     * An inner class, so it reads the activity's chargingModel and views directly; it runs on the
     * main thread.
     */
    private class ChargingBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            // The fraction is scaled before the cast, and the cast truncates: level 45 of scale
            // 100 gives 45, and 2 of 3 gives 66.
            int percentage = (int) ((level / (float) scale) * 100);
            // A signed difference; only its absolute value is shown, so a drop since the stored
            // start reads the same as a gain.
            long percentageCharging = percentage - chargingModel.percentage_start;
            System.out.println("PlugInControl: percentage" + percentage + ":" + chargingModel.percentage_start);
            // Once the percent text is set, later broadcasts change nothing, so the figures
            // reflect the first reading only.
            if (EmptyUtils.isEmpty(percentBatteryChanged.getText())) {
                percentBatteryChanged.setText(String.valueOf(Math.abs(percentageCharging)) + "%");
                if (percentageCharging == 0) {
                    mViewBinding.statusBattery.setText("SLOW");
                } else {
                    // Minutes needed per charged percent
                    float timeToPercent = (chargingModel.time_end - chargingModel.time_start) / 60000;
                    // The division in the line above is an integer division, so minutes are
                    // truncated before they become a float. Example: 50 min over 20% gives 2.5 min
                    // per percent, which is MEDIUM.
                    timeToPercent = timeToPercent / (Math.abs(percentageCharging));
                    String chargingStatus = "";
                    // 2.4 or less is FAST, 3 or more is SLOW, and anything between is MEDIUM.
                    if (timeToPercent <= 2.4f) chargingStatus = "FAST";
                    else if (timeToPercent >= 3f) chargingStatus = "SLOW";
                    else chargingStatus = "MEDIUM";
                    mViewBinding.statusBattery.setText(chargingStatus);
                }
            }
        }
    }
}
