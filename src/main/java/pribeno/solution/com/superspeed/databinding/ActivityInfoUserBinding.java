/*
 * Declares the typed view references for the user info screen and the static ways to obtain them.
 * A binding comes either from inflating activity_info_user or from binding an existing view.
 * Overloads without a component argument delegate to their siblings using DataBindingUtil's
 * default component. Those siblings pass the layout ID to the data binding library, which returns
 * the matching binding. The ten view fields are final and assigned once in the constructor.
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

import pribeno.solution.com.superspeed.widget.ImageSquare;
import pribeno.solution.com.superspeed.widget.SwitchButton;
import pribeno.solution.com.superspeed.widget.textview.TextViewApp;

public abstract class ActivityInfoUserBinding extends ViewDataBinding {

    @NonNull
    public final ImageView back;
    @NonNull
    public final ImageView handImage;
    @NonNull
    public final ImageSquare ivContinue;
    @NonNull
    public final ImageView ivDesInfo;
    @NonNull
    public final LinearLayout main;
    @NonNull
    public final SwitchButton permissionSwitch;
    @NonNull
    public final RelativeLayout rlDes;
    @NonNull
    public final TextViewApp textHeader;
    @NonNull
    public final TextViewApp tvContinue;
    @NonNull
    public final TextViewApp tvDesInfo;

    /**
     * Parameter order matches the alphabetical field order. The subclass fills the parameters
     * positionally from its slot array, so inserting or moving one parameter shifts every later
     * view into the wrong field. localFieldCount goes to the base class unchanged.
     */
    protected ActivityInfoUserBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView back, ImageView handImage, ImageSquare ivContinue, ImageView ivDesInfo
        , LinearLayout main, SwitchButton permissionSwitch, RelativeLayout rlDes, TextViewApp textHeader, TextViewApp tvContinue
        , TextViewApp tvDesInfo
    ) {
        super(bindingComponent, root, localFieldCount);
        this.back = back;
        this.handImage = handImage;
        this.ivContinue = ivContinue;
        this.ivDesInfo = ivDesInfo;
        this.main = main;
        this.permissionSwitch = permissionSwitch;
        this.rlDes = rlDes;
        this.textHeader = textHeader;
        this.tvContinue = tvContinue;
        this.tvDesInfo = tvDesInfo;
    }

    @NonNull
    public static ActivityInfoUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInfoUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
            // Inflates activity_info_user under root for layout parameters, attaching the result
            // to root only when attachToRoot is true.
            return DataBindingUtil.<ActivityInfoUserBinding>inflate(inflater, pribeno.solution.com.superspeed.R.layout.activity_info_user, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityInfoUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInfoUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // With a null parent and false, the views are created unattached, and the caller decides
        // where the root view goes.
        return DataBindingUtil.<ActivityInfoUserBinding>inflate(inflater, pribeno.solution.com.superspeed.R.layout.activity_info_user, null, false, component);
    }

    public static ActivityInfoUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityInfoUserBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Binds a view already inflated from activity_info_user. The cast expects the library to
        // return the binding registered for that layout ID.
        return (ActivityInfoUserBinding)bind(component, view, pribeno.solution.com.superspeed.R.layout.activity_info_user);
    }
}
