/*
 * A full-screen dialog showing the fragment_loading_dialog layout, which AdsUtils puts up for 1200
 * ms before an open-app interstitial; it does no view setup, data loading or click handling of its
 * own.
 */
package pribeno.solution.com.superspeed.ads;

import android.view.View;

import pribeno.solution.com.superspeed.R;
import pribeno.solution.com.superspeed.base.BaseDialog;
import pribeno.solution.com.superspeed.databinding.FragmentLoadingDialogBinding;

public class LoadingDialogFragment extends BaseDialog<FragmentLoadingDialogBinding> implements View.OnClickListener {

    @Override
    protected int getStyleDialog() {
        return 0;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    protected int idLayoutRes() {
        return R.layout.fragment_loading_dialog;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {

    }
}
