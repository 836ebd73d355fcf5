/*
 * Gives the CPU cooler screen typed references to its views, with no data variables to bind. The
 * public constructor has the library walk the root's view tree into an 11-slot array. The private
 * constructor then passes those slots by position to the superclass. One dirty-flag word, guarded
 * by the instance lock, records whether a binding pass is pending.
 */
package pribeno.solution.com.superspeed.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityCpuCoolerBindingImpl extends ActivityCpuCoolerBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(pribeno.solution.com.superspeed.R.id.temp, 1);
        sViewsWithIds.put(pribeno.solution.com.superspeed.R.id.imageView6, 2);
        sViewsWithIds.put(pribeno.solution.com.superspeed.R.id.imageView5, 3);
        sViewsWithIds.put(pribeno.solution.com.superspeed.R.id.innerLay, 4);
        sViewsWithIds.put(pribeno.solution.com.superspeed.R.id.scanImg, 5);
        sViewsWithIds.put(pribeno.solution.com.superspeed.R.id.imageView7, 6);
        sViewsWithIds.put(pribeno.solution.com.superspeed.R.id.imageView8, 7);
        sViewsWithIds.put(pribeno.solution.com.superspeed.R.id.WhiteRingImg, 8);
        sViewsWithIds.put(pribeno.solution.com.superspeed.R.id.main, 9);
        sViewsWithIds.put(pribeno.solution.com.superspeed.R.id.back, 10);
    }

    public ActivityCpuCoolerBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityCpuCoolerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // The root from slot 0 arrives in the superclass as the RelativeLayout held in parent. Its
        // tag is cleared before setRootTag stores this binding on the root view.
        this.parent.setTag(null);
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
            dirtyFlags = mDirtyFlags;
            // Reading and resetting inside the lock means a concurrent invalidateAll cannot slip
            // in between the two steps. Afterwards hasPendingBindings returns false until the next
            // invalidation.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
