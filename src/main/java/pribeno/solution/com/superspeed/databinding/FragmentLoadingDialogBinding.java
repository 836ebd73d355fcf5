/*
 * Gives typed access to a fragment_loading_dialog view tree, whose only bound view is its root,
 * and provides the static inflate and bind entry points. The two overloads without a component
 * fill in DataBindingUtil's default component and then call their counterparts. Those counterparts
 * hand R.layout.fragment_loading_dialog to DataBindingUtil, which returns the concrete binding for
 * that layout. Since the class declares no view fields, a caller reaches the views only through
 * the binding's root.
 */
package pribeno.solution.com.superspeed.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Base binding for the fragment_loading_dialog layout: no view handles; only the root is bound.
 */
public abstract class FragmentLoadingDialogBinding extends android.databinding.ViewDataBinding {

  /**
   * Adds no fields, so the subclass passes only the component, the root and its count of
   * observable fields.
   */
  protected FragmentLoadingDialogBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * The parent supplies layout params; the root joins it only when attachToRoot is true.
   */
  @NonNull
  public static FragmentLoadingDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup viewGroup, boolean attachToRoot) {
      return inflate(inflater, viewGroup, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * The cast to this type depends on DataBindingUtil mapping the layout id to a subclass of it.
   */
  @NonNull
  public static FragmentLoadingDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup viewGroup, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return android.databinding.DataBindingUtil.<FragmentLoadingDialogBinding>inflate(inflater, pribeno.solution.com.superspeed.R.layout.fragment_loading_dialog, viewGroup, attachToRoot, bindingComponent);
  }
  /**
   * The root is inflated without a parent and not attached, so a caller must add it to a container
   * themselves.
   */
  @NonNull
  public static FragmentLoadingDialogBinding inflate(@NonNull android.view.LayoutInflater inflater) {
      return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentLoadingDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return android.databinding.DataBindingUtil.<FragmentLoadingDialogBinding>inflate(inflater, pribeno.solution.com.superspeed.R.layout.fragment_loading_dialog, null, false, bindingComponent);
  }
  /**
   * Binds an already inflated view using the default component.
   */
  public static FragmentLoadingDialogBinding bind(@NonNull android.view.View view) {
      return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * The view must already be inflated from fragment_loading_dialog for the cast to succeed.
   */
  public static FragmentLoadingDialogBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (FragmentLoadingDialogBinding)bind(bindingComponent, view, pribeno.solution.com.superspeed.R.layout.fragment_loading_dialog);
  }
}
