/*
 * Shows scanned big files as rows with an icon, a name, a formatted size and a check box, and lets
 * the user toggle a row only after the scan is marked finished. setListData supplies the list,
 * which is kept by reference, and setFinishScan sets the isDone flag that gates the row click
 * handler. Each accepted tap flips the entry's check flag, reports the new selected count to the
 * listener and redraws. getSelectedDatas and getCheckMemory read the flags back for callers.
 */
package pribeno.solution.com.superspeed.ui.big_file;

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
import pribeno.solution.com.superspeed.listener.OnBigFileClickListener;
import pribeno.solution.com.superspeed.utils.StorageUtil;

public class BigFileAdapter extends BaseAdapter {
    private Context context;
    private List<AppProcessInfo> listData;
    private OnBigFileClickListener onBigFileClickListener;
    /**
     * False until setFinishScan(true) is called; while it is false, tapping a row changes nothing.
     */
    private boolean isDone;

    public BigFileAdapter(Context context, OnBigFileClickListener onBigFileClickListener) {
        this.context = context;
        this.onBigFileClickListener = onBigFileClickListener;

    }

    public void setListData(List<AppProcessInfo> listData) {
        this.listData = listData;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Reports zero rows until setListData supplies a list.
        return listData == null ? 0 : listData.size();
    }

    @Override
    public Object getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChildViewHolder childHolder;
        // Views are inflated and looked up only for a new row; recycled rows reuse the
        // ChildViewHolder stored in their tag.
        if (convertView == null) {
            childHolder = new ChildViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_big_file,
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
        // Every field is reset on each bind, because a recycled row may still show another file's
        // values.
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
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read at tap time rather than bind time, so a later
                // setFinishScan(true) also applies to rows already on screen.
                if (!isDone) {
                    return;
                }
                appInfo.setCheck(!appInfo.isCheck());
                if (onBigFileClickListener != null) {
                    // The count comes from a full pass over the list after the toggle, so with
                    // three entries checked the listener receives 3.
                    onBigFileClickListener.onSelected(getSelectedDatas().size());
                }
                notifyDataSetChanged();
            }
        });
        return convertView;
    }


    public List<AppProcessInfo> getSelectedDatas() {
        List<AppProcessInfo> list = new ArrayList<AppProcessInfo>();
        // Throws if called before setListData, since only getCount and clearData check for a null
        // list.
        for (int i = 0; i < listData.size(); i++) {
            if (listData.get(i).isCheck())
                list.add(listData.get(i));
        }
        return list;
    }

    public long getCheckMemory() {
        long totalMemory = 0;
        // Sums getMemory over checked entries in the units that method uses; for example, checked
        // entries of 10 and 40 give 50, and nothing checked gives 0.
        for (int i = 0; i < listData.size(); i++) {
            if (listData.get(i).isCheck())
                totalMemory += listData.get(i).getMemory();
        }
        return totalMemory;
    }


    public void clearData() {
        // A null list is accepted here, so clearing before any data arrives does nothing.
        if (listData != null) {
            listData.clear();
            notifyDataSetChanged();
        }
    }

    public void setFinishScan(boolean isFinished) {
        isDone = isFinished;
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
