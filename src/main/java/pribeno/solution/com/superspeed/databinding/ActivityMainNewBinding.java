/*
 * Holds typed, final references to four views of the activity_main_new layout, among them a
 * DrawerLayout and a FrameLayout. It also provides static factories to inflate that layout or to
 * bind an already inflated tree. Every inflate overload ends in DataBindingUtil.inflate with
 * R.layout.activity_main_new, filling in the default binding component, or a null parent with no
 * attach, when the caller omits them. The protected constructor assigns each field once from the
 * views a subclass passes in.
 */
package pribeno.solution.com.superspeed.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import pribeno.solution.com.superspeed.R;

public abstract class ActivityMainNewBinding extends ViewDataBinding {
  @NonNull public final DrawerLayout drawerHamburgerMenu;

  @NonNull public final FrameLayout flContent;

  @NonNull public final ImageView menuIcon;

  @NonNull public final LinearLayout top;

  /**
   * Arguments are matched by position in alphabetical field order. All four types differ, so
   * passing them in the wrong order fails to compile.
   */
  protected ActivityMainNewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, DrawerLayout drawerHamburgerMenu, FrameLayout flContent,
      ImageView menuIcon, LinearLayout top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerHamburgerMenu = drawerHamburgerMenu;
    this.flContent = flContent;
    this.menuIcon = menuIcon;
    this.top = top;
  }

  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityMainNewBinding>inflate(inflater, R.layout.activity_main_new, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityMainNewBinding>inflate(inflater, R.layout.activity_main_new, null, false, bindingComponent);
  }

  public static ActivityMainNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMainNewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on the view having been inflated from activity_main_new, the layout id that
    // selects the binding class.
    return (ActivityMainNewBinding)bind(bindingComponent, view, R.layout.activity_main_new);
  }
}
