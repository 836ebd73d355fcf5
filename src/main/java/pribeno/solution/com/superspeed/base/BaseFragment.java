/*
 * Binds a fragment's layout through data binding, then hands setup to subclasses in two steps:
 * initFragment once the binding exists, and initData once the host activity has been created.
 */
package pribeno.solution.com.superspeed.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base fragment which binds the layout and then initializes the fragment.
 */
public abstract class BaseFragment<VB extends ViewDataBinding> extends Fragment {
  protected VB mViewBinding;

  @Override
  @Nullable
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager attaches the returned root view to the
    // container itself.
    mViewBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
    initFragment(savedInstanceState);
    return mViewBinding.getRoot();
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Runs after super, so the host activity is fully created before subclass data loading starts.
    initData();
  }

  protected abstract int getLayoutId();

  protected abstract void initData();

  protected abstract void initFragment(Bundle savedInstanceState);
}
