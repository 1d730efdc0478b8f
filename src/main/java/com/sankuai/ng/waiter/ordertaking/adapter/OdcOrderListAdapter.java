/*
 * Feeds a RecyclerView of handled orders followed by a single footer row. Orders arrive through
 * setItems, which either appends to or replaces the list. Each order row stores its OdcOrderItem
 * as the view tag, so the shared onClick can pass it to the registered OdcItemClickListener. The
 * footer shows the value given to setCurrentPage and calls the Refreshable's hideLoading when
 * tapped.
 */
package com.sankuai.ng.waiter.ordertaking.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.commonutils.CollectionUtils;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderItem;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderItemList;
import com.sankuai.ng.waiter.ordertaking.interfaces.Refreshable;
import com.sankuai.ng.waiter.ordertaking.view.FooterView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class OdcOrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {


    public OdcOrderListAdapter(Context context, Refreshable loadMoreListener) {
        this.context = context;
        this.loadMoreListener = loadMoreListener;
    }

    private Context context;
    private List<OdcOrderItem> items;
    private Refreshable loadMoreListener;
    /**
     * Passed unchanged to FooterView.setStatus on every footer bind, and starts at 1.
     */
    private int currentPage = 1;

    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;

    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer. With 3 orders the count is 4 and position 3 is
        // the footer; with no list, position 0 is the footer.
        if (position == getItemCount() - 1) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the constructor's context, so that context must be non-null. The footer uses the
        // parent's context instead.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (TYPE_FOOTER == viewType) {
            return new FooterViewHolder(new FooterView(parent.getContext(), TYPE_FOOTER));
        } else {
            return new OdcedViewHolder(inflater.inflate(R.layout.ordertaking_adapter_odced_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (TYPE_FOOTER == getItemViewType(position)) {
            FooterView footerView = null;
            if (holder.itemView instanceof FooterView) {
                footerView = (FooterView) holder.itemView;
            }
            if (footerView != null) {
                footerView.setStatus(currentPage);
                footerView.setOnClickLoadMoreListener(footerClickListener);
            }
        } else {
            // update item data
            OdcedViewHolder itemHolder = null;
            if (holder instanceof OdcedViewHolder) {
                itemHolder = (OdcedViewHolder) holder;
            }
            if (itemHolder != null) {
                // Item positions are always below items.size() because the footer takes the last
                // slot. A null list yields only the footer, so this branch is never reached in
                // that case.
                OdcOrderItem item = items.get(position);
                // The tag carries the order to onClick, which reads it back instead of looking it
                // up by position.
                itemHolder.itemView.setTag(item);
                itemHolder.itemView.setOnClickListener(this);
                itemHolder.bind(item);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the footer, so the count is never zero.
        return items == null ? 1 : items.size() + 1;
    }

    /**
     * ordersList must be non-null. An empty page leaves the current list unchanged even when
     * refresh is true. Otherwise refresh clears the list before adding, and false appends. No
     * change notification is sent here.
     */
    public void setItems(OdcOrderItemList ordersList, boolean refresh) {
        if (!CollectionUtils.isEmpty((Collection) ordersList.getItemList())) {
            if (items == null) {
                items = new ArrayList<>();
            } else {
                if (refresh) {
                    items.clear();
                }
            }
            items.addAll(ordersList.getItemList());
        }
    }

    @Override
    public void onClick(View v) {
        // Views whose tag is not an OdcOrderItem are ignored, and so are clicks made before a
        // listener is set.
        if (itemClickListener != null && v.getTag() != null && v.getTag() instanceof OdcOrderItem) {
            OdcOrderItem item = (OdcOrderItem) v.getTag();
            itemClickListener.onItemClick(item);
        }
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    /**
     * 移除一条订单（如已接单、已拒单），不再显示
     */
    public void removeItem(OdcOrderItem item) {
        if (items != null && items.remove(item)) {
            notifyDataSetChanged();
        }
    }

    /**
     * True while no orders have been loaded or the list is empty. The footer is not counted.
     */
    public boolean isEmpty() {
        return CollectionUtils.isEmpty((Collection) items);
    }


    /**
     * 点击底部加载更多
     **/
    private View.OnClickListener footerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (loadMoreListener != null) {
                loadMoreListener.hideLoading();
            }
        }
    };

    private OdcItemClickListener itemClickListener;

    public void setOnItemClickListener(OdcItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OdcItemClickListener {
        void onItemClick(OdcOrderItem item);
    }

    /**
     * 列表底部加载更多视图的 ViewHolder
     */
    static class FooterViewHolder extends RecyclerView.ViewHolder {
        FooterViewHolder(@NonNull FooterView footerView) {
            super(footerView);
        }
    }


}
