/*
 * Concrete binding for activity_live_charing. A static table maps seven view ids to slots 1 to 7,
 * mapBindings fills an 8-slot array from the root's tree, and the private constructor casts the
 * slots into the parent's fields, keeping slot 0 as the root LinearLayout. There are no variables
 * or observable fields, so invalidateAll, executeBindings and hasPendingBindings only set, clear
 * and test a single dirty flag.
 */
package pribeno.solution.com.superspeed.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import pribeno.solution.com.superspeed.R;

public class ActivityLiveCharingBindingImpl extends ActivityLiveCharingBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers differ from the parent constructor's alphabetical order. back is slot 1 but
        // the second argument, and adsOne is slot 7 but the first, so the casts below must be
        // checked by index.
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.setting, 2);
        sViewsWithIds.put(R.id.statusBattery, 3);
        sViewsWithIds.put(R.id.percentBatteryChanged, 4);
        sViewsWithIds.put(R.id.timeChargingStatus, 5);
        sViewsWithIds.put(R.id.timeOver, 6);
        sViewsWithIds.put(R.id.adsOne, 7);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLiveCharingBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityLiveCharingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (pribeno.solution.com.superspeed.ads.AdsNativeView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (pribeno.solution.com.superspeed.widget.textview.TextViewApp) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (pribeno.solution.com.superspeed.widget.textview.TextViewApp) bindings[3]
            , (pribeno.solution.com.superspeed.widget.textview.TextViewApp) bindings[5]
            , (pribeno.solution.com.superspeed.widget.textview.TextViewApp) bindings[6]
            );
        // Slot 0 holds the root view, so the layout's root element has to be a LinearLayout for
        // this cast to succeed.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // This read-and-clear runs under the same lock as the write in invalidateAll, so a
            // flag set at the same time is either cleared here or left set, with a rebind already
            // requested.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
