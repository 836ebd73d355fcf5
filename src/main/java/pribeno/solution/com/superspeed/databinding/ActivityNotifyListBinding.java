/*
 * Holds typed references to 17 views of the activity_notify_list layout and the static ways to get
 * them. A subclass passes every view to the protected constructor, which stores each one once in a
 * final field. The four inflate overloads end in DataBindingUtil.inflate with this layout id, and
 * the shorter ones fill in the default component, a null parent and attachToRoot false. The two
 * bind overloads wrap a view that is already inflated.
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

import pribeno.solution.com.superspeed.R;
import pribeno.solution.com.superspeed.ads.AdsNativeView;
import pribeno.solution.com.superspeed.widget.check.TimerView;
import pribeno.solution.com.superspeed.widget.textview.TextViewApp;

public abstract class ActivityNotifyListBinding extends ViewDataBinding {
  /**
   * The fields are sorted by name, and the constructor's parameters keep the same order.
   */
  @NonNull
  public final AdsNativeView adsOne;

  @NonNull
  public final AdsNativeView adsSetting;

  @NonNull
  public final AdsNativeView adsTwo;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout cleanDone;

  /**
   * cleanNow, rateApp, textComplete and textLoading are all TextViewApp, so swapping any two still
   * compiles.
   */
  @NonNull
  public final TextViewApp cleanNow;

  @NonNull
  public final LinearLayout completeView;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RelativeLayout memoryBottomLay;

  @NonNull
  public final LinearLayout memoryTopLay;

  @NonNull
  public final NestedScrollView nestScroll;

  @NonNull
  public final TextViewApp rateApp;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextViewApp textComplete;

  @NonNull
  public final TextViewApp textLoading;

  @NonNull
  public final TimerView timer;

  @NonNull
  public final RelativeLayout viewHeaderComplete;

  /**
   * The 17 views must come in this sorted order. The three AdsNativeView arguments (adsOne,
   * adsSetting, adsTwo) and the four TextViewApp ones can be swapped without a compile error and
   * would then bind the wrong view. _localFieldCount is passed straight to ViewDataBinding.
   */
  protected ActivityNotifyListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      AdsNativeView adsOne, AdsNativeView adsSetting, AdsNativeView adsTwo, ImageView back,
      RelativeLayout cleanDone, TextViewApp cleanNow, LinearLayout completeView, LinearLayout main,
      RelativeLayout memoryBottomLay, LinearLayout memoryTopLay, NestedScrollView nestScroll,
      TextViewApp rateApp, RecyclerView recyclerView, TextViewApp textComplete,
      TextViewApp textLoading, TimerView timer, RelativeLayout viewHeaderComplete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsOne = adsOne;
    this.adsSetting = adsSetting;
    this.adsTwo = adsTwo;
    this.back = back;
    this.cleanDone = cleanDone;
    this.cleanNow = cleanNow;
    this.completeView = completeView;
    this.main = main;
    this.memoryBottomLay = memoryBottomLay;
    this.memoryTopLay = memoryTopLay;
    this.nestScroll = nestScroll;
    this.rateApp = rateApp;
    this.recyclerView = recyclerView;
    this.textComplete = textComplete;
    this.textLoading = textLoading;
    this.timer = timer;
    this.viewHeaderComplete = viewHeaderComplete;
  }

  @NonNull
  public static ActivityNotifyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and hands over to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNotifyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The library builds the binding for this layout id, and the result is typed as this class.
    return DataBindingUtil.<ActivityNotifyListBinding>inflate(inflater, R.layout.activity_notify_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNotifyListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, this goes to the overload that inflates detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNotifyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent and attachToRoot false leave the view detached, with no layout params taken
    // from a parent.
    return DataBindingUtil.<ActivityNotifyListBinding>inflate(inflater, R.layout.activity_notify_list, null, false, component);
  }

  public static ActivityNotifyListBinding bind(@NonNull View view) {
    // Uses the default component when none is supplied.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityNotifyListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The layout id tells the library which binding to build, so the view should come from
    // activity_notify_list.
    return (ActivityNotifyListBinding)bind(component, view, R.layout.activity_notify_list);
  }
}
