/*
 * Ties the fragment_exit_dialog view tree to FragmentExitDialogBinding. The public constructor has
 * mapBindings walk the root and fill a four-slot array from the static id-to-slot table. The
 * private constructor then casts those slots into the base class fields and the root field. There
 * are no variables or expressions, so the only state is mDirtyFlags: invalidateAll sets it and
 * executeBindings clears it, both under the instance lock, and hasPendingBindings reports true
 * only between those two calls.
 */
package pribeno.solution.com.superspeed.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import pribeno.solution.com.superspeed.R;

/**
 * Concrete binding for fragment_exit_dialog. It has no variables and no expressions.
 */
public class FragmentExitDialogBindingImpl extends FragmentExitDialogBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no include layouts, so mapBindings gets no table of included bindings.
        sIncludes = null;
        // Slot 0 is the root; the views with ids follow in layout order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewAds, 1);
        sViewsWithIds.put(R.id.cancel, 2);
        sViewsWithIds.put(R.id.exit, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentExitDialogBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots means the root at 0 plus the three ids above, so the count must be the
        // highest slot in the table plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentExitDialogBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 3 and 1 go in the order the base constructor declares its views, which is not
        // slot order. localFieldCount is 0 because no observable fields are tracked.
        super(bindingComponent, root, 0
            , (pribeno.solution.com.superspeed.widget.textview.TextViewApp) bindings[2]
            , (pribeno.solution.com.superspeed.widget.textview.TextViewApp) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the root's plain tag, then setRootTag records this binding on the root, so a
        // later bind or DataBindingUtil.getBinding on that view finds this instance.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The value passed is never stored, and the result is true for every id.
     */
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
