/*
 * Typed holder for the views of the activity_clean_apk layout, with one public final field per
 * view id. A concrete subclass finds the views in an inflated tree and passes them once to the
 * protected constructor. Callers create an instance with an inflate overload, which builds a new
 * hierarchy from the layout, or with bind, which wraps an existing one. Overloads without a
 * component use the library's default DataBindingComponent.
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
import android.widget.RelativeLayout;

import pribeno.solution.com.superspeed.ads.AdsNativeView;
import pribeno.solution.com.superspeed.widget.check.TimerView;
import pribeno.solution.com.superspeed.widget.textview.TextViewApp;

/**
 * Abstract so that the concrete subclass locates the views; this class only stores them and
 * supplies the factories.
 */
public abstract class ActivityCleanApkBinding extends ViewDataBinding {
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

  /**
   * An ImageView from the layout, separate from back, which is the other ImageView field.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final NestedScrollView nestScroll;

  @NonNull
  public final TextViewApp rateApp;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextViewApp textComplete;

  @NonNull
  public final TimerView timer;

  @NonNull
  public final RelativeLayout viewHeaderComplete;

  /**
   * The subclass passes 0 for localFieldCount; the view parameters follow alphabetical field
   * order, so a layout id change means editing this signature and the subclass call together.
   */
  protected ActivityCleanApkBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, AdsNativeView adsOne, AdsNativeView adsTwo, ImageView back,
      RelativeLayout cleanDone, LinearLayout completeView, ImageView icon, LinearLayout main,
      NestedScrollView nestScroll, TextViewApp rateApp, RecyclerView recyclerView,
      TextViewApp textComplete, TimerView timer, RelativeLayout viewHeaderComplete) {
    // Registers the root and component with ViewDataBinding before any field is assigned, as Java
    // requires.
    super(bindingComponent, root, localFieldCount);
    this.adsOne = adsOne;
    this.adsTwo = adsTwo;
    this.back = back;
    this.cleanDone = cleanDone;
    this.completeView = completeView;
    this.icon = icon;
    this.main = main;
    this.nestScroll = nestScroll;
    this.rateApp = rateApp;
    this.recyclerView = recyclerView;
    this.textComplete = textComplete;
    this.timer = timer;
    this.viewHeaderComplete = viewHeaderComplete;
  }

  /**
   * Delegates to the four-argument overload using the default component.
   */
  @NonNull
  public static ActivityCleanApkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.activity_clean_apk; with attachToRoot false, root only provides layout
   * parameters.
   */
  @NonNull
  public static ActivityCleanApkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityCleanApkBinding>inflate(inflater, pribeno.solution.com.superspeed.R.layout.activity_clean_apk, root, attachToRoot, bindingComponent);
  }

  /**
   * No parent: delegates to the two-argument overload with the default component.
   */
  @NonNull
  public static ActivityCleanApkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent and attachToRoot false give a detached hierarchy without parent layout
   * parameters.
   */
  @NonNull
  public static ActivityCleanApkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityCleanApkBinding>inflate(inflater, pribeno.solution.com.superspeed.R.layout.activity_clean_apk, null, false, bindingComponent);
  }

  /**
   * Wraps an already inflated activity_clean_apk view using the default component.
   */
  public static ActivityCleanApkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base bind looks up the binding for this layout id, and the result is cast to this type;
   * the return is not annotated non-null.
   */
  public static ActivityCleanApkBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityCleanApkBinding)bind(bindingComponent, view, pribeno.solution.com.superspeed.R.layout.activity_clean_apk);
  }
}
