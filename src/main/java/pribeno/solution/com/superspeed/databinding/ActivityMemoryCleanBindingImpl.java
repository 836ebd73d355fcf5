/*
 * Binds the activity_memory_clean views for ActivityMemoryCleanBinding. A static table maps 22
 * view ids to slots 3 to 24, and mapBindings fills a 25-slot array from the inflated tree. The
 * private constructor casts the slots into the base fields and keeps the root (slot 0) and slot 1
 * privately. Slots 0, 1 and 2 have no id entry. The binding starts dirty, and the lock-guarded
 * flag links invalidateAll, hasPendingBindings and executeBindings, which binds nothing else.
 */
package pribeno.solution.com.superspeed.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import pribeno.solution.com.superspeed.R;
import pribeno.solution.com.superspeed.ads.AdsNativeView;
import pribeno.solution.com.superspeed.widget.check.TimerView;
import pribeno.solution.com.superspeed.widget.textview.TextViewApp;

public class ActivityMemoryCleanBindingImpl extends ActivityMemoryCleanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0, 1 and 2 are left out of this table. They hold the root, the LinearLayout kept
        // as mboundView1 and memoryTopLay, which are all filled by mapBindings without an id
        // entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleLay, 3);
        sViewsWithIds.put(R.id.titleReturn, 4);
        sViewsWithIds.put(R.id.titleReturnImage, 5);
        sViewsWithIds.put(R.id.scanLoading, 6);
        sViewsWithIds.put(R.id.memory_size, 7);
        sViewsWithIds.put(R.id.memory_bottomLay, 8);
        sViewsWithIds.put(R.id.memory_appList, 9);
        sViewsWithIds.put(R.id.memory_loadingImg, 10);
        sViewsWithIds.put(R.id.textLoading, 11);
        sViewsWithIds.put(R.id.memory_cleanBtn, 12);
        sViewsWithIds.put(R.id.cleanDone, 13);
        sViewsWithIds.put(R.id.timer, 14);
        sViewsWithIds.put(R.id.completeView, 15);
        sViewsWithIds.put(R.id.viewHeaderComplete, 16);
        sViewsWithIds.put(R.id.textComplete, 17);
        sViewsWithIds.put(R.id.nestScroll, 18);
        sViewsWithIds.put(R.id.adsOne, 19);
        sViewsWithIds.put(R.id.recyclerView, 20);
        sViewsWithIds.put(R.id.rateApp, 21);
        sViewsWithIds.put(R.id.adsTwo, 22);
        sViewsWithIds.put(R.id.main, 23);
        sViewsWithIds.put(R.id.back, 24);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    public ActivityMemoryCleanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots are needed because the highest slot is back at 24 and slot 0 counts too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityMemoryCleanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base class's sorted order, not slot order. adsOne comes first
        // from slot 19, and memoryTopLay is twelfth from slot 2.
        super(bindingComponent, root, 0
            , (AdsNativeView) bindings[19]
            , (AdsNativeView) bindings[22]
            , (ImageView) bindings[24]
            , (RelativeLayout) bindings[13]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[23]
            , (ListView) bindings[9]
            , (RelativeLayout) bindings[8]
            , (LinearLayout) bindings[12]
            , (ImageView) bindings[10]
            , (TextViewApp) bindings[7]
            , (LinearLayout) bindings[2]
            , (NestedScrollView) bindings[18]
            , (TextViewApp) bindings[21]
            , (RecyclerView) bindings[20]
            , (RelativeLayout) bindings[6]
            , (TextViewApp) bindings[17]
            , (TextViewApp) bindings[11]
            , (TimerView) bindings[14]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[4]
            , (ImageView) bindings[5]
            , (RelativeLayout) bindings[16]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The three views without an id entry have their tags cleared here: the root, mboundView1
        // and memoryTopLay.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.memoryTopLay.setTag(null);
        // Records this binding on the root so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag bit, so any non-zero value means a rebind is pending.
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
        // The flags are read and zeroed together under the lock, so an invalidateAll that comes
        // later leaves a pending rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
