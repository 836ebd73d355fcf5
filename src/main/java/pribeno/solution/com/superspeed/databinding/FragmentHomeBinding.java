/*
 * Holds typed handles to the views of the fragment_home layout and provides the static inflate and
 * bind entry points that create them. Each inflate overload either supplies DataBindingUtil's
 * default component or forwards the given one, together with R.layout.fragment_home, to
 * DataBindingUtil. Each bind overload does the same for a view tree that already exists. The
 * concrete instance that DataBindingUtil returns fills the five final fields once through the
 * constructor, so they always point at views of the tree this binding was built for.
 */
package pribeno.solution.com.superspeed.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Base binding for the fragment_home layout: the gauge container and the four tool tiles.
 */
public abstract class FragmentHomeBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout antivirus;
  @NonNull
  public final android.widget.LinearLayout battery;
  @NonNull
  public final android.widget.FrameLayout flContainer;
  @NonNull
  public final android.widget.LinearLayout junkFiles;
  @NonNull
  public final android.widget.LinearLayout phoneBoost;

  /**
   * localFieldCount goes to ViewDataBinding to size its tracking of observable fields. Each view
   * argument is stored exactly as the subclass passes it, after the super call.
   */
  protected FragmentHomeBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
      , android.widget.LinearLayout antivirus
      , android.widget.LinearLayout battery
      , android.widget.FrameLayout flContainer
      , android.widget.LinearLayout junkFiles
      , android.widget.LinearLayout phoneBoost) {
    super(bindingComponent, root, localFieldCount);
      this.antivirus = antivirus;
      this.battery = battery;
      this.flContainer = flContainer;
      this.junkFiles = junkFiles;
      this.phoneBoost = phoneBoost;
  }

  /**
   * Uses the default component. The parent supplies layout params, and the inflated root is added
   * to it only when attachToRoot is true.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup viewGroup, boolean attachToRoot) {
      return inflate(inflater, viewGroup, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * The type argument fixes the return type. The actual class is whichever binding DataBindingUtil
   * maps to R.layout.fragment_home.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup viewGroup, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return android.databinding.DataBindingUtil.<FragmentHomeBinding>inflate(inflater, pribeno.solution.com.superspeed.R.layout.fragment_home, viewGroup, attachToRoot, bindingComponent);
  }
  /**
   * With no parent, the root is inflated detached, with attachToRoot false, so its XML layout_
   * attributes have no parent to resolve against.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
      return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return android.databinding.DataBindingUtil.<FragmentHomeBinding>inflate(inflater, pribeno.solution.com.superspeed.R.layout.fragment_home, null, false, bindingComponent);
  }
  /**
   * Binds an existing view using the default component, just as the parentless inflate does.
   */
  public static FragmentHomeBinding bind(@NonNull android.view.View view) {
      return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * The view must already be inflated from fragment_home for the cast to succeed.
   */
  public static FragmentHomeBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (FragmentHomeBinding)bind(bindingComponent, view, pribeno.solution.com.superspeed.R.layout.fragment_home);
  }
}
