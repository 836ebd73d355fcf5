/*
 * Provides typed access to a fragment_menu view tree, whose only bound view is its root, along
 * with the static inflate and bind entry points. The overloads without a component supply
 * DataBindingUtil's default component and then delegate. The others pass R.layout.fragment_menu to
 * DataBindingUtil, which creates the concrete binding or returns one already attached. The class
 * holds no view fields, so callers reach views through the root.
 */
package pribeno.solution.com.superspeed.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Base binding for the fragment_menu layout: no view handles; only the root is bound.
 */
public abstract class FragmentMenuBinding extends android.databinding.ViewDataBinding {

  /**
   * There are no views to store, so only the base class state is set up.
   */
  protected FragmentMenuBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * The parent provides layout params; the inflated root is added to it only when attachToRoot is
   * true.
   */
  @NonNull
  public static FragmentMenuBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup viewGroup, boolean attachToRoot) {
      return inflate(inflater, viewGroup, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentMenuBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup viewGroup, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return android.databinding.DataBindingUtil.<FragmentMenuBinding>inflate(inflater, pribeno.solution.com.superspeed.R.layout.fragment_menu, viewGroup, attachToRoot, bindingComponent);
  }
  /**
   * No parent and attachToRoot false, so the caller must place the returned root into a container.
   */
  @NonNull
  public static FragmentMenuBinding inflate(@NonNull android.view.LayoutInflater inflater) {
      return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentMenuBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return android.databinding.DataBindingUtil.<FragmentMenuBinding>inflate(inflater, pribeno.solution.com.superspeed.R.layout.fragment_menu, null, false, bindingComponent);
  }
  /**
   * Uses the default component for a view that already exists.
   */
  public static FragmentMenuBinding bind(@NonNull android.view.View view) {
      return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * The view must already be inflated from fragment_menu for the cast to succeed.
   */
  public static FragmentMenuBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (FragmentMenuBinding)bind(bindingComponent, view, pribeno.solution.com.superspeed.R.layout.fragment_menu);
  }
}
