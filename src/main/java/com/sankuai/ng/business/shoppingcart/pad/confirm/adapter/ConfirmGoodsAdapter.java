/*
 * Feeds a RecyclerView with cart goods rows, each a GoodsItemViewHolder bound from one
 * CartGoodsItemVO<String> in the list. When a holder is created, forwarder objects are installed
 * on its row view. On a click, a forwarder calls dispatchItemClick or dispatchItemLongClick, which
 * pass the row view and a position looked up on the bound RecyclerView to the registered listener;
 * a listener cleared to null afterwards drops the click.
 * So listeners must be set before rows are created, and bindRecyclerView must have run before any
 * click arrives.
 */
package com.sankuai.ng.business.shoppingcart.pad.confirm.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ng.business.shoppingcart.mobile.cart.bean.CartGoodsItemVO;
import com.sankuai.ng.business.shoppingcart.pad.confirm.adapter.holder.GoodsItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class ConfirmGoodsAdapter extends RecyclerView.Adapter {
    public interface OnItemClickListener {
        void onItemClick(ConfirmGoodsAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(ConfirmGoodsAdapter adapter, View view, int position);
    }

    private List<CartGoodsItemVO<String>> goodsItems;

    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;
    private RecyclerView recyclerView;

    public ConfirmGoodsAdapter(List<CartGoodsItemVO<String>> goodsItems) {
        this.goodsItems = goodsItems;
    }

    public void setGoodsItems(List<CartGoodsItemVO<String>> goodsItems) {
        // Null becomes an empty list so later size and get calls work; notifyDataSetChanged then
        // redraws every row because no per-item change is tracked.
        this.goodsItems = goodsItems == null ? new ArrayList<>() : goodsItems;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns the GoodsItemViewHolder built by
        // createHolder.
        bindHolder((GoodsItemViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @NonNull
    public GoodsItemViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        GoodsItemViewHolder holder = GoodsItemViewHolder.create(parent.getContext(), parent);
        // Listeners are attached once per holder here, not in bindHolder, so recycled holders keep
        // them across rebinds.
        attachListeners(holder);
        return holder;
    }

    public void bindHolder(@NonNull GoodsItemViewHolder holder, int position) {
        holder.bindData(goodsItems.get(position));
    }

    @Override
    public int getItemCount() {
        return goodsItems == null ? 0 : goodsItems.size();
    }

    protected void attachListeners(GoodsItemViewHolder holder) {
        if (holder != null) {
            // Only listeners registered at this moment are wired, so a holder created before
            // setOnItemClickListener gets no click handler.
            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(new ItemClickForwarder(this));
            }
            if (itemLongClickListener != null) {
                holder.itemView.setOnLongClickListener(new ItemLongClickForwarder(this));
            }
        }
    }

    void dispatchItemClick(View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(this, view, getRecyclerView().getChildAdapterPosition(view));
        }
    }

    boolean dispatchItemLongClick(View view) {
        return itemLongClickListener != null
                && itemLongClickListener.onItemLongClick(this, view, getRecyclerView().getChildAdapterPosition(view));
    }

    protected RecyclerView getRecyclerView() {
        return recyclerView;
    }

    private void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * Binding is one-shot: a second call throws before the stored view changes, so the adapter
     * can't be moved to another RecyclerView.
     */
    public void bindRecyclerView(RecyclerView recyclerView) {
        if (getRecyclerView() != null) {
            throw new RuntimeException("Don't bind twice");
        }
        setRecyclerView(recyclerView);
        getRecyclerView().setAdapter(this);
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }
}
