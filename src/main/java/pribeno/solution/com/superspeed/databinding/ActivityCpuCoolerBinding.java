/*
 * Typed holder for the views of the activity_cpu_cooler layout, with one public final field per
 * view id, assigned once through the protected constructor by a concrete subclass. The static
 * inflate overloads create a new hierarchy from R.layout.activity_cpu_cooler. The bind overloads
 * wrap a hierarchy that already exists. Overloads that take no DataBindingComponent use the
 * library's default.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Abstract: a subclass finds the views, and this class stores them and provides the factories.
 */
public abstract class ActivityCpuCoolerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView WhiteRingImg;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final RelativeLayout innerLay;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final ImageView scanImg;

  /**
   * A plain TextView, the only text field here, alongside eight ImageViews and three layouts.
   */
  @NonNull
  public final TextView temp;

  /**
   * localFieldCount goes to ViewDataBinding for observable-field tracking; view parameters follow
   * alphabetical order and must match the subclass call.
   */
  protected ActivityCpuCoolerBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, ImageView WhiteRingImg, ImageView back, ImageView imageView5,
      ImageView imageView6, ImageView imageView7, ImageView imageView8, RelativeLayout innerLay,
      LinearLayout main, RelativeLayout parent, ImageView scanImg, TextView temp) {
    // The base constructor receives root and component first, as Java requires, before the fields
    // are set.
    super(bindingComponent, root, localFieldCount);
    this.WhiteRingImg = WhiteRingImg;
    this.back = back;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.innerLay = innerLay;
    this.main = main;
    this.parent = parent;
    this.scanImg = scanImg;
    this.temp = temp;
  }

  /**
   * Fills in the default component and delegates to the four-argument overload.
   */
  @NonNull
  public static ActivityCpuCoolerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the new view is not added to
   * it.
   */
  @NonNull
  public static ActivityCpuCoolerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityCpuCoolerBinding>inflate(inflater, pribeno.solution.com.superspeed.R.layout.activity_cpu_cooler, root, attachToRoot, bindingComponent);
  }

  /**
   * No parent: delegates to the two-argument overload with the default component.
   */
  @NonNull
  public static ActivityCpuCoolerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent and attachToRoot false produce a detached hierarchy.
   */
  @NonNull
  public static ActivityCpuCoolerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityCpuCoolerBinding>inflate(inflater, pribeno.solution.com.superspeed.R.layout.activity_cpu_cooler, null, false, bindingComponent);
  }

  /**
   * Wraps an existing view from activity_cpu_cooler using the default component.
   */
  public static ActivityCpuCoolerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base bind resolves the binding for this layout id, and the result is cast to this type;
   * the return is not marked non-null.
   */
  public static ActivityCpuCoolerBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityCpuCoolerBinding)bind(bindingComponent, view, pribeno.solution.com.superspeed.R.layout.activity_cpu_cooler);
  }
}
