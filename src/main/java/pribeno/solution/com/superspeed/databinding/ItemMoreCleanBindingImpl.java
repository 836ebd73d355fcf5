/*
 * Concrete binding for item_more_clean that maps the inflated views into the fields of
 * ItemMoreCleanBinding. The static table gives each child id a slot from 1 to 6. mapBindings walks
 * the root and fills a seven-slot array, with slot 0 holding the root CardView, and the private
 * constructor casts each slot to its field. The layout has no variables or observables, so the
 * dirty flag only records whether a rebind is pending, and executeBindings clears it.
 */
package pribeno.solution.com.superspeed.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;

public class ItemMoreCleanBindingImpl extends ItemMoreCleanBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // These slot numbers must match the bindings indexes read in the private constructor:
    // R.id.active maps to 4, and bindings[4] is passed as the active argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(pribeno.solution.com.superspeed.R.id.viewIcon, 1);
    sViewsWithIds.put(pribeno.solution.com.superspeed.R.id.icon, 2);
    sViewsWithIds.put(pribeno.solution.com.superspeed.R.id.iconTwo, 3);
    sViewsWithIds.put(pribeno.solution.com.superspeed.R.id.active, 4);
    sViewsWithIds.put(pribeno.solution.com.superspeed.R.id.title, 5);
    sViewsWithIds.put(pribeno.solution.com.superspeed.R.id.des, 6);
  }
  @NonNull
  private final CardView mboundView0;

  public ItemMoreCleanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 7 slots: slot 0 for the root plus the six id slots from the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ItemMoreCleanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 0 because the layout observes no fields.
    super(bindingComponent, root, 0
        , (pribeno.solution.com.superspeed.widget.textview.TextViewApp) bindings[4]
        , (pribeno.solution.com.superspeed.widget.textview.TextViewApp) bindings[6]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (pribeno.solution.com.superspeed.widget.textview.TextViewApp) bindings[5]
        , (android.widget.RelativeLayout) bindings[1]
        );
    this.mboundView0 = (CardView) bindings[0];
    // Clears the root CardView's tag after mapping; setRootTag then associates this binding with
    // the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a rebind, so the first pass still runs even though it
    // has nothing to apply.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag used, and setting exactly 1 replaces the all-ones starting value.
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
    // Accepts any variable id and reports it as set without storing anything, since the layout
    // declares no variables.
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
      // Reads and clears the flags under the same lock as hasPendingBindings, so that method
      // returns false once this has run.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
