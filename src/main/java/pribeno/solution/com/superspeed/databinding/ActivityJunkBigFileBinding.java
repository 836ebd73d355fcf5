/*
 * Gives typed, final references to the views of the activity_junk_big_file layout, plus the static
 * entry points that create them. Every inflate overload ends in DataBindingUtil.inflate with
 * R.layout.activity_junk_big_file. Overloads without a DataBindingComponent pass
 * DataBindingUtil.getDefaultComponent(), and the two without a parent pass null and false. The
 * bind overloads instead wrap a view tree that already exists. The protected constructor fills the
 * fields once; ActivityJunkBigFileBindingImpl calls it with views it looked up by id, so callers
 * can read the fields as soon as inflate or bind returns.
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

import pribeno.solution.com.superspeed.R;
import pribeno.solution.com.superspeed.ads.AdsNativeView;
import pribeno.solution.com.superspeed.widget.RadarScanView;
import pribeno.solution.com.superspeed.widget.TextViewWithoutPaddings;
import pribeno.solution.com.superspeed.widget.check.TimerView;
import pribeno.solution.com.superspeed.widget.textview.TextViewApp;

/**
 * Abstract because it only holds the view references. The object handed out by inflate or bind is
 * a subclass, such as ActivityJunkBigFileBindingImpl, which supplies every view and carries the
 * dirty-flag logic.
 */
public abstract class ActivityJunkBigFileBinding extends ViewDataBinding {
  /**
   * Each field is the view whose layout id matches its name, with underscores dropped and the
   * following letter upper-cased. For example, id rubbish_TotalTV becomes rubbishTotalTV, and
   * progress_view_01 becomes progressView01.
   */
  @NonNull public final AdsNativeView adsOne;

  @NonNull public final AdsNativeView adsTwo;

  @NonNull public final ImageView appLockBtnIcon;

  @NonNull public final ImageView back;

  @NonNull public final RelativeLayout cleanDone;

  @NonNull public final RelativeLayout cleanMain;

  @NonNull public final LinearLayout completeView;

  @NonNull public final LinearLayout main;

  @NonNull public final RelativeLayout mainListApp;

  @NonNull public final RelativeLayout mainLoadingView;

  @NonNull public final NestedScrollView nestScroll;

  @NonNull public final ProgressBar packageScanning;

  @NonNull public final ProgressBar progressView01;

  @NonNull public final RadarScanView radarScan;

  @NonNull public final TextViewApp rateApp;

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final ImageView rubbishAnimImg;

  @NonNull public final TextViewApp rubbishAnimTV;

  @NonNull public final TextViewApp rubbishAnimTip;

  @NonNull public final RelativeLayout rubbishCleanAnimLay;

  @NonNull public final RelativeLayout rubbishCleanBtn;

  @NonNull public final RelativeLayout rubbishDrapBallLay;

  @NonNull public final TextViewApp rubbishFileBack;

  @NonNull public final ListView rubbishList;

  @NonNull public final LinearLayout rubbishMainLay;

  @NonNull public final TextViewApp rubbishSelectTV;

  @NonNull public final RelativeLayout rubbishTopLay;

  @NonNull public final TextViewApp rubbishTotalTV;

  @NonNull public final RelativeLayout scanDone;

  @NonNull public final RelativeLayout scanJunk;

  @NonNull public final TextViewApp sizeClean;

  @NonNull public final TextViewApp sizeCleanChar;

  @NonNull public final TextViewWithoutPaddings suffix;

  @NonNull public final ImageView test;

  @NonNull public final TextViewApp textComplete;

  @NonNull public final TimerView timer;

  @NonNull public final LinearLayout titleLay;

  @NonNull public final LinearLayout titleReturn;

  @NonNull public final ImageView titleReturnImage;

  @NonNull public final TextViewWithoutPaddings total;

  @NonNull public final TextViewWithoutPaddings totalSize;

  @NonNull public final TextViewApp tvClean;

  @NonNull public final RelativeLayout viewHeaderComplete;

  @NonNull public final RelativeLayout viewLoading;

  @NonNull public final RelativeLayout viewNoData;

