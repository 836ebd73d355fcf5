/*
 * Declares the typed view references for the CPU kill screen and the static entry points that
 * create them. A binding is made either by inflating the activity_cpu_kill layout or by binding a
 * view that is already inflated. Each overload without a component argument forwards to its
 * sibling with DataBindingUtil's default component. Those siblings hand the layout ID to the data
 * binding library, which supplies the concrete binding instance. The fourteen view fields are
 * final and set only in the constructor, so a binding's views never change after creation.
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
import pribeno.solution.com.superspeed.widget.RotatingFanView;
import pribeno.solution.com.superspeed.widget.check.TimerView;
import pribeno.solution.com.superspeed.widget.snowingview.widgets.SnowingView;
import pribeno.solution.com.superspeed.widget.textview.TextViewApp;

public abstract class ActivityCpuKillBinding extends ViewDataBinding {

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
    public final RotatingFanView fan;
    @NonNull
    public final LinearLayout main;
    @NonNull
    public final NestedScrollView nestScroll;
    @NonNull
    public final TextViewApp rateApp;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout snowView;
    @NonNull
    public final SnowingView snowingView;
    @NonNull
    public final TimerView timer;
    @NonNull
    public final RelativeLayout viewHeaderComplete;

    /**
     * Parameters follow the same alphabetical order as the fields, and the subclass fills them by
     * position from its slot array. Reordering either side would hand a view to the wrong field,
     * or fail a cast. localFieldCount is passed straight to the base class as its number of
     * observable fields.
     */
    protected ActivityCpuKillBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , AdsNativeView adsOne, AdsNativeView adsTwo, ImageView back, RelativeLayout cleanDone, LinearLayout completeView
        , RotatingFanView fan, LinearLayout main, NestedScrollView nestScroll, TextViewApp rateApp, RecyclerView recyclerView
        , RelativeLayout snowView, SnowingView snowingView, TimerView timer, RelativeLayout viewHeaderComplete
    ) {
        super(bindingComponent, root, localFieldCount);
        this.adsOne = adsOne;
        this.adsTwo = adsTwo;
        this.back = back;
        this.cleanDone = cleanDone;
        this.completeView = completeView;
        this.fan = fan;
        this.main = main;
        this.nestScroll = nestScroll;
        this.rateApp = rateApp;
        this.recyclerView = recyclerView;
        this.snowView = snowView;
        this.snowingView = snowingView;
        this.timer = timer;
        this.viewHeaderComplete = viewHeaderComplete;
    }

    @NonNull
    public static ActivityCpuKillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with root as the parent for layout parameters. When attachToRoot is true, the
        // new hierarchy is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCpuKillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ActivityCpuKillBinding>inflate(inflater, pribeno.solution.com.superspeed.R.layout.activity_cpu_kill, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCpuKillBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCpuKillBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // A null parent with false inflates the hierarchy detached, so no parent supplies layout
        // parameters and the caller must add the root view itself.
        return DataBindingUtil.<ActivityCpuKillBinding>inflate(inflater, pribeno.solution.com.superspeed.R.layout.activity_cpu_kill, null, false, component);
    }

    public static ActivityCpuKillBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCpuKillBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Wraps a view already inflated from activity_cpu_kill instead of creating new views. The
        // cast relies on the library returning the binding registered for that layout ID.
        return (ActivityCpuKillBinding)bind(component, view, pribeno.solution.com.superspeed.R.layout.activity_cpu_kill);
    }
}
