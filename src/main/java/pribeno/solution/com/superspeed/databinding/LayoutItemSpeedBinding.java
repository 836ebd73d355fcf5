/*
 * Typed handle for layout_item_speed, whose only exposed view is mainView, a SquareRelativeLayout.
 * The inflate overloads build the view and the binding together through DataBindingUtil, with or
 * without a parent and an attach flag. bind wraps an existing view of this layout. The overloads
 * without a component argument use the default binding component, and the generated subclass
 * supplies mainView from its mapped views.
 */
package pribeno.solution.com.superspeed.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pribeno.solution.com.superspeed.widget.SquareRelativeLayout;

public abstract class LayoutItemSpeedBinding extends ViewDataBinding {
  @NonNull
  public final SquareRelativeLayout mainView;

  protected LayoutItemSpeedBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, SquareRelativeLayout mainView) {
    super(_bindingComponent, _root, _localFieldCount);
    // mainView is final, so it keeps referring to the view the binding was built with.
    this.mainView = mainView;
  }

  @NonNull
  public static LayoutItemSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutItemSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // A non-null parent supplies layout params for the root; attachToRoot decides whether the root
    // is also added to that parent.
    return DataBindingUtil.<LayoutItemSpeedBinding>inflate(inflater, pribeno.solution.com.superspeed.R.layout.layout_item_speed, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutItemSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // The root is returned detached, so the caller must attach getRoot() itself.
    return DataBindingUtil.<LayoutItemSpeedBinding>inflate(inflater, pribeno.solution.com.superspeed.R.layout.layout_item_speed, null, false, component);
  }

  public static LayoutItemSpeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutItemSpeedBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast assumes the view is the root of a layout_item_speed layout.
    return (LayoutItemSpeedBinding)bind(component, view, pribeno.solution.com.superspeed.R.layout.layout_item_speed);
  }
}
