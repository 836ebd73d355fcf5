/*
 * Typed view holder for fragment_big_file_remove_dialog. It exposes the ad container viewAds and
 * the two TextViewApp buttons, cancel and exit, as final fields. Each inflate and bind overload
 * ends in DataBindingUtil with this layout id, and the shorter forms supply the default
 * DataBindingComponent.
 */
package pribeno.solution.com.superspeed.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Base binding for the fragment_big_file_remove_dialog layout: the ad container and the cancel and delete buttons.
 */
public abstract class FragmentBigFileRemoveDialogBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final pribeno.solution.com.superspeed.widget.textview.TextViewApp cancel;
  @NonNull
  public final pribeno.solution.com.superspeed.widget.textview.TextViewApp exit;
  @NonNull
  public final android.widget.FrameLayout viewAds;

  /**
   * The concrete binding passes 0 for localFieldCount and supplies the three views in this
   * parameter order, which differs from their slot order.
   */
  protected FragmentBigFileRemoveDialogBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
      , pribeno.solution.com.superspeed.widget.textview.TextViewApp cancel
      , pribeno.solution.com.superspeed.widget.textview.TextViewApp exit
      , android.widget.FrameLayout viewAds) {
    super(bindingComponent, root, localFieldCount);
      this.cancel = cancel;
      this.exit = exit;
      this.viewAds = viewAds;
  }

  @NonNull
  public static FragmentBigFileRemoveDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup viewGroup, boolean attachToRoot) {
      // Delegates to the four-argument form with the default component.
      return inflate(inflater, viewGroup, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentBigFileRemoveDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup viewGroup, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates the layout; with attachToRoot true the root is also added to viewGroup.
    return android.databinding.DataBindingUtil.<FragmentBigFileRemoveDialogBinding>inflate(inflater, pribeno.solution.com.superspeed.R.layout.fragment_big_file_remove_dialog, viewGroup, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentBigFileRemoveDialogBinding inflate(@NonNull android.view.LayoutInflater inflater) {
      // Chains to the parentless two-argument form below.
      return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentBigFileRemoveDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflated with no parent, so the root's layout attributes only take effect once the caller
    // adds the view to a container.
    return android.databinding.DataBindingUtil.<FragmentBigFileRemoveDialogBinding>inflate(inflater, pribeno.solution.com.superspeed.R.layout.fragment_big_file_remove_dialog, null, false, bindingComponent);
  }
  public static FragmentBigFileRemoveDialogBinding bind(@NonNull android.view.View view) {
      // For a view inflated elsewhere; uses the default component.
      return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * The view must already be inflated from fragment_big_file_remove_dialog for the cast to succeed.
   */
  public static FragmentBigFileRemoveDialogBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Looks the binding up by this layout id and casts it to this type.
    return (FragmentBigFileRemoveDialogBinding)bind(bindingComponent, view, pribeno.solution.com.superspeed.R.layout.fragment_big_file_remove_dialog);
  }
}
