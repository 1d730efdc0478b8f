/*
 * Binds a list of MoreActionItem values to grid cells showing an icon and a title, and reports
 * taps on a cell to one MoreActionListener. Each bind attaches a new MoreActionClickListener
 * holding the adapter and that item. That listener calls dispatchClick, so the listener receives
 * the item bound to the tapped cell.
 */
package com.sankuai.ng.common.widget.mobile.popwin.moreaction;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.utils.ViewUtils2;
import com.sankuai.ng.common.widget.mobile.common.popwin.moreaction.MoreActionItem;

import java.util.ArrayList;
import java.util.List;

public class MoreActionAdapter extends RecyclerView.Adapter<MoreActionAdapter.MoreActionViewHolder> {

    private Context context;
    private List<MoreActionItem> items = new ArrayList<>();
    private MoreActionListener listener;

    public MoreActionAdapter(List<MoreActionItem> items, Context context) {
        // The passed list replaces the initial empty one and is kept by reference; getItemCount
        // reads its size, so it must not be null.
        this.items = items;
        this.context = context;
    }

    public void setOnItemClickListener(MoreActionListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public MoreActionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(this.context).inflate(R.layout.widget_mobile_more_action_item, parent, false);
        return new MoreActionViewHolder(contentView);
    }

    @Override
    public void onBindViewHolder(@NonNull MoreActionViewHolder holder, int position) {

        MoreActionItem item = this.items.get(position);
        holder.iconView.setImageResource(item.getIconRes());
        holder.titleView.setText(item.getTitle());

        ViewUtils2.setOnClickListener(holder.itemView, new MoreActionClickListener(this, item));

    }

    /**
     * Clicks are dropped while no listener is set; the view argument is not used.
     */
    void dispatchClick(MoreActionItem item, View v) {
        if (listener != null) {
            listener.onClick(item);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Caches the icon and title views found once per inflated cell, so binding does not search for
     * them again.
     */
    static class MoreActionViewHolder extends RecyclerView.ViewHolder {

        ImageView iconView;
        TextView titleView;

        MoreActionViewHolder(View itemView) {
            super(itemView);

            iconView = itemView.findViewById(R.id.iv_more_action_icon);
            titleView = itemView.findViewById(R.id.tv_more_action_title);

        }
    }

}
