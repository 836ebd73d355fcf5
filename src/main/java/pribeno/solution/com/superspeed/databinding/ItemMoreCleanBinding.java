/*
 * Typed view holder for the item_more_clean layout. Its six final fields give direct access to the
 * item's three labels, two icons and the icon container, so callers need no findViewById. The
 * static inflate overloads create the view tree and the binding together through DataBindingUtil,
 * while bind wraps a view that was already inflated from the same layout. The overloads without a
 * component argument use the default binding component. Concrete instances come from the generated
 * subclass, which fills these fields from its mapped view array.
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
import android.widget.RelativeLayout;

import pribeno.solution.com.superspeed.widget.textview.TextViewApp;

public abstract class ItemMoreCleanBinding extends ViewDataBinding {
  @NonNull
  public final TextViewApp active;

  @NonNull
  public final TextViewApp des;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final TextViewApp title;

  @NonNull
  public final RelativeLayout viewIcon;

  /**
   * Each field is assigned once here and is final, so a binding keeps referring to the views it
   * was built with.
   */
  protected ItemMoreCleanBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextViewApp active, TextViewApp des, ImageView icon, ImageView iconTwo,
      TextViewApp title, RelativeLayout viewIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.active = active;
    this.des = des;
    this.icon = icon;
    this.iconTwo = iconTwo;
    this.title = title;
    this.viewIcon = viewIcon;
  }

  @NonNull
  public static ItemMoreCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null parent lets the inflated root take its layout params from that parent;
    // attachToRoot decides whether the root is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMoreCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ItemMoreCleanBinding>inflate(inflater, pribeno.solution.com.superspeed.R.layout.item_more_clean, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMoreCleanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMoreCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent and attachToRoot false, the returned root is detached, and the caller must
    // add getRoot() to a container itself.
    return DataBindingUtil.<ItemMoreCleanBinding>inflate(inflater, pribeno.solution.com.superspeed.R.layout.item_more_clean, null, false, component);
  }

  public static ItemMoreCleanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMoreCleanBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast assumes the view is the root of an item_more_clean layout.
    return (ItemMoreCleanBinding)bind(component, view, pribeno.solution.com.superspeed.R.layout.item_more_clean);
  }
}
