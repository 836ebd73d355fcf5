/*
 * Binds the activity_main_test views for ActivityMainTestBinding. Six view ids are mapped to slots
 * 1 to 6, and slot 0 holds the root LinearLayout. The constructor casts the slots into the base
 * fields, keeps the root privately, and starts with a pending rebind. invalidateAll,
 * hasPendingBindings and executeBindings share the dirty flag under the object's lock, and nothing
 * else is bound.
 */
package pribeno.solution.com.superspeed.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import pribeno.solution.com.superspeed.R;
import pribeno.solution.com.superspeed.widget.check.CircleCheckBox;
import pribeno.solution.com.superspeed.widget.check.TimerView;

public class ActivityMainTestBindingImpl extends ActivityMainTestBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers here set the index that each cast in the private constructor must read,
        // so changing one means changing both places.
        sViewsWithIds.put(R.id.fl_adplaceholder, 1);
        sViewsWithIds.put(R.id.cb_start_muted, 2);
        sViewsWithIds.put(R.id.btn_refresh, 3);
        sViewsWithIds.put(R.id.tv_video_status, 4);
        sViewsWithIds.put(R.id.circle_check_box, 5);
        sViewsWithIds.put(R.id.timer, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityMainTestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots cover the root at 0 plus the six id slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMainTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not the slot order. For example,
        // btnRefresh is slot 3 but comes first, and tvVideoStatus is slot 4 but comes last.
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (CheckBox) bindings[2]
            , (CircleCheckBox) bindings[5]
            , (FrameLayout) bindings[1]
            , (TimerView) bindings[6]
            , (TextView) bindings[4]
            );
        // The root has no entry in the id table, so it sits in slot 0 and is kept here instead of
        // in a public field.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit in use, so any non-zero value means a rebind is
                // pending.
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
            // Every id gets true and nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed inside the lock. An invalidateAll that runs afterwards
        // sets them again, so hasPendingBindings still reports it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
