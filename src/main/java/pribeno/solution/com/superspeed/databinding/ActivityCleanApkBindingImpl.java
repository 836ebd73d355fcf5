/*
 * Concrete binding for activity_clean_apk, with no variables or expressions. The public
 * constructor has mapBindings fill a 14-slot array: slot 0 with the root and slots 1 to 13 with
 * the views listed in sViewsWithIds. The private constructor casts these slots into the parent's
 * fields, keeping the root privately as mboundView0. The instance lock guards a dirty-flag word
 * that invalidateAll sets, hasPendingBindings reads and executeBindings clears.
 */
package pribeno.solution.com.superspeed.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;

import pribeno.solution.com.superspeed.R;

public class ActivityCleanApkBindingImpl extends ActivityCleanApkBinding {

    /**
     * No included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots; each number must equal the index cast in the private
     * constructor, for example R.id.icon to slot 1 to an ImageView.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.cleanDone, 2);
        sViewsWithIds.put(R.id.timer, 3);
        sViewsWithIds.put(R.id.completeView, 4);
        sViewsWithIds.put(R.id.viewHeaderComplete, 5);
        sViewsWithIds.put(R.id.textComplete, 6);
        sViewsWithIds.put(R.id.nestScroll, 7);
        sViewsWithIds.put(R.id.adsOne, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
        sViewsWithIds.put(R.id.rateApp, 10);
        sViewsWithIds.put(R.id.adsTwo, 11);
        sViewsWithIds.put(R.id.main, 12);
        sViewsWithIds.put(R.id.back, 13);
    }

    /**
     * -1 sets all bits. This initializer runs after the super call, and invalidateAll then
     * replaces the value with 0x1.
     */
    private long mDirtyFlags = -1L;
// views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;//root

    /**
     * 14 slots are slot 0 for the root plus 13 id-mapped views, the highest being back at 13.
     */
    public ActivityCleanApkBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivityCleanApkBindingImpl(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // localFieldCount 0: no observable fields, matching the empty onFieldChange.
        super(
                bindingComponent // DataBindingComponent
                , root // View
                , 0 // int
                , ((pribeno.solution.com.superspeed.ads.AdsNativeView) bindings[8])
                , ((pribeno.solution.com.superspeed.ads.AdsNativeView) bindings[11])
                , ((android.widget.ImageView) bindings[13])
                , ((android.widget.RelativeLayout) bindings[2])
                , ((android.widget.LinearLayout) bindings[4])
                , ((android.widget.ImageView) bindings[1])
                , ((android.widget.LinearLayout) bindings[12])
                , ((android.support.v4.widget.NestedScrollView) bindings[7])
                , ((pribeno.solution.com.superspeed.widget.textview.TextViewApp) bindings[10])
                , ((android.support.v7.widget.RecyclerView) bindings[9])
                , ((pribeno.solution.com.superspeed.widget.textview.TextViewApp) bindings[6])
                , ((pribeno.solution.com.superspeed.widget.check.TimerView) bindings[3])
                , ((android.widget.RelativeLayout) bindings[5])
        );
        this.mboundView0 = ((android.widget.RelativeLayout) bindings[0]);
        // Clears the root's plain tag before setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);

        // Sets the dirty flag so the first rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is used; any nonzero value means a rebind is pending.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings through the base class rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock as the writers so the long value is seen whole.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports any variableId as set and does not store the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases, so every field change returns false and causes no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Atomically takes and clears the flags; no view is updated, and hasPendingBindings then
        // returns false.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
