/*
 * Home screen that embeds a SpeedFragment in flContainer and turns four tiles into launches of the
 * junk, boost, battery and cooler activities. initData sizes the container, swaps in a fresh
 * SpeedFragment and wires the clicks, and onDestroyView removes that child again. Every launch
 * first clears the KEY_COMPLETE flag and goes through the host activity with
 * MainNewMainActivity.REQUEST_CODE.
 */
package pribeno.solution.com.superspeed.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import pribeno.solution.com.superspeed.R;
import pribeno.solution.com.superspeed.activity.MainNewMainActivity;
import pribeno.solution.com.superspeed.activity.MemoryCleanMainActivity;
import pribeno.solution.com.superspeed.activity.RubbishCleanMainActivity;
import pribeno.solution.com.superspeed.base.BaseFragment;
import pribeno.solution.com.superspeed.databinding.FragmentHomeBinding;
import pribeno.solution.com.superspeed.ui.batery.BatteryMainActivity;
import pribeno.solution.com.superspeed.ui.cpu.CPUCoolerMainActivity;
import pribeno.solution.com.superspeed.utils.SPUtils;
import pribeno.solution.com.superspeed.widget.snowingview.utils.ScreenUtil;

public class HomeFragment extends BaseFragment<FragmentHomeBinding> implements View.OnClickListener {
    private SpeedFragment speedFragment;

    public static BaseFragment newInstance() {

        return new HomeFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initFragment(Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
        // Container height scales with screen height by 1000/2131 in integer math, so a 1920 px
        // tall screen gives 900 px.
        mViewBinding.flContainer.getLayoutParams().height = ScreenUtil.getScreenHeight(getContext()) * 1000 / 2131;

        // A SpeedFragment left from an earlier initData is removed first so the container never
        // holds two. Both transactions use the manager that hosts this fragment.
        if (speedFragment != null) {
            getFragmentManager().beginTransaction().remove(speedFragment).commit();
        }
        speedFragment = new SpeedFragment();
        getFragmentManager().beginTransaction().add(R.id.fl_container, speedFragment).commit();
        mViewBinding.junkFiles.setOnClickListener(this);
        mViewBinding.phoneBoost.setOnClickListener(this);
        mViewBinding.battery.setOnClickListener(this);
        mViewBinding.antivirus.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Intent intent = null;
        // The flag is cleared on every click, including ids that start nothing.
        SPUtils.saveBoolean(getActivity(), "KEY_COMPLETE", false);
        switch (view.getId()) {
            case R.id.junkFiles:
                intent = new Intent(getActivity(), RubbishCleanMainActivity.class);
                intent.putExtra("KEY_IN_APP_OPEN", true);
                break;

            case R.id.phoneBoost:
                intent = new Intent(getActivity(), MemoryCleanMainActivity.class);
                intent.putExtra("KEY_IN_APP_OPEN", true);
                break;

            case R.id.battery:
                intent = new Intent(getActivity(), BatteryMainActivity.class);
                intent.putExtra("KEY_IN_APP_OPEN", true);
                break;
            case R.id.antivirus:
                intent = new Intent(getActivity(), CPUCoolerMainActivity.class);
                intent.putExtra("KEY_IN_APP_OPEN", true);
                break;
            default:
                break;
        }
        // Each intent carries KEY_IN_APP_OPEN set to true. Starting through the activity sends the
        // result to the activity's onActivityResult rather than to this fragment.
        if (intent != null)
            getActivity().startActivityForResult(intent, MainNewMainActivity.REQUEST_CODE);
    }

    @Override
    public void onDestroyView() {
        // commitAllowingStateLoss lets the removal go through even after the activity state has
        // been saved.
        getFragmentManager().beginTransaction().remove(speedFragment).commitAllowingStateLoss();
        super.onDestroyView();
    }
}
