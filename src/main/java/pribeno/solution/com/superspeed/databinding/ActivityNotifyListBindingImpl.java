/*
 * Wraps the notification-list layout so its 17 views that carry ids can be reached as typed
 * fields, and tracks whether a rebind is pending. A static id map gives each view id a slot.
 * mapBindings collects the views into an 18-slot array with the root at slot 0, and the private
 * constructor casts those slots into the superclass fields. One long of dirty flags, guarded by
 * the instance lock, links invalidateAll, hasPendingBindings and executeBindings.
 */
package pribeno.solution.com.superspeed.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import pribeno.solution.com.superspeed.R;

public class ActivityNotifyListBindingImpl extends ActivityNotifyListBinding  {

    /**
     * Null because no included layouts are passed to mapBindings.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the bindings array: slots 1 to 17 are used, and slot 0
        // is kept for the root view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.memory_topLay, 1);
        sViewsWithIds.put(R.id.memory_bottomLay, 2);
        sViewsWithIds.put(R.id.textLoading, 3);
        sViewsWithIds.put(R.id.adsSetting, 4);
        sViewsWithIds.put(R.id.cleanNow, 5);
        sViewsWithIds.put(R.id.cleanDone, 6);
        sViewsWithIds.put(R.id.timer, 7);
        sViewsWithIds.put(R.id.completeView, 8);
        sViewsWithIds.put(R.id.viewHeaderComplete, 9);
        sViewsWithIds.put(R.id.textComplete, 10);
        sViewsWithIds.put(R.id.nestScroll, 11);
        sViewsWithIds.put(R.id.adsOne, 12);
        sViewsWithIds.put(R.id.recyclerView, 13);
        sViewsWithIds.put(R.id.rateApp, 14);
        sViewsWithIds.put(R.id.adsTwo, 15);
        sViewsWithIds.put(R.id.main, 16);
        sViewsWithIds.put(R.id.back, 17);
    }
    @NonNull
    private final android.widget.RelativeLayout boundView0;

    public ActivityNotifyListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the slot count: the 17 mapped ids plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityNotifyListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order. R.id.adsOne maps to
        // slot 12, so bindings[12] is the first argument. A slot holding a view of another type
        // fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (pribeno.solution.com.superspeed.ads.AdsNativeView) bindings[12]
            , (pribeno.solution.com.superspeed.ads.AdsNativeView) bindings[4]
            , (pribeno.solution.com.superspeed.ads.AdsNativeView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.RelativeLayout) bindings[6]
            , (pribeno.solution.com.superspeed.widget.textview.TextViewApp) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.support.v4.widget.NestedScrollView) bindings[11]
            , (pribeno.solution.com.superspeed.widget.textview.TextViewApp) bindings[14]
            , (android.support.v7.widget.RecyclerView) bindings[13]
            , (pribeno.solution.com.superspeed.widget.textview.TextViewApp) bindings[10]
            , (pribeno.solution.com.superspeed.widget.textview.TextViewApp) bindings[3]
            , (pribeno.solution.com.superspeed.widget.check.TimerView) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            );
        this.boundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root view's plain tag before setRootTag attaches this binding to the root.
        this.boundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 1 and requests a first rebind, so
        // hasPendingBindings reads true until executeBindings runs.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while any flag bit is set, for example 1 after invalidateAll; executeBindings sets the
     * flags back to 0.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and returns true for every variable id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and clears the flags under the same lock as invalidateAll; no view is changed here.
     */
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
