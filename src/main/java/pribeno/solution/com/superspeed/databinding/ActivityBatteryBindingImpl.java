/*
 * Concrete binding for activity_battery, with no variables or expressions to evaluate. The public
 * constructor calls mapBindings, which walks the root and fills a 26-slot array, and the private
 * constructor casts each slot into the parent's fields. Slot 0 holds the root and becomes
 * mainContent; slots 1 to 25 hold the views listed in sViewsWithIds. A dirty-flag word, guarded by
 * the instance lock, drives the rebind cycle: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reads it, and executeBindings clears it.
 */
package pribeno.solution.com.superspeed.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;

import pribeno.solution.com.superspeed.R;

public class ActivityBatteryBindingImpl extends ActivityBatteryBinding {

    /**
     * No included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. The numbers must match the indices read
     * in the private constructor, for example R.id.back to slot 25 to bindings[25] cast to
     * ImageView.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.loadingBatter, 1);
        sViewsWithIds.put(R.id.radar_scan, 2);
        sViewsWithIds.put(R.id.rlt_container, 3);
        sViewsWithIds.put(R.id.dataContent, 4);
        sViewsWithIds.put(R.id.mainPin, 5);
        sViewsWithIds.put(R.id.SOC, 6);
        sViewsWithIds.put(R.id.titleBatterSelect, 7);
        sViewsWithIds.put(R.id.savePower, 8);
        sViewsWithIds.put(R.id.listView, 9);
        sViewsWithIds.put(R.id.runBattery, 10);
        sViewsWithIds.put(R.id.mainLoadingRunBattery, 11);
        sViewsWithIds.put(R.id.package_scanning, 12);
        sViewsWithIds.put(R.id.gv, 13);
        sViewsWithIds.put(R.id.cleanDone, 14);
        sViewsWithIds.put(R.id.timer, 15);
        sViewsWithIds.put(R.id.completeView, 16);
        sViewsWithIds.put(R.id.viewHeaderComplete, 17);
        sViewsWithIds.put(R.id.textComplete, 18);
        sViewsWithIds.put(R.id.nestScroll, 19);
        sViewsWithIds.put(R.id.adsOne, 20);
        sViewsWithIds.put(R.id.recyclerView, 21);
        sViewsWithIds.put(R.id.rateApp, 22);
        sViewsWithIds.put(R.id.adsTwo, 23);
        sViewsWithIds.put(R.id.main, 24);
        sViewsWithIds.put(R.id.back, 25);
    }

    public ActivityBatteryBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 26 slots are slot 0 for the root plus 25 id-mapped views; any smaller count leaves no
        // room for slot 25.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private ActivityBatteryBindingImpl(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // localFieldCount 0 means no observable fields, consistent with the empty onFieldChange.
        super(bindingComponent, root, 0
                , ((pribeno.solution.com.superspeed.widget.battery.SOCGauge) bindings[6])
                , ((pribeno.solution.com.superspeed.ads.AdsNativeView) bindings[20])
                , ((pribeno.solution.com.superspeed.ads.AdsNativeView) bindings[23])
                , ((android.widget.ImageView) bindings[25])
                , ((android.widget.RelativeLayout) bindings[14])
                , ((android.widget.LinearLayout) bindings[16])
                , ((android.widget.RelativeLayout) bindings[4])
                , ((android.support.v7.widget.RecyclerView) bindings[13])
                , ((android.widget.ListView) bindings[9])
                , ((android.widget.RelativeLayout) bindings[1])
                , ((android.widget.LinearLayout) bindings[24])
                , ((android.widget.RelativeLayout) bindings[0])
                , ((android.widget.RelativeLayout) bindings[11])
                , ((android.widget.RelativeLayout) bindings[5])
                , ((android.support.v4.widget.NestedScrollView) bindings[19])
                , ((android.widget.ProgressBar) bindings[12])
                , ((pribeno.solution.com.superspeed.widget.RadarScanView) bindings[2])
                , ((pribeno.solution.com.superspeed.widget.textview.TextViewApp) bindings[22])
                , ((android.support.v7.widget.RecyclerView) bindings[21])
                , ((android.widget.RelativeLayout) bindings[3])
                , ((android.widget.RelativeLayout) bindings[10])
                , ((pribeno.solution.com.superspeed.widget.textview.TextViewApp) bindings[8])
                , ((pribeno.solution.com.superspeed.widget.textview.TextViewApp) bindings[18])
                , ((pribeno.solution.com.superspeed.widget.check.TimerView) bindings[15])
                , ((pribeno.solution.com.superspeed.widget.textview.TextViewApp) bindings[7])
                , ((android.widget.RelativeLayout) bindings[17])
        );

        // Clears the root's plain tag; setRootTag then attaches this binding to the root so a
        // later bind on that view can find it.
        this.mainContent.setTag(null);
        setRootTag(root);

        // Marks the binding dirty so the first rebind runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is used because the layout has no variables; any nonzero value means a
            // rebind is pending.
            mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings write under, so a
        // concurrent set or clear of the long is seen whole.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variableId is reported as set, and the value is not stored.
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases: with no observed fields, every call returns false and triggers no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and zeroes the flags under the lock, after which hasPendingBindings returns false;
        // no view is updated afterwards.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
