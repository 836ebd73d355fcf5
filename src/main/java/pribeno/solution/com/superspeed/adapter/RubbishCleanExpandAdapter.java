/*
 * Backs an expandable list whose groups are RubbishItemInfor and whose rows are their
 * AppProcessInfo entries. It also answers IDockingController, which tells the custom list how the
 * top group header should pin. A tap on a group's check area sets or clears all of that group's
 * entries. A tap on a row flips that one entry and then recomputes the group's flag. Both taps go
 * through onToggled, which redraws the list and reports getCheckedSize to the listener.
 */
package pribeno.solution.com.superspeed.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import pribeno.solution.com.superspeed.R;
import pribeno.solution.com.superspeed.bean.AppProcessInfo;
import pribeno.solution.com.superspeed.bean.RubbishItemInfor;
import pribeno.solution.com.superspeed.controller.IDockingController;
import pribeno.solution.com.superspeed.listener.OnRubbishClickListener;
import pribeno.solution.com.superspeed.utils.StorageUtil;
import pribeno.solution.com.superspeed.view.CustomExpandListView;

/**
 * Junk groups with their entries. The checked state lives on the caller's beans; nothing can be
 * toggled until setFinishScan(true), and every toggle reports the checked size.
 */
public class RubbishCleanExpandAdapter extends BaseExpandableListAdapter implements IDockingController {
    private Context context;
    /**
     * Used to turn flat positions into packed group and child positions, and to expand or collapse
     * groups from the header.
     */
    private CustomExpandListView listView;
    /**
     * May be null, in which case getGroupCount is 0 and no other accessor is reached.
     */
    private List<RubbishItemInfor> listData;
    /**
     * May be null; onToggled checks for that before reporting.
     */
    private OnRubbishClickListener listener;
    /** True once the scan is done: check boxes show instead of the spinner and toggles work. */
    public boolean isDone;

    public RubbishCleanExpandAdapter(Context context, CustomExpandListView listView,
                                     List<RubbishItemInfor> listData, OnRubbishClickListener listener) {
        this.context = context;
        this.listView = listView;
        this.listData = listData;
        this.listener = listener;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list appear on
     * the next notify.
     */
    public void refreshData(List<RubbishItemInfor> listData) {
        this.listData = listData;
        notifyDataSetChanged();
    }

    /**
     * Passing false hides the check boxes again and blocks toggles.
     */
    public void setFinishScan(boolean isFinished) {
        isDone = isFinished;
        notifyDataSetChanged();
    }

    /** Sum of the checked entries' sizes over all groups. */
    public long getCheckedSize() {
        // The sum is a long, so totals above 2 GB fit; for example, 10 MB checked in one group and
        // 5 MB in another gives 15 MB.
        long size = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            size += getGroup(i).getGroupSize(true);
        }
        return size;
    }

    /** ic_check_box when all entries are checked, ic_check_box_unselect when none, half-faded ic_check_box when some. */
    public Drawable getGroupCheckDrawable(int group) {
        // Example: with 3 entries, 0 checked gives the unselect box, 2 give the half-faded box and
        // 3 the full box. An empty group counts 0 and gets the unselect box.
        List<AppProcessInfo> children = getGroup(group).getChildList();
        int checked = 0;
        for (AppProcessInfo child : children) {
            if (child.isCheck()) {
                checked++;
            }
        }
        if (checked == 0) {
            return DrawableCompat.wrap(context.getResources().getDrawable(R.drawable.ic_check_box_unselect));
        }
        // mutate gives this drawable its own state, so the alpha set here does not spread to other
        // uses of the same resource.
        Drawable drawable = DrawableCompat.wrap(context.getResources().getDrawable(R.drawable.ic_check_box).mutate());
        drawable.setAlpha(checked == children.size() ? 255 : 128);
        return drawable;
    }

    @Override
    public int getDockingState(int firstVisibleItem, int totalHeaderHeight) {
        // firstVisibleItem is a flat row index; the packed form splits it into a group and a
        // child, where -1 means the group header row.
        long packed = listView.getExpandableListPosition(firstVisibleItem);
        int group = ExpandableListView.getPackedPositionGroup(packed);
        // The header is hidden when the row maps to no valid group or when its group is collapsed.
        if (group < 0 || group >= getGroupCount() || !listView.isGroupExpanded(group)) {
            return DOCKING_HEADER_HIDDEN;
        }
        // The group's last row is at the top: the next group's header pushes this one up.
        if (ExpandableListView.getPackedPositionChild(packed) == getChildrenCount(group) - 1) {
            return DOCKING_HEADER_DOCKING;
        }
        // Any other row of an expanded group, including its header, keeps the header docked.
        return DOCKING_HEADER_DOCKED;
    }

    @Override
    public int getGroupCount() {
        return listData == null ? 0 : listData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return getGroup(groupPosition).getChildList().size();
    }

