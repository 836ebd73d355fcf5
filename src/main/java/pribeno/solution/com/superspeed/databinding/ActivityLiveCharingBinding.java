/*
 * Gives typed, final references to the seven id-bearing views of the activity_live_charing layout,
 * plus static factories that inflate the layout or wrap an existing tree. Every inflate overload
 * reaches DataBindingUtil.inflate with R.layout.activity_live_charing. Where the caller omits
 * them, it substitutes the default binding component, or a null parent with no attach. bind casts
 * the binding built for an already inflated view. The protected constructor sets each field once,
 * from views a subclass looks up by id.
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
import android.widget.ImageView;

import pribeno.solution.com.superspeed.R;
import pribeno.solution.com.superspeed.ads.AdsNativeView;
import pribeno.solution.com.superspeed.widget.textview.TextViewApp;

public abstract class ActivityLiveCharingBinding extends ViewDataBinding {
  @NonNull public final AdsNativeView adsOne;

  @NonNull public final ImageView back;

  @NonNull public final TextViewApp percentBatteryChanged;

  @NonNull public final ImageView setting;

  @NonNull public final TextViewApp statusBattery;

  @NonNull public final TextViewApp timeChargingStatus;

  @NonNull public final TextViewApp timeOver;

  /**
   * Views are matched by position in alphabetical field order. Four are TextViewApp and two are
   * ImageView, so swapping same-typed arguments still compiles but binds the wrong view.
   */
  protected ActivityLiveCharingBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AdsNativeView adsOne, ImageView back,
      TextViewApp percentBatteryChanged, ImageView setting, TextViewApp statusBattery,
      TextViewApp timeChargingStatus, TextViewApp timeOver) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsOne = adsOne;
    this.back = back;
    this.percentBatteryChanged = percentBatteryChanged;
    this.setting = setting;
    this.statusBattery = statusBattery;
    this.timeChargingStatus = timeChargingStatus;
    this.timeOver = timeOver;
  }

  @NonNull
  public static ActivityLiveCharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLiveCharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true and a non-null parent, the inflated tree is added to that parent;
    // otherwise the parent, if any, only supplies layout parameters for the root element.
    return DataBindingUtil.<ActivityLiveCharingBinding>inflate(inflater, R.layout.activity_live_charing, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityLiveCharingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLiveCharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityLiveCharingBinding>inflate(inflater, R.layout.activity_live_charing, null, false, bindingComponent);
  }

  public static ActivityLiveCharingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLiveCharingBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the view was inflated from activity_live_charing, since that layout id
    // picks the binding class.
    return (ActivityLiveCharingBinding)bind(bindingComponent, view, R.layout.activity_live_charing);
  }
}
