/*
 * Shows a full-screen exit confirmation. Cancel only dismisses it, while Exit dismisses it and
 * then calls the registered OnExitDialogListener. When the saved AdsResponse enables the close-app
 * popup and AdsUtils holds an exit native ad view, that view is placed in viewAds in initView and
 * detached again in onDestroyView.
 */
package pribeno.solution.com.superspeed.ui.home;

import android.view.View;

import pribeno.solution.com.superspeed.R;
import pribeno.solution.com.superspeed.ads.AdsUtils;
import pribeno.solution.com.superspeed.api.response.AdsResponse;
import pribeno.solution.com.superspeed.base.BaseDialog;
import pribeno.solution.com.superspeed.databinding.FragmentExitDialogBinding;
import pribeno.solution.com.superspeed.utils.EmptyUtils;
import pribeno.solution.com.superspeed.utils.SPUtils;

public class ExitAppDialogFragment extends BaseDialog<FragmentExitDialogBinding> implements View.OnClickListener {

    private OnExitDialogListener onExitDialogListener;

    public void setOnExitDialogListener(OnExitDialogListener onExitDialogListener) {
        this.onExitDialogListener = onExitDialogListener;
    }

    @Override
    protected int idLayoutRes() {
        return R.layout.fragment_exit_dialog;
    }

    @Override
    protected void initView() {
        binding.cancel.setOnClickListener(this);
        binding.exit.setOnClickListener(this);
        // The ads config is read from SPUtils under the AdsResponse class name. A missing entry or
        // a missing config skips the ad.
        AdsResponse adsResponse = SPUtils.get(getActivity(), AdsResponse.class.getName(), AdsResponse.class);
        if (adsResponse != null
                && adsResponse.config != null
                && adsResponse.config.closeAppShowPopup == 1
                && EmptyUtils.isNotEmpty(AdsUtils.getInstance().getAdsNativeViewExit())) {
            if (binding.viewAds.getParent() != null || binding.viewAds.getChildCount() == 0) {
                binding.viewAds.removeAllViews();
            }
            // The ad view comes from the AdsUtils singleton, so the same View object may be handed
            // to later dialogs too.
            binding.viewAds.addView(AdsUtils.getInstance().getAdsNativeViewExit());
        }
    }

    @Override
    public void onDestroyView() {
        // Detaching the shared ad view here lets a later dialog add it again, since an Android
        // View can have only one parent at a time.
        binding.viewAds.removeAllViews();
        super.onDestroyView();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                dismissDialog();
                break;
            case R.id.exit:
                // Without a base activity the Exit click does nothing, not even dismiss. The
                // listener is optional and skipped when null.
                if (getBaseActivity() != null) {
                    dismissDialog();
                    if (onExitDialogListener != null) {
                        onExitDialogListener.onExitApp();
                    }
                }
                break;
        }
    }

    @Override
    protected int getStyleDialog() {
        return 0;
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        // Touches outside the dialog do not close it, so only the two buttons do.
        return false;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    public interface OnExitDialogListener {
        void onExitApp();
    }
}
