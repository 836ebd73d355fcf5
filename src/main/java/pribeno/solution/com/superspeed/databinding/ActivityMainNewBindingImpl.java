/*
 * Connects the views of the layout behind ActivityMainNewBinding to its typed fields. A static
 * table maps view ids to slots in the array that mapBindings fills from the inflated tree. The
 * public constructor passes that array to the private one, which casts each slot to the type the
 * base class expects and then marks the binding dirty. No variable is ever stored, so
 * executeBindings only clears the flag that invalidateAll sets and that hasPendingBindings reads,
 * all under the same lock.
 */
package pribeno.solution.com.superspeed.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import pribeno.solution.com.superspeed.R;

public class ActivityMainNewBindingImpl extends ActivityMainNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 always holds the root DrawerLayout, so three ids
        // need four slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flContent, 1);
        sViewsWithIds.put(R.id.top, 2);
        sViewsWithIds.put(R.id.menuIcon, 3);
    }

    public ActivityMainNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 must be one more than the highest slot used (menuIcon, 3), or mapBindings
        // has no room for that view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMainNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (DrawerLayout) bindings[0]
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[2]
            );
        // The root's layout tag is cleared, and setRootTag then records this binding on the root
        // so it can be found again from that view.
        this.drawerHamburgerMenu.setTag(null);
        setRootTag(root);
        // A new binding starts with a pending rebind, so hasPendingBindings returns true until
        // executeBindings runs.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
