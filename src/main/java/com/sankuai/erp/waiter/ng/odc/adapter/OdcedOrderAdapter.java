/*
 * Feeds a RecyclerView with order rows plus one trailing footer row, set up like OdcOrderAdapter
 * but tied to an OdcListView. updateItems creates the list on first use and extends it or, with
 * isAll, replaces it, but it does not notify the view. Rows are bound with their item as the view
 * tag so onClick can pass it to the OdcedItemClickListener. The footer is built with status
 * argument 2, shows footerMode when bound, and asks the OdcListView to refreshList when load-more
 * is tapped.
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
import com.sankuai.erp.waiter.ng.odc.view.FooterView;
import com.sankuai.erp.waiter.ng.odc.view.OdcListView;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;

import java.util.ArrayList;
import java.util.List;

public class OdcedOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private static final int TYPE_ITEM = 1;

    private static final int TYPE_FOOTER = 2;

    private Context context;

    private OdcListView odcedView;

    private List<OdcOrderItem> items;

    private OdcedItemClickListener itemClickListener;

    private int footerMode = 1;

    private View.OnClickListener loadMoreListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Reads the view through the static accessor and does nothing if the adapter was built
            // without one.
            OdcListView odcedView = getOdcedView(OdcedOrderAdapter.this);
            if (odcedView != null) {
                odcedView.refreshList();
            }
        }
    };

    public OdcedOrderAdapter(Context context, OdcListView odcedView) {
        this.context = context;
        this.odcedView = odcedView;
    }


    @Override
    public int getItemViewType(int position) {
        // The footer is always the last position: for 2 items the count is 3, so position 2 is the
        // footer.
        if (position == getItemCount() - 1) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RecyclerView.ViewHolder holder = null;
        if (TYPE_FOOTER == viewType) {
            FooterView footerView = new FooterView(parent.getContext(), 2);
            holder = new OdcBaseViewHolder(footerView);
        } else {
            // Unlike the holder in OdcOrderAdapter, this row holder takes no view reference.
            holder = new OdcedViewHolder(inflater.inflate(R.layout.nw_adapter_odced_item, parent, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (TYPE_FOOTER == type) {
            // A holder that is not a FooterView is left unbound.
            FooterView footerView = holder.itemView instanceof FooterView ? (FooterView) holder.itemView : null;
            if (footerView != null) {
                footerView.setStatus(footerMode);
                footerView.setOnClickLoadMoreListener(loadMoreListener);
            }
            return;
        }

        OdcedViewHolder vh = holder instanceof OdcedViewHolder ? (OdcedViewHolder) holder : null;
        if (vh == null) {
            return;
        }

        // Footer positions have returned earlier, so position is a valid index into items.
        OdcOrderItem item = items.get(position);
        vh.itemView.setTag(item);
        vh.itemView.setOnClickListener(this);
        vh.bind(item);
    }

    @Override
    public int getItemCount() {
        // Item count plus one for the footer row.
        return CollectionUtils2.size(items) + 1;
    }

    public void updateItems(OdcOrderItemList odcItems, boolean isAll) {
        // An empty incoming list keeps the current items even when isAll asks for replacement.
        if (CollectionUtils2.isEmpty(odcItems.getItemList())) {
            return;
        }

        if (items == null) {
            items = new ArrayList<>();
        } else if (isAll) {
            items.clear();
        }
        items.addAll(odcItems.getItemList());
    }

    @Override
    public void onClick(View view) {
        // Only views tagged with an OdcOrderItem during binding are forwarded, and only once a
        // listener is set.
        if (itemClickListener != null && view.getTag() != null && view.getTag() instanceof OdcOrderItem) {
            OdcOrderItem theItem = (OdcOrderItem) view.getTag();
            itemClickListener.onItemClick(theItem);
        }
    }

    public void setFooterMode(int mode) {
        footerMode = mode;
    }

    public boolean isEmpty() {
        return CollectionUtils2.isEmpty(items);
    }

    public void setItemClickListener(OdcedItemClickListener listener) {
        itemClickListener = listener;
    }

    public interface OdcedItemClickListener {
        void onItemClick(OdcOrderItem item);
    }

    /**
     * Static accessor used by loadMoreListener to reach the OdcListView.
     */
    public static OdcListView getOdcedView(OdcedOrderAdapter odcedOrderAdapter) {
        return odcedOrderAdapter.odcedView;
    }
}
