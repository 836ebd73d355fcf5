/*
 * Finds the rubbish-clean layout's 44 views that carry ids and passes them to
 * ActivityRubbishCleanBinding, keeping only a pending-rebind flag. A static id map gives each view
 * id a slot from 1 to 44. mapBindings collects the views into a 45-slot array with the root
 * RelativeLayout at slot 0, and the private constructor casts slots into the superclass
 * parameters. invalidateAll, hasPendingBindings and executeBindings share one long of dirty flags
 * under the instance lock.
 */
package pribeno.solution.com.superspeed.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import pribeno.solution.com.superspeed.R;

public class ActivityRubbishCleanBindingImpl extends ActivityRubbishCleanBinding  {

    /**
     * Null: no included layouts are passed to mapBindings.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Built once in the static block and shared by every instance; its slot numbers are the
     * indexes the private constructor reads.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The private constructor depends on these numbers, so renumbering an id means changing
        // its bindings index below as well.
        sViewsWithIds.put(R.id.rubbish_MainLay, 1);
        sViewsWithIds.put(R.id.titleLay, 2);
        sViewsWithIds.put(R.id.titleReturn, 3);
        sViewsWithIds.put(R.id.titleReturnImage, 4);
        sViewsWithIds.put(R.id.rubbish_TopLay, 5);
        sViewsWithIds.put(R.id.rubbish_TotalTV, 6);
        sViewsWithIds.put(R.id.mainLoadingView, 7);
        sViewsWithIds.put(R.id.scanJunk, 8);
        sViewsWithIds.put(R.id.sizeClean, 9);
        sViewsWithIds.put(R.id.sizeCleanChar, 10);
        sViewsWithIds.put(R.id.radar_scan, 11);
        sViewsWithIds.put(R.id.scanDone, 12);
        sViewsWithIds.put(R.id.total, 13);
        sViewsWithIds.put(R.id.total_size, 14);
        sViewsWithIds.put(R.id.suffix, 15);
        sViewsWithIds.put(R.id.rubbish_SelectTV, 16);
        sViewsWithIds.put(R.id.rubbish_FileBack, 17);
        sViewsWithIds.put(R.id.rubbish_CleanAnimLay, 18);
        sViewsWithIds.put(R.id.rubbish_DrapBallLay, 19);
        sViewsWithIds.put(R.id.rubbish_AnimImg, 20);
        sViewsWithIds.put(R.id.rubbish_AnimTV, 21);
        sViewsWithIds.put(R.id.rubbish_AnimTip, 22);
        sViewsWithIds.put(R.id.mainListApp, 23);
        sViewsWithIds.put(R.id.app_LockLay, 24);
        sViewsWithIds.put(R.id.rubbish_CleanBtn, 25);
        sViewsWithIds.put(R.id.progress_view_01, 26);
        sViewsWithIds.put(R.id.app_lock_btn_icon, 27);
        sViewsWithIds.put(R.id.tvClean, 28);
        sViewsWithIds.put(R.id.rubbish_List, 29);
        sViewsWithIds.put(R.id.cleanMain, 30);
        sViewsWithIds.put(R.id.package_scanning, 31);
        sViewsWithIds.put(R.id.test, 32);
        sViewsWithIds.put(R.id.cleanDone, 33);
        sViewsWithIds.put(R.id.timer, 34);
        sViewsWithIds.put(R.id.completeView, 35);
        sViewsWithIds.put(R.id.viewHeaderComplete, 36);
        sViewsWithIds.put(R.id.textComplete, 37);
        sViewsWithIds.put(R.id.nestScroll, 38);
        sViewsWithIds.put(R.id.adsOne, 39);
        sViewsWithIds.put(R.id.recyclerView, 40);
        sViewsWithIds.put(R.id.rateApp, 41);
        sViewsWithIds.put(R.id.adsTwo, 42);
        sViewsWithIds.put(R.id.main, 43);
        sViewsWithIds.put(R.id.back, 44);
    }
    /**
     * Root view from slot 0; the superclass fields do not expose it.
     */
    @NonNull
    private final android.widget.RelativeLayout boundView0;

    public ActivityRubbishCleanBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 45 = 44 mapped ids plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private ActivityRubbishCleanBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order: the first argument is bindings[39]
        // (R.id.adsOne) and the last is bindings[36] (R.id.viewHeaderComplete). A slot holding a
        // view of another type fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (pribeno.solution.com.superspeed.ads.AdsNativeView) bindings[39]
            , (pribeno.solution.com.superspeed.ads.AdsNativeView) bindings[42]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.support.v4.widget.NestedScrollView) bindings[38]
            , (android.widget.ProgressBar) bindings[31]
            , (android.widget.ProgressBar) bindings[26]
            , (pribeno.solution.com.superspeed.widget.RadarScanView) bindings[11]
            , (pribeno.solution.com.superspeed.widget.textview.TextViewApp) bindings[41]
            , (android.support.v7.widget.RecyclerView) bindings[40]
            , (android.widget.ImageView) bindings[20]
            , (pribeno.solution.com.superspeed.widget.textview.TextViewApp) bindings[21]
            , (pribeno.solution.com.superspeed.widget.textview.TextViewApp) bindings[22]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[19]
            , (pribeno.solution.com.superspeed.widget.textview.TextViewApp) bindings[17]
            , (pribeno.solution.com.superspeed.view.CustomExpandListView) bindings[29]
            , (android.widget.LinearLayout) bindings[1]
            , (pribeno.solution.com.superspeed.widget.textview.TextViewApp) bindings[16]
            , (android.widget.RelativeLayout) bindings[5]
            , (pribeno.solution.com.superspeed.widget.textview.TextViewApp) bindings[6]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[8]
            , (pribeno.solution.com.superspeed.widget.textview.TextViewApp) bindings[9]
            , (pribeno.solution.com.superspeed.widget.textview.TextViewApp) bindings[10]
            , (pribeno.solution.com.superspeed.widget.TextViewWithoutPaddings) bindings[15]
            , (android.widget.ImageView) bindings[32]
            , (pribeno.solution.com.superspeed.widget.textview.TextViewApp) bindings[37]
            , (pribeno.solution.com.superspeed.widget.check.TimerView) bindings[34]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (pribeno.solution.com.superspeed.widget.TextViewWithoutPaddings) bindings[13]
            , (pribeno.solution.com.superspeed.widget.TextViewWithoutPaddings) bindings[14]
            , (pribeno.solution.com.superspeed.widget.textview.TextViewApp) bindings[28]
            , (android.widget.RelativeLayout) bindings[36]
            );
        this.boundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag before setRootTag attaches this binding to the root view.
        this.boundView0.setTag(null);
        setRootTag(root);
        // Sets the flags to 1 and requests a rebind, so the binding starts out pending.
        invalidateAll();
    }

    /**
     * Any nonzero value means pending, so writing 1 over the all-ones initial value still reads as
     * dirty; requestRebind runs outside the lock.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true between invalidateAll and the next executeBindings, and false after it clears
     * the flags.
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
     * Keeps no variable and returns true for any id, including unknown ones.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields are registered (count 0), so every change report returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes the flags in one locked step, so an invalidateAll from another thread is
     * not lost between read and reset; no views are updated.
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
