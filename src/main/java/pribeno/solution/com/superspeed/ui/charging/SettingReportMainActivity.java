/*
 * Lets the user turn the active flag of the stored "charging_battery_device" record on or off. The
 * switch starts from the stored value, each toggle writes the record back through the same
 * ChargingDataBase instance, and back closes the screen.
 */
package pribeno.solution.com.superspeed.ui.charging;

import android.view.View;

import pribeno.solution.com.superspeed.R;
import pribeno.solution.com.superspeed.base.BaseActivity;
import pribeno.solution.com.superspeed.bean.ChargingModel;
import pribeno.solution.com.superspeed.databinding.ActivitySettingReportBinding;
import pribeno.solution.com.superspeed.db.ChargingDataBase;
import pribeno.solution.com.superspeed.widget.SwitchButton;

public class SettingReportMainActivity extends BaseActivity<ActivitySettingReportBinding> {
    private ChargingModel chargingModel;

    @Override
    protected void initActivity() {
        ChargingDataBase db = new ChargingDataBase(this);
        chargingModel = db.getChargingModel("charging_battery_device");
        // With no stored record the switch keeps its layout state.
        if (chargingModel != null) {
            mViewBinding.checkbox.setChecked(chargingModel.active == 1 ? true : false);
        }
        mViewBinding.checkbox.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton button, boolean isChecked) {
                // Stores the flag as 1 or 0, matching the read above, where only 1 counts as
                // checked.
                chargingModel.active = isChecked ? 1 : 0;
                db.updateChargingModel(chargingModel);
            }
        });
        mViewBinding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_report;
    }
}
