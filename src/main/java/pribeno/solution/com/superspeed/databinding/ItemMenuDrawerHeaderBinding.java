/*
 * Abstract binding for the drawer header layout, exposing its divider view as line. Every static
 * inflate and bind method goes through DataBindingUtil with the header layout id, which creates
 * the concrete subclass. The overloads that take no component pass the default component.
 */
package pribeno.solution.com.superspeed.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Base binding for the item_menu_drawer_header layout: the divider line.
 */
public abstract class ItemMenuDrawerHeaderBinding extends android.databinding.ViewDataBinding {
  /**
   * The view with id line, taken from slot 1 of the mapped bindings in the subclass.
   */
  @NonNull
  public final android.view.View line;

  /**
   * localFieldCount is the number of observed fields the subclass tracks; the header subclass
   * passes 0.
   */
  protected ItemMenuDrawerHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
      , android.view.View line) {
    super(bindingComponent, root, localFieldCount);
      this.line = line;
  }

  @NonNull
  public static ItemMenuDrawerHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup viewGroup, boolean attachToRoot) {
      return inflate(inflater, viewGroup, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * With attachToRoot true the inflated view is added to viewGroup; the binding is returned either
   * way.
   */
  @NonNull
  public static ItemMenuDrawerHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup viewGroup, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return android.databinding.DataBindingUtil.<ItemMenuDrawerHeaderBinding>inflate(inflater, pribeno.solution.com.superspeed.R.layout.item_menu_drawer_header, viewGroup, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemMenuDrawerHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
      return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemMenuDrawerHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // There is no parent and no attach, so the caller must add the binding's root view itself, and
    // no parent's layout params are applied to it.
    return android.databinding.DataBindingUtil.<ItemMenuDrawerHeaderBinding>inflate(inflater, pribeno.solution.com.superspeed.R.layout.item_menu_drawer_header, null, false, bindingComponent);
  }
  public static ItemMenuDrawerHeaderBinding bind(@NonNull android.view.View view) {
      return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * The view must already be inflated from item_menu_drawer_header for the cast to succeed.
   */
  public static ItemMenuDrawerHeaderBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (ItemMenuDrawerHeaderBinding)bind(bindingComponent, view, pribeno.solution.com.superspeed.R.layout.item_menu_drawer_header);
  }
}
