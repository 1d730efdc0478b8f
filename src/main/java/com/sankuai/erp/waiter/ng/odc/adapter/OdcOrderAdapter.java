/*
 * Feeds a RecyclerView with order rows followed by exactly one footer row, which always sits in
 * the last position. updateItems fills a list that is created on first use and either extends or
 * replaces it, but it does not notify the view itself. Each bound row carries its item as the view
 * tag, so the adapter's single onClick can pass that item to the registered
 * ToOdcItemClickListener. The footer shows the current footerMode, and its load-more control calls
 * refreshList on the OdcDetailView given to the constructor. clear and removeItem change the list
 * and notify the view themselves.
 */
package com.sankuai.erp.waiter.ng.odc.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderItem;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderItemList;
import com.sankuai.erp.waiter.ng.odc.utils.OdcOrderUtils;
import com.sankuai.erp.waiter.ng.odc.view.FooterView;
import com.sankuai.erp.waiter.ng.odc.view.OdcDetailView;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;

import java.util.ArrayList;
import java.util.List;

public class OdcOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private static final int TYPE_ITEM = 1;

    private static final int TYPE_FOOTER = 2;

    private Context context;

    private OdcDetailView toOdcView;

    private List<OdcOrderItem> items;


    private ToOdcItemClickListener itemClickListener;

    /**
     * Passed to FooterView.setStatus each time the footer is bound, so a new mode shows only after
     * the footer row is rebound.
     */
    private int footerMode = 1;

    /**
     * Skips the refresh when the adapter was built without an OdcDetailView.
     */
    private View.OnClickListener loadMoreListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            OdcDetailView toOdcView = getToOdcView(OdcOrderAdapter.this);
            if (toOdcView != null) {
                toOdcView.refreshList();
            }
        }
    };

    public OdcOrderAdapter(Context context, OdcDetailView toOdcView) {
        this.context = context;
        this.toOdcView = toOdcView;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer always takes the last position: with 3 items the count is 4, so position 3 is
        // the footer and 0 to 2 are items; with no items, position 0 is the footer.
        if (position == getItemCount() - 1) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Item rows inflate with the constructor's context, while the footer is built from the
        // parent's context.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RecyclerView.ViewHolder holder = null;
        if (TYPE_FOOTER == viewType) {
            FooterView footerView = new FooterView(parent.getContext(), 1);
            holder = new OdcBaseViewHolder(footerView);
        } else {
            holder = new ToOdcViewHolder(inflater.inflate(R.layout.nw_adapter_odc_item, parent, false), toOdcView);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (TYPE_FOOTER == type) {
            // A holder of an unexpected class is left unbound rather than cast and failing.
            FooterView footerView = holder.itemView instanceof FooterView ? (FooterView) holder.itemView : null;
            if (footerView != null) {
                footerView.setStatus(footerMode);
                footerView.setOnClickLoadMoreListener(loadMoreListener);
            }
            return;
        }

        ToOdcViewHolder vh = holder instanceof ToOdcViewHolder ? (ToOdcViewHolder) holder : null;
        if (vh == null) {
            return;
        }

        // Footer positions have already returned, so position is below the item count and indexes
        // items directly.
        OdcOrderItem item = items.get(position);
        // The tag is what onClick reads back to find which item was tapped.
        vh.itemView.setTag(item);
        vh.itemView.setOnClickListener(this);
        vh.bind(item);
    }

    @Override
    public int getItemCount() {
        // One extra slot for the footer row.
        return CollectionUtils2.size(items) + 1;
    }

    public boolean isEmpty() {
        return CollectionUtils2.isEmpty(items);
    }

    public void updateItems(OdcOrderItemList odcItems, boolean isAll) {
        // An empty incoming list returns at once, so existing items stay even when isAll is true;
        // odcItems itself must not be null.
        if (CollectionUtils2.isEmpty(odcItems.getItemList())) {
            return;
        }

        // On first use a fresh list is created, so isAll has nothing to clear.
        if (items == null) {
            items = new ArrayList<>();
        } else if (isAll) {
            items.clear();
        }
        items.addAll(odcItems.getItemList());
    }

    public void clear() {
        if (CollectionUtils2.isEmpty(items)) {
            return;
        }

        // Removes only the items that OdcOrderItemFilter matches, meaning those for which isRecent
        // is true, so the list may not end up empty; a full redraw follows.
        CollectionUtils2.removeMatching(items, OdcOrderItemFilter.INSTANCE);
        this.notifyDataSetChanged();
    }

    public void removeItem(OdcOrderItem orderItem) {
        if (orderItem == null) {
            return;
        }

        // The size is read again on each pass, and the loop removes only the first item that is
        // the same object or has the same task id. Because the footer comes after all items, the
        // list index is also the adapter position passed to notifyItemRemoved.
        for (int i = 0; i < CollectionUtils2.size(items); i++) {
            OdcOrderItem item = items.get(i);
            if (item != null && (orderItem == item || orderItem.getTaskId() == item.getTaskId())) {
                items.remove(i);
                notifyItemRemoved(i);
                return;
            }
        }
    }

    // True for a non-null item whose remaining accept time is below 2000.
    public static final boolean isRecent(OdcOrderItem orderItem) {
        // The order time goes through OdcOrderUtils.getRemainingAcceptTime, and the result is
        // compared against the fixed threshold.
        return orderItem != null && OdcOrderUtils.getRemainingAcceptTime(orderItem.getOrderTime()) < 2000L;
    }

    @Override
    public void onClick(View view) {
        if (itemClickListener != null && view.getTag() != null && view.getTag() instanceof OdcOrderItem) {
            OdcOrderItem theItem = (OdcOrderItem) view.getTag();
            itemClickListener.onItemClick(theItem);
        }
    }

    public void setFooterMode(int mode) {
        footerMode = mode;
    }

    public void setItemClickListener(ToOdcItemClickListener listener) {
        itemClickListener = listener;
    }

    public interface ToOdcItemClickListener {
        void onItemClick(OdcOrderItem item);
    }

    /**
     * Static accessor that the load-more listener uses to reach the adapter's OdcDetailView.
     */
    public static OdcDetailView getToOdcView(OdcOrderAdapter odcDetailView) {
        return odcDetailView.toOdcView;
    }
}