    @Override
    public RubbishItemInfor getGroup(int groupPosition) {
        return listData.get(groupPosition);
    }

    @Override
    public AppProcessInfo getChild(int groupPosition, int childPosition) {
        return getGroup(groupPosition).getChildList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Recycled views are rebound in full below, so a reused row shows none of its old
            // group's values.
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_rubbish_groud, parent, false);
        }
        final RubbishItemInfor group = getGroup(groupPosition);
        ((ImageView) convertView.findViewById(R.id.rubbish_group_icon)).setImageResource(group.getIconRes());
        ((TextView) convertView.findViewById(R.id.rubbish_group_name)).setText(group.getName());
        ((TextView) convertView.findViewById(R.id.rubbish_group_size))
                .setText(StorageUtil.convertStorage(group.getGroupSize(false)));
        ImageView check = convertView.findViewById(R.id.rubbish_group_check);
        check.setImageDrawable(getGroupCheckDrawable(groupPosition));
        // The check box and the package_scanning spinner swap on isDone.
        check.setVisibility(isDone ? View.VISIBLE : View.GONE);
        convertView.findViewById(R.id.package_scanning).setVisibility(isDone ? View.GONE : View.VISIBLE);
        // The arrow turns 180 degrees when the group is open.
        convertView.findViewById(R.id.rubbish_group_direct).setRotation(isExpanded ? 180 : 0);
        // Listeners are set again on each bind and capture this row's group, so a recycled header
        // acts on the group it shows now.
        convertView.findViewById(R.id.rubbish_group_checkLay).setOnClickListener(v -> {
            if (!isDone) {
                return;
            }
            // Anything unchecked: check all; all checked: clear all.
            boolean checkAll = !allChecked(group);
            // The group flag is set to match its entries before the entries change.
            group.setChecked(checkAll);
            for (AppProcessInfo child : group.getChildList()) {
                child.setCheck(checkAll);
            }
            onToggled();
        });
        // The clickable header takes the row's taps, so it expands and collapses the group itself.
        convertView.findViewById(R.id.mainHeader).setOnClickListener(v -> {
            if (listView.isGroupExpanded(groupPosition)) {
                listView.collapseGroup(groupPosition);
            } else {
                listView.expandGroup(groupPosition);
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        // The holder pattern looks the views up once per inflated row; later binds read them from
        // the tag.
        if (convertView == null) {
            holder = new ChildViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_big_file, parent, false);
            holder.appIcon = convertView.findViewById(R.id.memory_chid_icon);
            holder.appIconTV = convertView.findViewById(R.id.memory_child_iconTV);
            holder.appName = convertView.findViewById(R.id.memory_chid_name);
            holder.memory = convertView.findViewById(R.id.memory_child_size);
            holder.checkLay = convertView.findViewById(R.id.memory_child_checkLay);
            holder.checkImg = convertView.findViewById(R.id.memory_child_check);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        final RubbishItemInfor group = getGroup(groupPosition);
        final AppProcessInfo info = getChild(groupPosition, childPosition);
        // Files carry no icon of their own (an APK may): they show their group's icon.
        if (info.getIcon() != null) {
            holder.appIcon.setImageDrawable(info.getIcon());
        } else {
            holder.appIcon.setImageResource(group.getIconRes());
        }
        // Cleared on each bind, so a recycled row never keeps stale text here.
        holder.appIconTV.setText("");
        holder.appName.setText(info.getAppName());
        holder.memory.setText(StorageUtil.convertStorage(info.getMemory()));
        // The check area stays hidden until the scan is done.
        holder.checkLay.setVisibility(isDone ? View.VISIBLE : View.GONE);
        holder.checkImg.setImageDrawable(DrawableCompat.wrap(context.getResources().getDrawable(
                info.isCheck() ? R.drawable.ic_check_box : R.drawable.ic_check_box_unselect)));
        convertView.setOnClickListener(v -> {
            if (!isDone) {
                return;
            }
            // After the flip the group flag follows: checking the last unchecked entry makes it
            // true, and unchecking any entry makes it false.
            info.setCheck(!info.isCheck());
            group.setChecked(allChecked(group));
            onToggled();
        });
        return convertView;
    }

    /**
     * An empty group counts as all checked, so a header tap on it sets the group flag to false.
     */
    private boolean allChecked(RubbishItemInfor group) {
        for (AppProcessInfo child : group.getChildList()) {
            if (!child.isCheck()) {
                return false;
            }
        }
        return true;
    }

    private void onToggled() {
        // Redraws every row, so both the group boxes and the entry boxes show the new state.
        notifyDataSetChanged();
        if (listener != null) {
            listener.onSelected(getCheckedSize());
        }
    }

    class ChildViewHolder {
        ImageView appIcon;
        TextView appIconTV;
        TextView appName;
        ImageView checkImg;
        LinearLayout checkLay;
        TextView memory;
    }
}
