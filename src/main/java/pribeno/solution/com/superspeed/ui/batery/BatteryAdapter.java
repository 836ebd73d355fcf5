/*
 * Feeds a RecyclerView from a list of AppProcessInfo. onCreateViewHolder inflates one
 * item_battery_app cell and keeps its icon_app ImageView in an IconHolder, and onBindViewHolder
 * sets that view's drawable from the entry at the bound position. Because the list is shared with
 * the caller, the caller must notify the adapter after changing it.
 */
package pribeno.solution.com.superspeed.ui.batery;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

import pribeno.solution.com.superspeed.R;
import pribeno.solution.com.superspeed.bean.AppProcessInfo;

/**
 * Grid of the chosen apps' icons, one cell per app. The caller's list is kept, not copied.
 */
public class BatteryAdapter extends RecyclerView.Adapter<BatteryAdapter.IconHolder> {

    private final ArrayList<AppProcessInfo> apps;

    public BatteryAdapter(ArrayList<AppProcessInfo> apps) {
        this.apps = apps;
    }

    @NonNull
    @Override
    public IconHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the cell itself; the parent is passed
        // only so the layout's params resolve.
        return new IconHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_battery_app, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull IconHolder holder, int position) {
        // Holders are reused, and each bind replaces the drawable, so no icon from an earlier
        // position stays.
        holder.icon.setImageDrawable(apps.get(position).getIcon());
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty grid, and onBindViewHolder is then never called.
        return apps == null ? 0 : apps.size();
    }

    static class IconHolder extends RecyclerView.ViewHolder {
        final ImageView icon;

        IconHolder(View itemView) {
            super(itemView);
            // Looked up once per holder rather than on every bind.
            icon = itemView.findViewById(R.id.icon_app);
        }
    }
}
