/*
 * Holds typed handles to the three ItemSpeed views of the fragment_speed layout, along with the
 * static inflate and bind entry points. Each inflate overload either uses DataBindingUtil's
 * default component or takes the caller's, and all of them hand R.layout.fragment_speed to
 * DataBindingUtil. The concrete instance it returns sets isMemory, isRam and isRom once, through
 * the constructor, from the tree it mapped. bind does the same for a view that is already
 * inflated.
 */
package pribeno.solution.com.superspeed.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Base binding for the fragment_speed layout: the RAM, storage and CPU gauges.
 */
public abstract class FragmentSpeedBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final pribeno.solution.com.superspeed.widget.speed.ItemSpeed isMemory;
  @NonNull
  public final pribeno.solution.com.superspeed.widget.speed.ItemSpeed isRam;
  @NonNull
  public final pribeno.solution.com.superspeed.widget.speed.ItemSpeed isRom;

  /**
   * The views must arrive in the order isMemory, isRam, isRom, which is what the subclass follows
   * when it picks slots 2, 1, 3.
   */
  protected FragmentSpeedBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
      , pribeno.solution.com.superspeed.widget.speed.ItemSpeed isMemory
      , pribeno.solution.com.superspeed.widget.speed.ItemSpeed isRam
      , pribeno.solution.com.superspeed.widget.speed.ItemSpeed isRom) {
    super(bindingComponent, root, localFieldCount);
      this.isMemory = isMemory;
      this.isRam = isRam;
      this.isRom = isRom;
  }

  /**
   * The parent supplies layout params; the root is added to it only when attachToRoot is true.
   */
  @NonNull
  public static FragmentSpeedBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup viewGroup, boolean attachToRoot) {
      return inflate(inflater, viewGroup, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * DataBindingUtil picks the concrete binding by layout id, and the type argument casts it to
   * this class.
   */
  @NonNull
  public static FragmentSpeedBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup viewGroup, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return android.databinding.DataBindingUtil.<FragmentSpeedBinding>inflate(inflater, pribeno.solution.com.superspeed.R.layout.fragment_speed, viewGroup, attachToRoot, bindingComponent);
  }
  /**
   * With no parent, attachToRoot is false, so the caller must add the returned root to a
   * container.
   */
  @NonNull
  public static FragmentSpeedBinding inflate(@NonNull android.view.LayoutInflater inflater) {
      return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentSpeedBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return android.databinding.DataBindingUtil.<FragmentSpeedBinding>inflate(inflater, pribeno.solution.com.superspeed.R.layout.fragment_speed, null, false, bindingComponent);
  }
  /**
   * Uses the default component for an existing view.
   */
  public static FragmentSpeedBinding bind(@NonNull android.view.View view) {
      return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * The view must already be inflated from fragment_speed for the cast to succeed.
   */
  public static FragmentSpeedBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (FragmentSpeedBinding)bind(bindingComponent, view, pribeno.solution.com.superspeed.R.layout.fragment_speed);
  }
}
