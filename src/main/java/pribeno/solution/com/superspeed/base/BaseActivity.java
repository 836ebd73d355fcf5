package pribeno.solution.com.superspeed.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * Base activity which binds the layout and then initializes the activity.
 */
public abstract class BaseActivity<VB extends ViewDataBinding> extends CoreActivity {
  protected VB mViewBinding;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Inflate and bind your layout here
    mViewBinding = DataBindingUtil.setContentView(this, getLayoutId());
    // This runs after the binding is set, so subclasses can use mViewBinding here.
    initActivity();
  }
  /**
   * Called once from onCreate, after the content view is bound.
   */
  protected abstract void initActivity();

  protected abstract int getLayoutId();
}
