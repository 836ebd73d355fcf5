/*
 * Holds a typed handle to the RecyclerView of the fragment_menu_drawer layout, along with the
 * static inflate and bind entry points that produce it. Overloads without a component use
 * DataBindingUtil's default component and then call the overloads that take one. Those pass
 * R.layout.fragment_menu_drawer to DataBindingUtil, which supplies the concrete subclass. That
 * subclass sets listMenu once, through this constructor, from the view tree it mapped.
 */
package pribeno.solution.com.superspeed.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Base binding for the fragment_menu_drawer layout: the menu list.
 */
public abstract class FragmentMenuDrawerBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final android.support.v7.widget.RecyclerView listMenu;

  /**
   * The subclass passes the RecyclerView it found. It is stored after ViewDataBinding has been set
   * up with the given field count.
   */
  protected FragmentMenuDrawerBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
      , android.support.v7.widget.RecyclerView listMenu) {
    super(bindingComponent, root, localFieldCount);
      this.listMenu = listMenu;
  }

  /**
   * The parent gives layout params; the root is added to it only if attachToRoot is true.
   */
  @NonNull
  public static FragmentMenuDrawerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup viewGroup, boolean attachToRoot) {
      return inflate(inflater, viewGroup, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * The result is whichever binding DataBindingUtil registers for this layout id, cast to this
   * type.
   */
  @NonNull
  public static FragmentMenuDrawerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup viewGroup, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return android.databinding.DataBindingUtil.<FragmentMenuDrawerBinding>inflate(inflater, pribeno.solution.com.superspeed.R.layout.fragment_menu_drawer, viewGroup, attachToRoot, bindingComponent);
  }
  /**
   * The root comes back detached, with no parent, so the caller must attach it.
   */
  @NonNull
  public static FragmentMenuDrawerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
      return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentMenuDrawerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return android.databinding.DataBindingUtil.<FragmentMenuDrawerBinding>inflate(inflater, pribeno.solution.com.superspeed.R.layout.fragment_menu_drawer, null, false, bindingComponent);
  }
  /**
   * Binds an existing view using the default component.
   */
  public static FragmentMenuDrawerBinding bind(@NonNull android.view.View view) {
      return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * The view must already be inflated from fragment_menu_drawer for the cast to succeed.
   */
  public static FragmentMenuDrawerBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (FragmentMenuDrawerBinding)bind(bindingComponent, view, pribeno.solution.com.superspeed.R.layout.fragment_menu_drawer);
  }
}
