/*
 * Typed view holder for fragment_exit_dialog, with the same three fields as the big-file dialog:
 * the viewAds container and the cancel and exit TextViewApp buttons. Every inflate and bind
 * overload reaches DataBindingUtil with this layout's id. The overloads without a component use
 * DataBindingUtil's default one.
 */
package pribeno.solution.com.superspeed.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Base binding for the fragment_exit_dialog layout: the ad container and the cancel and exit buttons.
 */
public abstract class FragmentExitDialogBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final pribeno.solution.com.superspeed.widget.textview.TextViewApp cancel;
  @NonNull
  public final pribeno.solution.com.superspeed.widget.textview.TextViewApp exit;
  @NonNull
  public final android.widget.FrameLayout viewAds;

  /**
   * The three views arrive in this parameter order. localFieldCount counts the observable objects
   * a concrete binding tracks.
   */
  protected FragmentExitDialogBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
      , pribeno.solution.com.superspeed.widget.textview.TextViewApp cancel
      , pribeno.solution.com.superspeed.widget.textview.TextViewApp exit
      , android.widget.FrameLayout viewAds) {
    super(bindingComponent, root, localFieldCount);
      this.cancel = cancel;
      this.exit = exit;
      this.viewAds = viewAds;
  }

  @NonNull
  public static FragmentExitDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup viewGroup, boolean attachToRoot) {
      // Delegates with the default component.
      return inflate(inflater, viewGroup, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentExitDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup viewGroup, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // attachToRoot true also adds the inflated root to viewGroup; the binding is returned in both
    // cases.
    return android.databinding.DataBindingUtil.<FragmentExitDialogBinding>inflate(inflater, pribeno.solution.com.superspeed.R.layout.fragment_exit_dialog, viewGroup, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentExitDialogBinding inflate(@NonNull android.view.LayoutInflater inflater) {
      // Chains to the two-argument form, which passes no parent.
      return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentExitDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // With a null parent the root's layout attributes are not applied until the view is added to a
    // container.
    return android.databinding.DataBindingUtil.<FragmentExitDialogBinding>inflate(inflater, pribeno.solution.com.superspeed.R.layout.fragment_exit_dialog, null, false, bindingComponent);
  }
  public static FragmentExitDialogBinding bind(@NonNull android.view.View view) {
      // Binds a view that is already inflated, using the default component.
      return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * The view must already be inflated from fragment_exit_dialog for the cast to succeed.
   */
  public static FragmentExitDialogBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // The lookup is keyed by this layout id before the cast.
    return (FragmentExitDialogBinding)bind(bindingComponent, view, pribeno.solution.com.superspeed.R.layout.fragment_exit_dialog);
  }
}
