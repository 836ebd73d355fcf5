/*
 * Shows MoreItem entries as cards. setListData stores the list and redraws, onCreateViewHolder
 * inflates the card layout into an ItemMoreViewHolder, and onBindViewHolder fills in the text, the
 * background colour and one of two icon views. Tapping a card passes its item to
 * MoreItemUtils.onClickItem, which opens the matching screen. The list is kept by reference, not
 * copied, so changes made elsewhere appear only after another setListData or notify call.
 */
package pribeno.solution.com.superspeed.ui.more;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import pribeno.solution.com.superspeed.R;
import pribeno.solution.com.superspeed.callback.OnRecyclerViewItemClick;
import pribeno.solution.com.superspeed.databinding.ItemMoreCleanBinding;
import pribeno.solution.com.superspeed.utils.GlideUtil;

public class MoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Null until setListData runs; getItemCount then reports zero, so nothing is bound.
     */
    private List<MoreItem> listData;
    private OnRecyclerViewItemClick<MoreItem> onItemClickListener;

    public MoreAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the whole list and redraws every row. Passing null empties the view.
     */
    public void setListData(List<MoreItem> list) {
        this.listData = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The binding is used only to inflate; the holder finds its views by id on the root.
        ItemMoreCleanBinding binding = DataBindingUtil.inflate(getInflater(), R.layout.item_more_clean, parent, false);
        return new ItemMoreViewHolder(binding.getRoot());
    }

    public class ItemMoreViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout viewIcon;
        TextView title, des;
        TextView active;
        ImageView icon;
        ImageView iconTwo;

        public ItemMoreViewHolder(View itemView) {
            super(itemView);
            viewIcon = itemView.findViewById(R.id.viewIcon);
            title = itemView.findViewById(R.id.title);
            des = itemView.findViewById(R.id.des);
            active = itemView.findViewById(R.id.active);
            icon = itemView.findViewById(R.id.icon);
            iconTwo = itemView.findViewById(R.id.iconTwo);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MoreItem moreItem = listData.get(position);
        // A null entry is skipped and the row is not bound.
        if (moreItem == null) {
            return;
        }
        if (holder instanceof ItemMoreViewHolder) {
            ItemMoreViewHolder viewHolder = (ItemMoreViewHolder) holder;
            viewHolder.title.setText(moreItem.title);
            viewHolder.des.setText(moreItem.des);
            viewHolder.active.setText(moreItem.active);
            // The listener is set again on every bind because a recycled row would otherwise keep
            // the previous item's listener.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (context != null && moreItem != null) {
                        MoreItemUtils.onClickItem(context, moreItem);
                    }
                }
            });
            viewHolder.viewIcon.setBackgroundResource(moreItem.color);
            // Item id 1 draws its icon in iconTwo and every other id uses icon. For example, Phone
            // Boost (id 1) loads into iconTwo.
            if (moreItem.id != 1) {
                GlideUtil.loadImage(context, moreItem.icon, viewHolder.icon);
            }else {
                GlideUtil.loadImage(context, moreItem.icon, viewHolder.iconTwo);
            }
            // Both visibilities are set on every bind, so a recycled row that last showed id 1
            // does not leave the wrong icon visible.
            viewHolder.icon.setVisibility(moreItem.id == 1 ? View.GONE : View.VISIBLE);
            viewHolder.iconTwo.setVisibility(moreItem.id == 1 ? View.VISIBLE : View.GONE);
        }
    }

    protected LayoutInflater getInflater() {
        return LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return (listData == null) ? 0 : listData.size();
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClick<MoreItem> listener) {
        onItemClickListener = listener;
    }
}
