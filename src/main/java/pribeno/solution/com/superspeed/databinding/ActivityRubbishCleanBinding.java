/*
 * Gives typed, non-null access to the 44 views of the rubbish-clean layout that carry ids, plus
 * static factories that inflate R.layout.activity_rubbish_clean or bind an existing view. The
 * abstract class only holds the views. ActivityRubbishCleanBindingImpl finds them through its id
 * map and passes them to the protected constructor, whose parameters are in the same alphabetical
 * order as the fields. Factories without a DataBindingComponent delegate to the overload that
 * takes one, passing the default component.
 */
package pribeno.solution.com.superspeed.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Abstract because subclasses supply the view lookup and the dirty-flag methods that
 * ViewDataBinding declares.
 */
public abstract class ActivityRubbishCleanBinding extends android.databinding.ViewDataBinding {
  /**
   * Filled from slot 39 of the implementation's id map (R.id.adsOne). adsTwo comes from slot 42,
   * so the two AdsNativeView fields are told apart only by slot.
   */
  @NonNull
  public final pribeno.solution.com.superspeed.ads.AdsNativeView adsOne;
  @NonNull
  public final pribeno.solution.com.superspeed.ads.AdsNativeView adsTwo;
  @NonNull
  public final android.widget.ImageView appLockBtnIcon;
  @NonNull
  public final android.widget.RelativeLayout appLockLay;
  /**
   * From slot 44, the last mapped id; it is a different ImageView from titleReturnImage at slot 4.
   */
  @NonNull
  public final android.widget.ImageView back;
  /**
   * RelativeLayout from slot 33; cleanMain, the next field, comes from slot 30.
   */
  @NonNull
  public final android.widget.RelativeLayout cleanDone;
  @NonNull
  public final android.widget.RelativeLayout cleanMain;
  @NonNull
  public final android.widget.LinearLayout completeView;
  @NonNull
  public final android.widget.LinearLayout main;
  @NonNull
  public final android.widget.RelativeLayout mainListApp;
  @NonNull
  public final android.widget.RelativeLayout mainLoadingView;
  /**
   * NestedScrollView from R.id.nestScroll, slot 38.
   */
  @NonNull
  public final android.support.v4.widget.NestedScrollView nestScroll;
  /**
   * From R.id.package_scanning, slot 31. Field names drop underscores and capitalize the next
   * letter, so progress_view_01 becomes progressView01 at slot 26.
   */
  @NonNull
  public final android.widget.ProgressBar packageScanning;
  @NonNull
  public final android.widget.ProgressBar progressView01;
  /**
   * RadarScanView from R.id.radar_scan, slot 11.
   */
  @NonNull
  public final pribeno.solution.com.superspeed.widget.RadarScanView radarScan;
  @NonNull
  public final pribeno.solution.com.superspeed.widget.textview.TextViewApp rateApp;
  @NonNull
  public final android.support.v7.widget.RecyclerView recyclerView;
  @NonNull
  public final android.widget.ImageView rubbishAnimImg;
  @NonNull
  public final pribeno.solution.com.superspeed.widget.textview.TextViewApp rubbishAnimTV;
  @NonNull
  public final pribeno.solution.com.superspeed.widget.textview.TextViewApp rubbishAnimTip;
  @NonNull
  public final android.widget.RelativeLayout rubbishCleanAnimLay;
  @NonNull
  public final android.widget.RelativeLayout rubbishCleanBtn;
  @NonNull
  public final android.widget.RelativeLayout rubbishDrapBallLay;
  @NonNull
  public final pribeno.solution.com.superspeed.widget.textview.TextViewApp rubbishFileBack;
  /**
   * CustomExpandListView from R.id.rubbish_List, slot 29; recyclerView above is a separate view
   * from slot 40.
   */
  @NonNull
  public final pribeno.solution.com.superspeed.view.CustomExpandListView rubbishList;
  /**
   * LinearLayout from R.id.rubbish_MainLay, slot 1, the first entry in the implementation's id
   * map.
   */
  @NonNull
  public final android.widget.LinearLayout rubbishMainLay;
  @NonNull
  public final pribeno.solution.com.superspeed.widget.textview.TextViewApp rubbishSelectTV;
  @NonNull
  public final android.widget.RelativeLayout rubbishTopLay;
  @NonNull
  public final pribeno.solution.com.superspeed.widget.textview.TextViewApp rubbishTotalTV;
  @NonNull
  public final android.widget.RelativeLayout scanDone;
  @NonNull
  public final android.widget.RelativeLayout scanJunk;
  /**
   * sizeClean and sizeCleanChar are TextViewApp views from slots 9 and 10.
   */
  @NonNull
  public final pribeno.solution.com.superspeed.widget.textview.TextViewApp sizeClean;
  @NonNull
  public final pribeno.solution.com.superspeed.widget.textview.TextViewApp sizeCleanChar;
  /**
   * suffix, total and totalSize share the TextViewWithoutPaddings type and come from slots 15, 13
   * and 14.
   */
  @NonNull
  public final pribeno.solution.com.superspeed.widget.TextViewWithoutPaddings suffix;
  /**
   * ImageView mapped from R.id.test, slot 32.
   */
  @NonNull
  public final android.widget.ImageView test;
  @NonNull
  public final pribeno.solution.com.superspeed.widget.textview.TextViewApp textComplete;
  /**
   * TimerView from R.id.timer, slot 34.
   */
  @NonNull
  public final pribeno.solution.com.superspeed.widget.check.TimerView timer;
  @NonNull
  public final android.widget.LinearLayout titleLay;
  @NonNull
  public final android.widget.LinearLayout titleReturn;
  /**
   * ImageView from slot 4; titleLay and titleReturn, the two fields above, come from slots 2 and
   * 3.
   */
  @NonNull
  public final android.widget.ImageView titleReturnImage;
  @NonNull
  public final pribeno.solution.com.superspeed.widget.TextViewWithoutPaddings total;
  @NonNull
  public final pribeno.solution.com.superspeed.widget.TextViewWithoutPaddings totalSize;
  @NonNull
  public final pribeno.solution.com.superspeed.widget.textview.TextViewApp tvClean;
  /**
   * Last field and last constructor parameter, taken from slot 36.
   */
  @NonNull
  public final android.widget.RelativeLayout viewHeaderComplete;
  /**
   * The implementation passes its casts by position. Adding or reordering a view means changing
   * both lists together; otherwise two views of the same type, such as adsOne and adsTwo, land in
   * each other's fields without any error.
   */
  protected ActivityRubbishCleanBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
      , pribeno.solution.com.superspeed.ads.AdsNativeView adsOne
      , pribeno.solution.com.superspeed.ads.AdsNativeView adsTwo
      , android.widget.ImageView appLockBtnIcon
      , android.widget.RelativeLayout appLockLay
      , android.widget.ImageView back
      , android.widget.RelativeLayout cleanDone
      , android.widget.RelativeLayout cleanMain
      , android.widget.LinearLayout completeView
      , android.widget.LinearLayout main
      , android.widget.RelativeLayout mainListApp
      , android.widget.RelativeLayout mainLoadingView
      , android.support.v4.widget.NestedScrollView nestScroll
      , android.widget.ProgressBar packageScanning
      , android.widget.ProgressBar progressView01
      , pribeno.solution.com.superspeed.widget.RadarScanView radarScan
      , pribeno.solution.com.superspeed.widget.textview.TextViewApp rateApp
      , android.support.v7.widget.RecyclerView recyclerView
      , android.widget.ImageView rubbishAnimImg
      , pribeno.solution.com.superspeed.widget.textview.TextViewApp rubbishAnimTV
      , pribeno.solution.com.superspeed.widget.textview.TextViewApp rubbishAnimTip
      , android.widget.RelativeLayout rubbishCleanAnimLay
      , android.widget.RelativeLayout rubbishCleanBtn
      , android.widget.RelativeLayout rubbishDrapBallLay
      , pribeno.solution.com.superspeed.widget.textview.TextViewApp rubbishFileBack
      , pribeno.solution.com.superspeed.view.CustomExpandListView rubbishList
      , android.widget.LinearLayout rubbishMainLay
      , pribeno.solution.com.superspeed.widget.textview.TextViewApp rubbishSelectTV
      , android.widget.RelativeLayout rubbishTopLay
      , pribeno.solution.com.superspeed.widget.textview.TextViewApp rubbishTotalTV
      , android.widget.RelativeLayout scanDone
      , android.widget.RelativeLayout scanJunk
      , pribeno.solution.com.superspeed.widget.textview.TextViewApp sizeClean
      , pribeno.solution.com.superspeed.widget.textview.TextViewApp sizeCleanChar
      , pribeno.solution.com.superspeed.widget.TextViewWithoutPaddings suffix
      , android.widget.ImageView test
      , pribeno.solution.com.superspeed.widget.textview.TextViewApp textComplete
      , pribeno.solution.com.superspeed.widget.check.TimerView timer
      , android.widget.LinearLayout titleLay
      , android.widget.LinearLayout titleReturn
      , android.widget.ImageView titleReturnImage
      , pribeno.solution.com.superspeed.widget.TextViewWithoutPaddings total
      , pribeno.solution.com.superspeed.widget.TextViewWithoutPaddings totalSize
      , pribeno.solution.com.superspeed.widget.textview.TextViewApp tvClean
      , android.widget.RelativeLayout viewHeaderComplete
      ) {
        // The ViewDataBinding constructor must run first; localFieldCount is the count of observed
        // fields, which the implementation passes as 0.
        super(bindingComponent, root, localFieldCount);
      this.adsOne = adsOne;
      this.adsTwo = adsTwo;
      this.appLockBtnIcon = appLockBtnIcon;
      this.appLockLay = appLockLay;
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
  }

  /**
   * Same as the four-argument overload, using DataBindingUtil's default component.
   */
  @NonNull
  public static ActivityRubbishCleanBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup viewGroup, boolean attachToRoot) {
      return inflate(inflater, viewGroup, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates R.layout.activity_rubbish_clean into viewGroup and attaches only when attachToRoot is
   * true; the result is typed to this class.
   */
  @NonNull
  public static ActivityRubbishCleanBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup viewGroup, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return android.databinding.DataBindingUtil.<ActivityRubbishCleanBinding>inflate(inflater, pribeno.solution.com.superspeed.R.layout.activity_rubbish_clean, viewGroup, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityRubbishCleanBinding inflate(@NonNull android.view.LayoutInflater inflater) {
      return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates with no parent and does not attach. The caller must add the root view to a hierarchy,
   * and the root's layout parameters from XML are not applied.
   */
  @NonNull
  public static ActivityRubbishCleanBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return android.databinding.DataBindingUtil.<ActivityRubbishCleanBinding>inflate(inflater, pribeno.solution.com.superspeed.R.layout.activity_rubbish_clean, null, false, bindingComponent);
  }
  public static ActivityRubbishCleanBinding bind(@NonNull android.view.View view) {
      return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Creates the binding for view through ViewDataBinding.bind with R.layout.activity_rubbish_clean
   * and casts it; bind(view) reaches here with the default component.
   */
  public static ActivityRubbishCleanBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (ActivityRubbishCleanBinding)bind(bindingComponent, view, pribeno.solution.com.superspeed.R.layout.activity_rubbish_clean);
  }
}
