/*
 * Typed view holder for the activity_setting_report layout. It exposes the back ImageView and the
 * SwitchButton checkbox as final fields. All of its static inflate and bind overloads funnel into
 * DataBindingUtil with this layout id. The shorter overloads fill in the default
 * DataBindingComponent.
 */
package pribeno.solution.com.superspeed.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Base binding for the activity_setting_report layout: the back button and the charging report switch.
 */
public abstract class ActivitySettingReportBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.ImageView back;
  @NonNull
  public final pribeno.solution.com.superspeed.widget.SwitchButton checkbox;

  /**
   * localFieldCount is the number of observable objects the concrete binding watches; the concrete
   * class passes 0.
   */
  protected ActivitySettingReportBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
      , android.widget.ImageView back
      , pribeno.solution.com.superspeed.widget.SwitchButton checkbox) {
    super(bindingComponent, root, localFieldCount);
      this.back = back;
      this.checkbox = checkbox;
  }

  @NonNull
  public static ActivitySettingReportBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup viewGroup, boolean attachToRoot) {
      // Same as the four-argument form with DataBindingUtil's default component.
      return inflate(inflater, viewGroup, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivitySettingReportBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup viewGroup, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated root is added to viewGroup. Either way the binding for
    // that root is returned.
    return android.databinding.DataBindingUtil.<ActivitySettingReportBinding>inflate(inflater, pribeno.solution.com.superspeed.R.layout.activity_setting_report, viewGroup, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivitySettingReportBinding inflate(@NonNull android.view.LayoutInflater inflater) {
      // Chains to the two-argument form, which inflates without a parent.
      return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivitySettingReportBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // No parent is given, so the root's layout attributes are not turned into LayoutParams until
    // the caller adds the view somewhere.
    return android.databinding.DataBindingUtil.<ActivitySettingReportBinding>inflate(inflater, pribeno.solution.com.superspeed.R.layout.activity_setting_report, null, false, bindingComponent);
  }
  /**
   * Wraps a view inflated elsewhere, using the default component.
   */
  public static ActivitySettingReportBinding bind(@NonNull android.view.View view) {
      return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * The view must already be inflated from activity_setting_report for the cast to succeed.
   */
  public static ActivitySettingReportBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (ActivitySettingReportBinding)bind(bindingComponent, view, pribeno.solution.com.superspeed.R.layout.activity_setting_report);
  }
}