  /**
   * Parameters come in the alphabetical order of the field names and are matched only by position.
   * Ten are TextViewApp and thirteen are RelativeLayout, so swapping two arguments of the same
   * type still compiles but points a field at the wrong view.
   */
  protected ActivityJunkBigFileBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AdsNativeView adsOne, AdsNativeView adsTwo,
      ImageView appLockBtnIcon, ImageView back, RelativeLayout cleanDone,
      RelativeLayout cleanMain, LinearLayout completeView, LinearLayout main,
      RelativeLayout mainListApp, RelativeLayout mainLoadingView,
      NestedScrollView nestScroll, ProgressBar packageScanning, ProgressBar progressView01,
      RadarScanView radarScan, TextViewApp rateApp, RecyclerView recyclerView,
      ImageView rubbishAnimImg, TextViewApp rubbishAnimTV, TextViewApp rubbishAnimTip,
      RelativeLayout rubbishCleanAnimLay, RelativeLayout rubbishCleanBtn,
      RelativeLayout rubbishDrapBallLay, TextViewApp rubbishFileBack, ListView rubbishList,
      LinearLayout rubbishMainLay, TextViewApp rubbishSelectTV, RelativeLayout rubbishTopLay,
      TextViewApp rubbishTotalTV, RelativeLayout scanDone, RelativeLayout scanJunk,
      TextViewApp sizeClean, TextViewApp sizeCleanChar, TextViewWithoutPaddings suffix,
      ImageView test, TextViewApp textComplete, TimerView timer, LinearLayout titleLay,
      LinearLayout titleReturn, ImageView titleReturnImage, TextViewWithoutPaddings total,
      TextViewWithoutPaddings totalSize, TextViewApp tvClean, RelativeLayout viewHeaderComplete,
      RelativeLayout viewLoading, RelativeLayout viewNoData) {
    // The local field count is passed through unchanged. ActivityJunkBigFileBindingImpl passes 0,
    // so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.adsOne = adsOne;
    this.adsTwo = adsTwo;
    this.appLockBtnIcon = appLockBtnIcon;
    this.back = back;
    this.cleanDone = cleanDone;
    this.cleanMain = cleanMain;
    this.completeView = completeView;
    this.main = main;
    this.mainListApp = mainListApp;
    this.mainLoadingView = mainLoadingView;
    this.nestScroll = nestScroll;
    this.packageScanning = packageScanning;
    this.progressView01 = progressView01;
    this.radarScan = radarScan;
    this.rateApp = rateApp;
    this.recyclerView = recyclerView;
    this.rubbishAnimImg = rubbishAnimImg;
    this.rubbishAnimTV = rubbishAnimTV;
    this.rubbishAnimTip = rubbishAnimTip;
    this.rubbishCleanAnimLay = rubbishCleanAnimLay;
    this.rubbishCleanBtn = rubbishCleanBtn;
    this.rubbishDrapBallLay = rubbishDrapBallLay;
    this.rubbishFileBack = rubbishFileBack;
    this.rubbishList = rubbishList;
    this.rubbishMainLay = rubbishMainLay;
    this.rubbishSelectTV = rubbishSelectTV;
    this.rubbishTopLay = rubbishTopLay;
    this.rubbishTotalTV = rubbishTotalTV;
    this.scanDone = scanDone;
    this.scanJunk = scanJunk;
    this.sizeClean = sizeClean;
    this.sizeCleanChar = sizeCleanChar;
    this.suffix = suffix;
    this.test = test;
    this.textComplete = textComplete;
    this.timer = timer;
    this.titleLay = titleLay;
    this.titleReturn = titleReturn;
    this.titleReturnImage = titleReturnImage;
    this.total = total;
    this.totalSize = totalSize;
    this.tvClean = tvClean;
    this.viewHeaderComplete = viewHeaderComplete;
    this.viewLoading = viewLoading;
    this.viewNoData = viewNoData;
  }

  /**
   * Inflates with the default binding component. When attachToRoot is true and the parent is
   * non-null, the new tree is added to that parent; otherwise the parent only supplies layout
   * parameters for the root element.
   */
  @NonNull
  public static ActivityJunkBigFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityJunkBigFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates the layout and creates the binding registered for this layout id;
    // the type argument only fixes the return type.
    return DataBindingUtil.<ActivityJunkBigFileBinding>inflate(inflater, R.layout.activity_junk_big_file, root, attachToRoot, bindingComponent);
  }

  /**
   * Shortcut for a detached tree. It passes no parent and no attach, so the root element gets no
   * layout parameters until the caller adds it to a parent.
   */
  @NonNull
  public static ActivityJunkBigFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityJunkBigFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityJunkBigFileBinding>inflate(inflater, R.layout.activity_junk_big_file, null, false, bindingComponent);
  }

  /**
   * For a view tree already inflated from activity_junk_big_file, for example through
   * setContentView, this builds the binding for it instead of inflating again.
   */
  public static ActivityJunkBigFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityJunkBigFileBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on the view tree having come from activity_junk_big_file, the layout id that
    // selects the binding class.
    return (ActivityJunkBigFileBinding)bind(bindingComponent, view, R.layout.activity_junk_big_file);
  }
}
