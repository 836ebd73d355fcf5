/*
 * A full-screen confirmation dialog with cancel and exit buttons; each dismisses the dialog and
 * reports onCancel or onDelete to the registered listener. initView wires both buttons. When the
 * stored ads config has closeAppShowPopup equal to 1 and a native exit ad view is available,
 * initView moves that view into the viewAds container, and onDestroyView empties the container
 * again. Touching outside the dialog does not close it.
 */
package pribeno.solution.com.superspeed.ui.big_file;

import android.view.View;

import pribeno.solution.com.superspeed.R;
import pribeno.solution.com.superspeed.ads.AdsUtils;
import pribeno.solution.com.superspeed.api.response.AdsResponse;
import pribeno.solution.com.superspeed.base.BaseDialog;
import pribeno.solution.com.superspeed.databinding.FragmentBigFileRemoveDialogBinding;
import pribeno.solution.com.superspeed.utils.EmptyUtils;
import pribeno.solution.com.superspeed.utils.SPUtils;

public class InfoRemoveBigFileFragment extends BaseDialog<FragmentBigFileRemoveDialogBinding> implements View.OnClickListener {

    private OnRemoveBigFileDialogListener listener;

    public void setOnRemoveBigFileDialogListener(OnRemoveBigFileDialogListener listener) {
        this.listener = listener;
    }

    @Override
    protected int idLayoutRes() {
        return R.layout.fragment_big_file_remove_dialog;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        binding.cancel.setOnClickListener(this);
        binding.exit.setOnClickListener(this);
        // Reads the cached AdsResponse saved under its class name; the null check covers the case
        // where none was stored.
        AdsResponse adsResponse = SPUtils.get(getActivity(), AdsResponse.class.getName(), AdsResponse.class);
        if (adsResponse != null && adsResponse.config != null) {
            if (adsResponse.config.closeAppShowPopup == 1 && EmptyUtils.isNotEmpty(AdsUtils.getInstance().getAdsNativeViewExit())) {
                if (binding.viewAds.getParent() != null || binding.viewAds.getChildCount() == 0)
                    binding.viewAds.removeAllViews();
                // The same native view comes from the AdsUtils singleton each time, so it must be
                // detached before it can be shown again elsewhere.
                binding.viewAds.addView(AdsUtils.getInstance().getAdsNativeViewExit());
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Removing the shared ad view here frees it to be added to another parent later, since a
        // view that already has a parent can't be added again.
        binding.viewAds.removeAllViews();
        super.onDestroyView();
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return false;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    protected int getStyleDialog() {
        return 0;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                dismissDialog();
                if (listener != null) {
                    listener.onCancel();
                }
                break;
            case R.id.exit:
                // Delete is reported only while the dialog is attached to an activity; otherwise
                // this tap does nothing.
                if (getBaseActivity() != null) {
                    dismissDialog();
                    if (listener != null) {
                        listener.onDelete();
                    }
                }
                break;
            default:
                break;
        }
    }

    public interface OnRemoveBigFileDialogListener {

        void onCancel();

        void onDelete();
    }

}
