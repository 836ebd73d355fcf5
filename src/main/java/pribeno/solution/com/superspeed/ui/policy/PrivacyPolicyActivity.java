/*
 * Shows the privacy policy page in a WebView, with a loading indicator and a back button that
 * closes the screen. initActivity shows the indicator and starts the load, and the WebViewClient
 * set in goUrl hides the indicator when the page finishes.
 */
package pribeno.solution.com.superspeed.ui.policy;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import pribeno.solution.com.superspeed.R;
import pribeno.solution.com.superspeed.base.BaseActivity;
import pribeno.solution.com.superspeed.databinding.ActivityPolicyBinding;

public class PrivacyPolicyActivity extends BaseActivity<ActivityPolicyBinding> {

    public String url = "http://policy.example/privacy-policy.html";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_policy;
    }

    @Override
    protected void initActivity() {

        mViewBinding.loading.setVisibility(View.VISIBLE);
        goUrl(url);
        mViewBinding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Turns on images and JavaScript before the load starts so the page renders with both. If
     * onPageFinished never fires, the loading view stays visible.
     */
    private void goUrl(String pageUrl){

        mViewBinding.webView.getSettings().setLoadsImagesAutomatically(true);
        mViewBinding.webView.getSettings().setJavaScriptEnabled(true);

        mViewBinding.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mViewBinding.webView.loadUrl(pageUrl);
        mViewBinding.webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                mViewBinding.loading.setVisibility(View.GONE);
            }
        });
    }

}
