/*
 * Generic RecyclerView adapter base that holds a list of T and hands view creation and binding to
 * createItemViewHolder and bindItemViewHolder, which subclasses override; the defaults return null
 * and do nothing. It also stores an item click listener for subclasses to use and offers
 * bounds-checked item access.
 */
package com.sankuai.ng.checkout.mobile.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class BaseRecyclerAdapter<T, VH extends RecyclerViewHolder> extends RecyclerView.Adapter {
    private List<T> items;
    protected OnItemClickListener onItemClickListener;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder is cast to VH without a check, so subclasses must create holders of that
        // type.
        bindItemViewHolder((VH) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public BaseRecyclerAdapter(List<T> items) {
        this(items, null);
    }

    public BaseRecyclerAdapter(List<T> items, OnItemClickListener onItemClickListener) {
        this.items = items;
        setOnItemClickListener(onItemClickListener);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    public VH createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    public void bindItemViewHolder(@NonNull VH holder, int position) {

    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * The previously held list, unless it is the same list passed in, is cleared in place before
     * it is replaced, which also empties it for any other holder of that reference; neither
     * setItems nor addItems notifies the adapter.
     */
    public void setItems(List<T> items) {
        if (this.items != null && this.items != items) {
            this.items.clear();
        }
        this.items = items;
    }

    public void addItems(List<T> items) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.addAll(items);
    }

    public boolean isValidPosition(int position) {
        // With 3 items, positions 0 to 2 are valid, and getItem(3) returns null instead of
        // throwing.
        return position >= 0 && getItemCount() > 0 && position < getItemCount();
    }

    @Nullable
    public T getItem(int position) {
        return isValidPosition(position) ? items.get(position) : null;
    }

    public void onItemsUpdated() {
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
