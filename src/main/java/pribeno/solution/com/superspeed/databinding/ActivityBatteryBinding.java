/*
 * Typed holder for the views of the activity_battery layout, with each public final field
 * referring to one view in that layout. A concrete subclass finds these views in an inflated tree
 * and passes them all to the constructor once. Callers get an instance in one of two ways: the
 * inflate overloads build a new hierarchy from the layout resource, and bind wraps a hierarchy
 * that was already inflated. Overloads without a DataBindingComponent fall back to the library's
 * default component, so both paths end in DataBindingUtil with the same layout id.
 */
package pribeno.solution.com.superspeed.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import pribeno.solution.com.superspeed.ads.AdsNativeView;
import pribeno.solution.com.superspeed.widget.RadarScanView;
import pribeno.solution.com.superspeed.widget.battery.SOCGauge;
import pribeno.solution.com.superspeed.widget.check.TimerView;
import pribeno.solution.com.superspeed.widget.textview.TextViewApp;

/**
 * Abstract so that the concrete binding decides how views are located; this class only stores them
 * and offers the static factory methods.
 */
public abstract class ActivityBatteryBinding extends ViewDataBinding {
  /**
   * Field names match the layout's view ids, for example R.id.SOC, which the subclass maps to slot
   * 6 and casts to SOCGauge.
   */
  @NonNull
  public final SOCGauge SOC;

  @NonNull
  public final AdsNativeView adsOne;

  @NonNull
  public final AdsNativeView adsTwo;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout cleanDone;

  @NonNull
  public final LinearLayout completeView;

  @NonNull
  public final RelativeLayout dataContent;

  /**
   * One of two RecyclerViews in this layout; recyclerView is the other, so check which id a change
   * targets.
   */
  @NonNull
  public final RecyclerView gv;

  @NonNull
  public final ListView listView;

  @NonNull
  public final RelativeLayout loadingBatter;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RelativeLayout mainContent;

  @NonNull
  public final RelativeLayout mainLoadingRunBattery;

  @NonNull
  public final RelativeLayout mainPin;

  @NonNull
  public final NestedScrollView nestScroll;

  @NonNull
  public final ProgressBar packageScanning;

  @NonNull
  public final RadarScanView radarScan;

  @NonNull
  public final TextViewApp rateApp;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rltContainer;

  @NonNull
  public final RelativeLayout runBattery;

  @NonNull
  public final TextViewApp savePower;

  @NonNull
  public final TextViewApp textComplete;

  @NonNull
  public final TimerView timer;

  @NonNull
  public final TextViewApp titleBatterSelect;

  @NonNull
  public final RelativeLayout viewHeaderComplete;

  /**
   * The base class keeps localFieldCount to size its tracking of observable fields, and the
   * concrete subclass passes 0. Views arrive in alphabetical parameter order, not layout order, so
   * the signature and the subclass call must change together.
   */
  protected ActivityBatteryBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, SOCGauge SOC, AdsNativeView adsOne, AdsNativeView adsTwo,
      ImageView back, RelativeLayout cleanDone, LinearLayout completeView,
      RelativeLayout dataContent, RecyclerView gv, ListView listView,
      RelativeLayout loadingBatter, LinearLayout main, RelativeLayout mainContent,
      RelativeLayout mainLoadingRunBattery, RelativeLayout mainPin, NestedScrollView nestScroll,
      ProgressBar packageScanning, RadarScanView radarScan, TextViewApp rateApp,
      RecyclerView recyclerView, RelativeLayout rltContainer, RelativeLayout runBattery,
      TextViewApp savePower, TextViewApp textComplete, TimerView timer,
      TextViewApp titleBatterSelect, RelativeLayout viewHeaderComplete) {
    // Hands the root view and component to ViewDataBinding before the view fields are stored; Java
    // requires this call first.
    super(bindingComponent, root, localFieldCount);
    this.SOC = SOC;
    this.adsOne = adsOne;
    this.adsTwo = adsTwo;
    this.back = back;
    this.cleanDone = cleanDone;
    this.completeView = completeView;
    this.dataContent = dataContent;
    this.gv = gv;
    this.listView = listView;
    this.loadingBatter = loadingBatter;
    this.main = main;
    this.mainContent = mainContent;
    this.mainLoadingRunBattery = mainLoadingRunBattery;
    this.mainPin = mainPin;
    this.nestScroll = nestScroll;
    this.packageScanning = packageScanning;
    this.radarScan = radarScan;
    this.rateApp = rateApp;
    this.recyclerView = recyclerView;
    this.rltContainer = rltContainer;
    this.runBattery = runBattery;
    this.savePower = savePower;
    this.textComplete = textComplete;
    this.timer = timer;
    this.titleBatterSelect = titleBatterSelect;
    this.viewHeaderComplete = viewHeaderComplete;
  }

  /**
   * Same as the four-argument overload, with the library's default DataBindingComponent filled in.
   */
  @NonNull
  public static ActivityBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.activity_battery; when attachToRoot is false, root only supplies layout
   * parameters and the new hierarchy is not added to it.
   */
  @NonNull
  public static ActivityBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityBatteryBinding>inflate(inflater, pribeno.solution.com.superspeed.R.layout.activity_battery, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent, delegating to the two-argument overload with the default component.
   */
  @NonNull
  public static ActivityBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent with attachToRoot false yields a detached hierarchy, with no parent layout
   * parameters applied to its root.
   */
  @NonNull
  public static ActivityBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityBatteryBinding>inflate(inflater, pribeno.solution.com.superspeed.R.layout.activity_battery, null, false, bindingComponent);
  }

  /**
   * Wraps an existing view instead of inflating; the view must have been inflated from
   * activity_battery.
   */
  public static ActivityBatteryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base bind resolves the binding for the activity_battery layout id, and the result is cast
   * to this type; unlike inflate, the return is not marked non-null.
   */
  public static ActivityBatteryBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityBatteryBinding)bind(bindingComponent, view, pribeno.solution.com.superspeed.R.layout.activity_battery);
  }
}
