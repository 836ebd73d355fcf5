/*
 * The header view is never added as a child. onScroll runs on each scroll callback, asks the
 * adapter for the docking state, lets the listener fill the header for the first visible group,
 * then measures and lays it out by hand. dispatchDraw paints the header over the rows, and
 * dispatchTouchEvent takes presses that start on it. mHeaderVisible is shared by all three, so
 * drawing and touch follow the last scroll pass.
 */
package pribeno.solution.com.superspeed.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

import pribeno.solution.com.superspeed.controller.IDockingController;
import pribeno.solution.com.superspeed.controller.IDockingHeaderUpdateListener;

/**
 * ExpandableListView that keeps the current group's header drawn docked at the top while the list
 * scrolls. The adapter (an IDockingController) tells the docking state; the header is filled through
 * onUpdate(header, groupPosition, isExpanded), and taps on it go to its clickable children.
 */
public class CustomExpandListView extends ExpandableListView implements AbsListView.OnScrollListener {
    /**
     * Only drawn and hit-tested, never attached; it stays null until setDockingHeader.
     */
    private View mHeader;
    private IDockingHeaderUpdateListener mListener;
    /**
     * Set by each onScroll pass and read by drawing and touch, so both agree on whether the header
     * shows.
     */
    private boolean mHeaderVisible;
    /**
     * True from a down on the header until up or cancel, so the whole gesture stays with the
     * header instead of the rows.
     */
    private boolean mHeaderTouched;

    public CustomExpandListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view listens to its own scrolls; a later setOnScrollListener call from outside
        // replaces this listener and stops the docking.
        setOnScrollListener(this);
    }

    public void setDockingHeader(View header, IDockingHeaderUpdateListener listener) {
        mHeader = header;
        mListener = listener;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Keeping the old value lets a pass redraw once more when the header has just gone, so it
        // is erased.
        boolean wasVisible = mHeaderVisible;
        mHeaderVisible = false;
        if (mHeader != null && totalItemCount > 0 && getExpandableListAdapter() instanceof IDockingController) {
            // A header or footer row packs to a null position whose group is -1, which skips the
            // docking header below.
            int group = getPackedPositionGroup(getExpandableListPosition(firstVisibleItem));
            // The height passed comes from the previous measure, so it is 0 before the header's
            // first layout.
            int state = ((IDockingController) getExpandableListAdapter())
                    .getDockingState(firstVisibleItem, mHeader.getMeasuredHeight());
            if (group >= 0 && state != IDockingController.DOCKING_HEADER_HIDDEN) {
                if (mListener != null) {
                    mListener.onUpdate(mHeader, group, isGroupExpanded(group));
                }
                // The header is not attached, so it is measured and laid out here after each update.
                mHeader.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                int height = mHeader.getMeasuredHeight();
                int top = 0;
                View first = getChildAt(0);
                if (state == IDockingController.DOCKING_HEADER_DOCKING && first != null) {
                    // While docking, the header rides up with the first row's bottom: a 48 px
                    // header over a row ending at 30 gets top -18, and a bottom of 60 clamps to 0.
                    top = Math.min(0, first.getBottom() - height);
                }
                mHeader.layout(0, top, getWidth(), top + height);
                mHeaderVisible = true;
            }
        }
        if (mHeaderVisible || wasVisible) {
            invalidate();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mHeaderVisible) {
            canvas.save();
            canvas.translate(mHeader.getLeft(), mHeader.getTop());
            mHeader.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mHeaderVisible && isEnabled()) {
            // Only y is checked because the header spans the full width.
            boolean inside = ev.getY() >= mHeader.getTop() && ev.getY() < mHeader.getBottom();
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN && inside) {
                mHeaderTouched = true;
                // Consuming the down keeps the rows beneath from starting a press or scroll.
                return true;
            }
            if (mHeaderTouched) {
                if (action == MotionEvent.ACTION_UP && inside) {
                    // The touch point is shifted into the header's own coordinates before the
                    // search.
                    View target = clickableAt(mHeader, ev.getX() - mHeader.getLeft(), ev.getY() - mHeader.getTop());
                    if (target != null) {
                        target.performClick();
                    }
                }
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    mHeaderTouched = false;
                }
                // Moves in the gesture are consumed too, even outside the header, so the list
                // never scrolls from a press that began on it.
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /** The deepest visible clickable view under (x, y), given in view's own coordinates. */
    private View clickableAt(View view, float x, float y) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are searched from last to first, the reverse of drawing order, so the
            // topmost one under the point wins.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && x >= child.getLeft() && x < child.getRight()
                        && y >= child.getTop() && y < child.getBottom()) {
                    View hit = clickableAt(child, x - child.getLeft(), y - child.getTop());
                    if (hit != null) {
                        return hit;
                    }
                }
            }
        }
        // With no clickable child under the point, the view itself is returned if it is clickable,
        // so a clickable container catches the rest.
        return view.isClickable() ? view : null;
    }
}
