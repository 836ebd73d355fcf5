/*
 * Turns a list of AppProcessInfo entries into rows that show an icon, a name, a formatted memory
 * size and a check box, and it tracks which rows are checked. setListData hands in the list, which
 * the adapter keeps by reference and changes in place. getView binds each row and sets a click
 * handler that flips the entry's check flag, tells the listener and redraws. getSelectedDatas and
 * getCheckMemory read those flags back, so callers see every toggle made by taps. getCount accepts
 * a null list, but the other list methods need setListData to have been called first.
 */
package pribeno.solution.com.superspeed.ui.batery;

import android.content.Context;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import pribeno.solution.com.superspeed.R;
import pribeno.solution.com.superspeed.bean.AppProcessInfo;
import pribeno.solution.com.superspeed.listener.OnMemoryItemClickListener;
import pribeno.solution.com.superspeed.utils.StorageUtil;

public class BatteryKillAdapter extends BaseAdapter {
    private Context context;
    /**
     * Kept by reference: check flags are written to the caller's own elements, and clearData
     * empties the caller's list.
     */
    private List<AppProcessInfo> listData;
    private OnMemoryItemClickListener onItemClickListener;

    public BatteryKillAdapter(Context context, OnMemoryItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    public void setListData(List<AppProcessInfo> listData) {
        this.listData = listData;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Reports zero rows until setListData supplies a list, so the view can draw before data
        // arrives.
        return listData == null ? 0 : listData.size();
    }

    @Override
    public Object getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so the same id can point to a different entry after setListData.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChildViewHolder childHolder;
        // Views are inflated and looked up only for a new row; a recycled row carries its
        // ChildViewHolder in its tag, so findViewById runs once per row view.
        if (convertView == null) {
            childHolder = new ChildViewHolder();
            // With a null parent, the inflater does not apply the layout params of the row's root
            // element.
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_battery,
                    null);
            childHolder.appIcon = convertView
                    .findViewById(R.id.memory_chid_icon);
            childHolder.appIconTV = convertView
                    .findViewById(R.id.memory_child_iconTV);
            childHolder.appName = convertView
                    .findViewById(R.id.memory_chid_name);
            childHolder.memory = convertView
                    .findViewById(R.id.memory_child_size);
            childHolder.checkLay = convertView
                    .findViewById(R.id.memory_child_checkLay);
            childHolder.checkImg = convertView
                    .findViewById(R.id.memory_child_check);
            convertView.setTag(childHolder);
        } else {
            childHolder = (ChildViewHolder) convertView.getTag();
        }
        final AppProcessInfo appInfo = listData.get(position);
        childHolder.appIcon.setImageDrawable(appInfo.getIcon());
        childHolder.appName.setText(appInfo.getAppName());
        // Every field is set again on each bind, because a recycled row may still show another
        // entry's text, colours and check image.
        childHolder.appIconTV.setText("");
        childHolder.memory.setText(StorageUtil.convertStorage(appInfo.getMemory()));
        childHolder.memory.setBackgroundResource(R.color.trans_00);
        childHolder.memory.setTextColor(context.getResources().getColor(R.color.grey));
        childHolder.checkLay.setVisibility(View.VISIBLE);
        if (appInfo.isCheck()) {
            childHolder.checkImg.setImageDrawable(
                    DrawableCompat.wrap(context.getResources().getDrawable(R.drawable.ic_check_box)));

        } else {
            childHolder.checkImg.setImageDrawable(
                    DrawableCompat.wrap(context.getResources().getDrawable(R.drawable.ic_check_box_unselect)));
        }
        // A new listener on each bind captures this position's entry and replaces the one left
        // from the row's earlier use.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is stored on the entry, so it survives scrolling and is what
                // getSelectedDatas and getCheckMemory read; notifyDataSetChanged then redraws the
                // check image.
                appInfo.setCheck(!appInfo.isCheck());
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(appInfo);
                }
                notifyDataSetChanged();
            }
        });
        return convertView;
    }


    public List<AppProcessInfo> getSelectedDatas() {
        List<AppProcessInfo> list = new ArrayList<AppProcessInfo>();
        // Throws if called before setListData, since only getCount checks for a null list.
        for (int i = 0; i < listData.size(); i++) {
            if (listData.get(i).isCheck())
                list.add(listData.get(i));
        }
        return list;
    }

    public long getCheckMemory() {
        long totalMemory = 0;
        // Sums getMemory over checked entries only; for example, entries of 100 and 250 with only
        // the second checked give 250, and nothing checked gives 0.
        for (int i = 0; i < listData.size(); i++) {
            if (listData.get(i).isCheck())
                totalMemory += listData.get(i).getMemory();
        }
        return totalMemory;
    }


    public void clearData() {
        // Empties the shared list in place and needs a list from setListData first.
        listData.clear();
        notifyDataSetChanged();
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
