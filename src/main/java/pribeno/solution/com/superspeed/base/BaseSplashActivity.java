package pribeno.solution.com.superspeed.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * Base splash activity which binds the layout and then initializes the activity.
 */
public abstract class BaseSplashActivity<VB extends ViewDataBinding> extends CoreActivity {
  /**
   * Assigned in onCreate before initActivity runs.
   */
  protected VB mViewBinding;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Inflate and bind your layout here
    mViewBinding = DataBindingUtil.setContentView(this, getLayoutId());
    // Subclasses may use mViewBinding here because setContentView has already bound it.
    initActivity();
  }
  protected abstract void initActivity();

  protected abstract int getLayoutId();

}
