/*
 * Holds typed handles to the icon and title of the item_menu_drawer row layout, along with the
 * static inflate and bind entry points. Overloads without a component supply DataBindingUtil's
 * default component and call their counterparts, which pass R.layout.item_menu_drawer to
 * DataBindingUtil. The concrete instance it returns sets the two final fields once from the mapped
 * tree, so a caller can fill a row by setting icon and title directly.
 */
package pribeno.solution.com.superspeed.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Base binding for the item_menu_drawer layout: the row icon and title.
 */
public abstract class ItemMenuDrawerBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.ImageView icon;
  @NonNull
  public final android.widget.TextView title;

  /**
   * The ImageView comes before the TextView, and both are stored after ViewDataBinding has been
   * set up with the field count.
   */
  protected ItemMenuDrawerBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
      , android.widget.ImageView icon
      , android.widget.TextView title) {
    super(bindingComponent, root, localFieldCount);
      this.icon = icon;
      this.title = title;
  }

  /**
   * When a row is inflated into a parent, that parent provides its layout params; the row joins it
   * only when attachToRoot is true.
   */
  @NonNull
  public static ItemMenuDrawerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup viewGroup, boolean attachToRoot) {
      return inflate(inflater, viewGroup, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * DataBindingUtil chooses the concrete binding for this layout id, and the type argument casts
   * it to this class.
   */
  @NonNull
  public static ItemMenuDrawerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup viewGroup, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return android.databinding.DataBindingUtil.<ItemMenuDrawerBinding>inflate(inflater, pribeno.solution.com.superspeed.R.layout.item_menu_drawer, viewGroup, attachToRoot, bindingComponent);
  }
  /**
   * The row is inflated with no parent and not attached, so its XML layout_ attributes go
   * unresolved until it is added somewhere.
   */
  @NonNull
  public static ItemMenuDrawerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
      return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemMenuDrawerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return android.databinding.DataBindingUtil.<ItemMenuDrawerBinding>inflate(inflater, pribeno.solution.com.superspeed.R.layout.item_menu_drawer, null, false, bindingComponent);
  }
  /**
   * Uses the default component for a row view that already exists.
   */
  public static ItemMenuDrawerBinding bind(@NonNull android.view.View view) {
      return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * The view must already be inflated from item_menu_drawer for the cast to succeed.
   */
  public static ItemMenuDrawerBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (ItemMenuDrawerBinding)bind(bindingComponent, view, pribeno.solution.com.superspeed.R.layout.item_menu_drawer);
  }
}
