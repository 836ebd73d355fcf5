/*
 * Adapts the drawer's MenuItem list to a RecyclerView with two row kinds, picked by each item's
 * isHeader flag. Header rows only show or hide a divider line. Content rows show a title and an
 * icon loaded through GlideUtil and report clicks to the listener registered with
 * setOnRecyclerViewItemClickListener. setListData replaces the whole list and refreshes every row.
 */
package pribeno.solution.com.superspeed.ui.menu;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import pribeno.solution.com.superspeed.R;
import pribeno.solution.com.superspeed.callback.OnRecyclerViewItemClick;
import pribeno.solution.com.superspeed.utils.GlideUtil;

public class MenuDrawerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Null until setListData is called; getItemCount then reports 0, so no binding happens.
     */
    private List<MenuItem> listData;
    private Context context;
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_CONTENT = 1;
    private OnRecyclerViewItemClick<MenuItem> menuItemOnRecyclerViewItemClick;

    public MenuDrawerAdapter(Context context) {
        this.context = context;
    }

    public void setListData(List<MenuItem> listData) {
        this.listData = listData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stays null only for a view type other than TYPE_HEADER or TYPE_CONTENT, which
        // getItemViewType never returns.
        RecyclerView.ViewHolder vh = null;
        ViewDataBinding binding;
        if (viewType == TYPE_CONTENT) {
            binding = DataBindingUtil.inflate(getInflater(), R.layout.item_menu_drawer, parent, false);
            vh = new MenuTitleViewHolder(binding.getRoot());
        } else if (viewType == TYPE_HEADER) {
            binding = DataBindingUtil.inflate(getInflater(), R.layout.item_menu_drawer_header, parent, false);
            vh = new HeaderTitleViewHolder(binding.getRoot());
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // A null entry is left unbound, so the row keeps whatever a recycled holder last showed.
        final MenuItem menuItem = listData.get(position);
        if (menuItem == null) {
            return;
        }
        if (holder instanceof MenuTitleViewHolder) {
            MenuTitleViewHolder menuTitleViewHolder = (MenuTitleViewHolder) holder;
            menuTitleViewHolder.title.setText(menuItem.title);
            GlideUtil.loadImage(context, menuItem.icon, menuTitleViewHolder.icon);
            // The bind-time position is captured here. The listener is called without a null
            // check, so it must be registered before any content row can be clicked.
            menuTitleViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!menuItem.isHeader) {
                        menuItemOnRecyclerViewItemClick.onItemClick(menuItem, position);
                    }
                }
            });
        }
        // MenuItemUtils gives the first header icon -1, so its line is hidden. The second header
        // has a drawable, so its line shows.
        if (holder instanceof HeaderTitleViewHolder) {
            ((HeaderTitleViewHolder) holder).view.setVisibility((menuItem.icon == -1) ? View.GONE : View.VISIBLE);
        }


    }

    /**
     * Looks the inflater up from the context on every call.
     */
    protected LayoutInflater getInflater() {
        return LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Headers map to TYPE_HEADER (0) and everything else to TYPE_CONTENT (1), which is how
        // onCreateViewHolder picks the layout.
        return listData.get(position).isHeader ? TYPE_HEADER : TYPE_CONTENT;
    }

    @Override
    public int getItemCount() {

        return listData == null ? 0 : listData.size();
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClick<MenuItem> menuItemOnRecyclerViewItemClick) {
        this.menuItemOnRecyclerViewItemClick = menuItemOnRecyclerViewItemClick;
    }

    public class MenuTitleViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView icon;

        public MenuTitleViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            icon = view.findViewById(R.id.icon);
        }
    }

    public class HeaderTitleViewHolder extends RecyclerView.ViewHolder {
        View view;

        public HeaderTitleViewHolder(View view) {
            super(view);
            // Holds the child with id line, not the row root; onBindViewHolder toggles only this
            // view.
            this.view = view.findViewById(R.id.line);
        }
    }
}
