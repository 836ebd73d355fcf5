/*
 * Concrete binding for activity_junk_big_file that finds its views once and hands them to the
 * parent class. A static table maps each view id to a slot. The public constructor has mapBindings
 * fill a 46-slot array by walking the view tree, and the private constructor passes the slots,
 * cast, to the parent constructor while keeping slot 0 as the root. The layout binds no variables
 * and observes no fields, so only the dirty flag changes: invalidateAll sets it and asks for a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is still set.
 */
package pribeno.solution.com.superspeed.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import pribeno.solution.com.superspeed.R;

public class ActivityJunkBigFileBindingImpl extends ActivityJunkBigFileBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are slot numbers 1 to 45 in the array from mapBindings. Slot 0
     * is left for the root view, which is why the size passed to mapBindings is 46.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Adding an id here needs three matching changes: the next free slot number, a larger size
        // in the mapBindings call, and a cast at that index in the private constructor.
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
        sViewsWithIds.put(R.id.viewLoading, 24);
        sViewsWithIds.put(R.id.rubbish_CleanBtn, 25);
        sViewsWithIds.put(R.id.progress_view_01, 26);
        sViewsWithIds.put(R.id.app_lock_btn_icon, 27);
        sViewsWithIds.put(R.id.tvClean, 28);
        sViewsWithIds.put(R.id.rubbish_List, 29);
        sViewsWithIds.put(R.id.viewNoData, 30);
        sViewsWithIds.put(R.id.cleanMain, 31);
        sViewsWithIds.put(R.id.package_scanning, 32);
        sViewsWithIds.put(R.id.test, 33);
        sViewsWithIds.put(R.id.cleanDone, 34);
        sViewsWithIds.put(R.id.timer, 35);
        sViewsWithIds.put(R.id.completeView, 36);
        sViewsWithIds.put(R.id.viewHeaderComplete, 37);
        sViewsWithIds.put(R.id.textComplete, 38);
        sViewsWithIds.put(R.id.nestScroll, 39);
        sViewsWithIds.put(R.id.adsOne, 40);
        sViewsWithIds.put(R.id.recyclerView, 41);
        sViewsWithIds.put(R.id.rateApp, 42);
        sViewsWithIds.put(R.id.adsTwo, 43);
        sViewsWithIds.put(R.id.main, 44);
        sViewsWithIds.put(R.id.back, 45);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * mapBindings walks the tree under root and puts each view whose id is in sViewsWithIds into
     * its slot. sIncludes is null, so no included layouts are mapped.
     */
    public ActivityJunkBigFileBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast index must agree with the id table. For example, adsOne is bindings[40] because
     * R.id.adsOne maps to 40, and back is bindings[45] because R.id.back maps to 45.
     */
    private ActivityJunkBigFileBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (pribeno.solution.com.superspeed.ads.AdsNativeView) bindings[40]
            , (pribeno.solution.com.superspeed.ads.AdsNativeView) bindings[43]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.support.v4.widget.NestedScrollView) bindings[39]
            , (android.widget.ProgressBar) bindings[32]
            , (android.widget.ProgressBar) bindings[26]
            , (pribeno.solution.com.superspeed.widget.RadarScanView) bindings[11]
            , (pribeno.solution.com.superspeed.widget.textview.TextViewApp) bindings[42]
            , (android.support.v7.widget.RecyclerView) bindings[41]
            , (android.widget.ImageView) bindings[20]
            , (pribeno.solution.com.superspeed.widget.textview.TextViewApp) bindings[21]
            , (pribeno.solution.com.superspeed.widget.textview.TextViewApp) bindings[22]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[19]
            , (pribeno.solution.com.superspeed.widget.textview.TextViewApp) bindings[17]
            , (android.widget.ListView) bindings[29]
            , (android.widget.LinearLayout) bindings[1]
            , (pribeno.solution.com.superspeed.widget.textview.TextViewApp) bindings[16]
            , (android.widget.RelativeLayout) bindings[5]
            , (pribeno.solution.com.superspeed.widget.textview.TextViewApp) bindings[6]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[8]
            , (pribeno.solution.com.superspeed.widget.textview.TextViewApp) bindings[9]
            , (pribeno.solution.com.superspeed.widget.textview.TextViewApp) bindings[10]
            , (pribeno.solution.com.superspeed.widget.TextViewWithoutPaddings) bindings[15]
            , (android.widget.ImageView) bindings[33]
            , (pribeno.solution.com.superspeed.widget.textview.TextViewApp) bindings[38]
            , (pribeno.solution.com.superspeed.widget.check.TimerView) bindings[35]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (pribeno.solution.com.superspeed.widget.TextViewWithoutPaddings) bindings[13]
            , (pribeno.solution.com.superspeed.widget.TextViewWithoutPaddings) bindings[14]
            , (pribeno.solution.com.superspeed.widget.textview.TextViewApp) bindings[28]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[30]
            );
        // Slot 0 is the root view, so the layout's root element has to be a RelativeLayout or this
        // cast throws ClassCastException. Its tag is cleared, then setRootTag attaches this
        // binding to the root view.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty right away, so the first rebind pass runs and hasPendingBindings
        // reports true until it does.
        invalidateAll();
    }

    /**
     * A single flag bit (0x1) is enough because there are no variables to track separately.
     * mDirtyFlags is only touched inside synchronized(this) blocks in this class, so this write
     * cannot interleave with the read-and-clear in executeBindings. requestRebind is called
     * outside the lock.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Any nonzero value counts. The initial -1L and the 0x1 from invalidateAll both give true; the
     * 0 left by executeBindings gives false.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * This layout declares no variables, so the argument is never stored and the method returns
     * true for every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable fields are registered, so no case can match. Returning false means no field
     * change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Copies and resets mDirtyFlags under the lock and updates no view. The only visible effect is
     * that hasPendingBindings returns false afterwards.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
