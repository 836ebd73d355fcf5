/*
 * Holds typed references to 23 views of the activity_memory_clean layout and the static ways to
 * get them. A subclass passes every view to the protected constructor, and each one is stored once
 * in a final field. The four inflate overloads all end in DataBindingUtil.inflate with this layout
 * id. The shorter overloads fill in the default component and, when no parent is given, a null
 * parent with attachToRoot false. The bind overloads wrap a view that is already inflated.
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
import android.widget.RelativeLayout;

import pribeno.solution.com.superspeed.R;
import pribeno.solution.com.superspeed.ads.AdsNativeView;
import pribeno.solution.com.superspeed.widget.check.TimerView;
import pribeno.solution.com.superspeed.widget.textview.TextViewApp;

public abstract class ActivityMemoryCleanBinding extends ViewDataBinding {
  /**
   * The fields are sorted by name, not by their place in the layout, and the constructor's
   * parameters follow the same sorted order.
   */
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
  public final LinearLayout main;

  @NonNull
  public final ListView memoryAppList;

  @NonNull
  public final RelativeLayout memoryBottomLay;

  @NonNull
  public final LinearLayout memoryCleanBtn;

  @NonNull
  public final ImageView memoryLoadingImg;

  /**
   * memorySize, rateApp, textComplete and textLoading are all TextViewApp, so a mix-up among them
   * still compiles.
   */
  @NonNull
  public final TextViewApp memorySize;

  @NonNull
  public final LinearLayout memoryTopLay;

  @NonNull
  public final NestedScrollView nestScroll;

  @NonNull
  public final TextViewApp rateApp;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout scanLoading;

  @NonNull
  public final TextViewApp textComplete;

  @NonNull
  public final TextViewApp textLoading;

  @NonNull
  public final TimerView timer;

  @NonNull
  public final LinearLayout titleLay;

  @NonNull
  public final LinearLayout titleReturn;

  @NonNull
  public final ImageView titleReturnImage;

  @NonNull
  public final RelativeLayout viewHeaderComplete;

  /**
   * The 23 views must arrive in the sorted parameter order. Arguments of the same type, such as
   * adsOne and adsTwo or the four TextViewApp views, can be swapped without a compile error and
   * would then land in the wrong field. _localFieldCount goes to ViewDataBinding, and the subclass
   * in this package passes 0.
   */
  protected ActivityMemoryCleanBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      AdsNativeView adsOne, AdsNativeView adsTwo, ImageView back, RelativeLayout cleanDone,
      LinearLayout completeView, LinearLayout main, ListView memoryAppList,
      RelativeLayout memoryBottomLay, LinearLayout memoryCleanBtn, ImageView memoryLoadingImg,
      TextViewApp memorySize, LinearLayout memoryTopLay, NestedScrollView nestScroll,
      TextViewApp rateApp, RecyclerView recyclerView, RelativeLayout scanLoading,
      TextViewApp textComplete, TextViewApp textLoading, TimerView timer, LinearLayout titleLay,
      LinearLayout titleReturn, ImageView titleReturnImage, RelativeLayout viewHeaderComplete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsOne = adsOne;
    this.adsTwo = adsTwo;
    this.back = back;
    this.cleanDone = cleanDone;
    this.completeView = completeView;
    this.main = main;
    this.memoryAppList = memoryAppList;
    this.memoryBottomLay = memoryBottomLay;
    this.memoryCleanBtn = memoryCleanBtn;
    this.memoryLoadingImg = memoryLoadingImg;
    this.memorySize = memorySize;
    this.memoryTopLay = memoryTopLay;
    this.nestScroll = nestScroll;
    this.rateApp = rateApp;
    this.recyclerView = recyclerView;
    this.scanLoading = scanLoading;
    this.textComplete = textComplete;
    this.textLoading = textLoading;
    this.timer = timer;
    this.titleLay = titleLay;
    this.titleReturn = titleReturn;
    this.titleReturnImage = titleReturnImage;
    this.viewHeaderComplete = viewHeaderComplete;
  }

  @NonNull
  public static ActivityMemoryCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, then the four-argument overload does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMemoryCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The library picks the binding object for the layout id, and the result is typed as this
    // class.
    return DataBindingUtil.<ActivityMemoryCleanBinding>inflate(inflater, R.layout.activity_memory_clean, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMemoryCleanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMemoryCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and attachToRoot false, the view is inflated on its own without layout
    // params from a parent.
    return DataBindingUtil.<ActivityMemoryCleanBinding>inflate(inflater, R.layout.activity_memory_clean, null, false, component);
  }

  public static ActivityMemoryCleanBinding bind(@NonNull View view) {
    // Uses the default component when the caller does not supply one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMemoryCleanBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The layout id tells the library which binding to build, so the view should come from
    // activity_memory_clean.
    return (ActivityMemoryCleanBinding)bind(component, view, R.layout.activity_memory_clean);
  }
}
