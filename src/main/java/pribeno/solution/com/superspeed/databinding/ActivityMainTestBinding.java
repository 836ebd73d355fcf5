/*
 * Holds typed references to the six views of the activity_main_test layout, plus the static ways
 * to get them. Each inflate overload ends in DataBindingUtil.inflate with this layout id, and the
 * shorter ones fill in the default component. The two bind overloads wrap a view that is already
 * inflated. A subclass supplies the views through the protected constructor, which stores each one
 * in a final field.
 */
package pribeno.solution.com.superspeed.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import pribeno.solution.com.superspeed.R;
import pribeno.solution.com.superspeed.widget.check.CircleCheckBox;
import pribeno.solution.com.superspeed.widget.check.TimerView;

public abstract class ActivityMainTestBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRefresh;

  @NonNull
  public final CheckBox cbStartMuted;

  @NonNull
  public final CircleCheckBox circleCheckBox;

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final TimerView timer;

  @NonNull
  public final TextView tvVideoStatus;

  /**
   * The views must be passed in this exact order. _localFieldCount goes straight to
   * ViewDataBinding, and ActivityMainTestBindingImpl passes 0 because it observes no fields.
   */
  protected ActivityMainTestBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Button btnRefresh, CheckBox cbStartMuted, CircleCheckBox circleCheckBox,
      FrameLayout flAdplaceholder, TimerView timer, TextView tvVideoStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRefresh = btnRefresh;
    this.cbStartMuted = cbStartMuted;
    this.circleCheckBox = circleCheckBox;
    this.flAdplaceholder = flAdplaceholder;
    this.timer = timer;
    this.tvVideoStatus = tvVideoStatus;
  }

  @NonNull
  public static ActivityMainTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The library picks the binding object for the layout id, and the result is typed as this
    // class.
    return DataBindingUtil.<ActivityMainTestBinding>inflate(inflater, R.layout.activity_main_test, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and attachToRoot false, the new view is not added to any group and gets
    // no layout params from a parent.
    return DataBindingUtil.<ActivityMainTestBinding>inflate(inflater, R.layout.activity_main_test, null, false, component);
  }

  public static ActivityMainTestBinding bind(@NonNull View view) {
    // Uses the default component when the caller does not supply one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMainTestBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view is expected to come from activity_main_test, because the layout id tells the
    // library which binding to build.
    return (ActivityMainTestBinding)bind(component, view, R.layout.activity_main_test);
  }
}
