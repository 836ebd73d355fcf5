/*
 * Supplies the concrete binding for the CPU kill screen, collecting fifteen views from the
 * inflated hierarchy into fixed slots. Those slots become the superclass's view fields, and the
 * root is kept separately. The screen has no variables or observable fields, so binding work
 * reduces to a dirty-flag word. invalidateAll sets the flag under the instance lock, and
 * executeBindings clears it.
 */
package pribeno.solution.com.superspeed.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityCpuKillBindingImpl extends ActivityCpuKillBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(pribeno.solution.com.superspeed.R.id.snowView, 1);
        sViewsWithIds.put(pribeno.solution.com.superspeed.R.id.fan, 2);
        sViewsWithIds.put(pribeno.solution.com.superspeed.R.id.snowing_view, 3);
        sViewsWithIds.put(pribeno.solution.com.superspeed.R.id.cleanDone, 4);
        sViewsWithIds.put(pribeno.solution.com.superspeed.R.id.timer, 5);
        sViewsWithIds.put(pribeno.solution.com.superspeed.R.id.completeView, 6);
        sViewsWithIds.put(pribeno.solution.com.superspeed.R.id.viewHeaderComplete, 7);
        sViewsWithIds.put(pribeno.solution.com.superspeed.R.id.nestScroll, 8);
        sViewsWithIds.put(pribeno.solution.com.superspeed.R.id.adsOne, 9);
        sViewsWithIds.put(pribeno.solution.com.superspeed.R.id.recyclerView, 10);
        sViewsWithIds.put(pribeno.solution.com.superspeed.R.id.rateApp, 11);
        sViewsWithIds.put(pribeno.solution.com.superspeed.R.id.adsTwo, 12);
        sViewsWithIds.put(pribeno.solution.com.superspeed.R.id.main, 13);
        sViewsWithIds.put(pribeno.solution.com.superspeed.R.id.back, 14);
    }
    /**
     * No table entry maps to slot 0, so the superclass has no field for the root, and only this
     * reference keeps it.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityCpuKillBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityCpuKillBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (pribeno.solution.com.superspeed.ads.AdsNativeView) bindings[9]
            , (pribeno.solution.com.superspeed.ads.AdsNativeView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (pribeno.solution.com.superspeed.widget.RotatingFanView) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (android.support.v4.widget.NestedScrollView) bindings[8]
            , (pribeno.solution.com.superspeed.widget.textview.TextViewApp) bindings[11]
            , (android.support.v7.widget.RecyclerView) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            , (pribeno.solution.com.superspeed.widget.snowingview.widgets.SnowingView) bindings[3]
            , (pribeno.solution.com.superspeed.widget.check.TimerView) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it, so the binding
        // can later be found from the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is set. The lock keeps this read consistent with writes
            // from invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so the ID and value are ignored and every call returns
        // true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and reset happen together under the lock, so an invalidation arriving from
            // another thread cannot be cleared without being seen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
