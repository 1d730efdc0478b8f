/*
 * Generic RecyclerView adapter that holds a list of T and hands holder creation and binding to
 * createItemViewHolder and bindItem, which subclasses override with their concrete VH type. Item
 * count, range-checked lookup, list replacement and appending live here. Every list change
 * triggers a full notifyDataSetChanged.
 */
package com.sankuai.ng.business.mobile.member.pay.ui.coupon;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券适配器基类
 */
public class BaseCouponAdapter<T, VH extends BaseCouponViewHolder> extends RecyclerView.Adapter {

    /**
     * May be null; getItemCount then reports 0 and getItem returns null.
     */
    private List<T> items;
    private OnItemClickListener itemClickListener;

    public BaseCouponAdapter(List<T> items) {
        this(items, null);
    }

    public BaseCouponAdapter(List<T> items, OnItemClickListener itemClickListener) {
        this.items = items;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Unchecked cast that relies on the holder having come from the subclass's
        // createItemViewHolder, so it is the subclass's VH.
        bindItem((VH) holder, position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @NonNull
    public VH createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    public void bindItem(@NonNull VH holder, int position) {
    }

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Does nothing for null or empty input. Otherwise it adds to the same list object held since
     * the constructor or setItems, and creates a new list only when none is held.
     */
    public void appendItems(List<T> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public boolean isValidPosition(int position) {
        return getItemCount() > 0 && position >= 0 && position < getItemCount();
    }

    /**
     * Returns null instead of throwing for any position outside 0..count-1, so callers may pass -1
     * or a stale tag.
     */
    public T getItem(int position) {
        return isValidPosition(position) ? items.get(position) : null;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    interface OnItemClickListener {
        void onItemClick(View v, int position);
    }
}
