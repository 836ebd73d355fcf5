/*
 * Supplies the concrete binding for the user info screen. A static ID table tells the library
 * which slot each view fills, and the private constructor hands slots 1 to 10 to the superclass by
 * position. Slot 0, the root, is kept here. With no variables or observable fields, binding work
 * is only the dirty-flag bookkeeping, done under the instance lock.
 */
package pribeno.solution.com.superspeed.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityInfoUserBindingImpl extends ActivityInfoUserBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(pribeno.solution.com.superspeed.R.id.main, 1);
        sViewsWithIds.put(pribeno.solution.com.superspeed.R.id.back, 2);
        sViewsWithIds.put(pribeno.solution.com.superspeed.R.id.textHeader, 3);
        sViewsWithIds.put(pribeno.solution.com.superspeed.R.id.ivDesInfo, 4);
        sViewsWithIds.put(pribeno.solution.com.superspeed.R.id.rlDes, 5);
        sViewsWithIds.put(pribeno.solution.com.superspeed.R.id.permission_switch, 6);
        sViewsWithIds.put(pribeno.solution.com.superspeed.R.id.handImage, 7);
        sViewsWithIds.put(pribeno.solution.com.superspeed.R.id.tvDesInfo, 8);
        sViewsWithIds.put(pribeno.solution.com.superspeed.R.id.ivContinue, 9);
        sViewsWithIds.put(pribeno.solution.com.superspeed.R.id.tvContinue, 10);
    }
    /**
     * The root from slot 0, which no table entry maps to, so the superclass has no field for it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityInfoUserBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityInfoUserBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (pribeno.solution.com.superspeed.widget.ImageSquare) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (pribeno.solution.com.superspeed.widget.SwitchButton) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (pribeno.solution.com.superspeed.widget.textview.TextViewApp) bindings[3]
            , (pribeno.solution.com.superspeed.widget.textview.TextViewApp) bindings[10]
            , (pribeno.solution.com.superspeed.widget.textview.TextViewApp) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag leaves this binding stored on the
        // root view.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            // Snapshot and reset occur under one lock, so a concurrent invalidateAll is never
            // wiped out unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
