/*
 * A RecyclerView adapter that hands list storage and change notifications to a ListUpdater, and
 * routes item clicks and long clicks to an optional OnItemClickListener. setItems and updateItems
 * pass the new list to the updater, which notifies this adapter; getItem and getItemCount read
 * from the updater. Subclasses create and bind view holders. onCreateViewHolder attaches the click
 * handlers once per holder, and each click reads the holder's current adapter position, so it
 * stays correct after inserts and removals.
 */
package com.sankuai.ng.common.posui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * POS接口 列表适配器
 */

public abstract class BaseListAdapter<M, V extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<V> {

    /**
     * Holds the only reference to the current list; this adapter keeps no copy.
     */
    private ListUpdater<M> listManager;

    private OnItemClickListener<M> itemClickListener;

    public BaseListAdapter(@NonNull DiffUtil.ItemCallback<M> diffCallback) {
        listManager = new ListUpdater<>(this, diffCallback);
    }

    /**
     * 获取列表中的数据
     *
     * @return 数据集合
     */
    @Nullable
    public List<M> getItems() {
        return listManager.getItems();
    }

    /**
     * 设置列表中的数据
     *
     * @param newItems 数据集合
     */
    public void setItems(List<M> newItems) {
        // Always animates, which diffs against the old list when there is one.
        updateItems(newItems, true);
    }

    /**
     * 设置列表中的数据，并判断是否显示动画
     *
     * @param newItems  数据集合
     * @param animation 是否显示动画
     */
    public void updateItems(List<M> newItems, boolean animation) {
        listManager.setItems(newItems, animation);
    }

    /**
     * 为每项创建对应的 ViewHolder
     *
     * @param parent   父控件
     * @param viewType 子控件类型
     * @return 子控件ViewHolder
     */
    @NonNull
    @Override
    public final V onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        final V viewHolder = createItemViewHolder(parent, viewType);
        // Read only when a holder is created; if it returns false, no listeners are attached and
        // neither callback fires.
        if (isClickable()) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition can be NO_POSITION (-1) while the layout is changing;
                    // isPositionClickable then rejects it.
                    onItemClick(viewHolder.itemView, viewHolder.getAdapterPosition());
                }
            });
            viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // False reports the long press as unhandled.
                    return onItemLongClick(viewHolder.itemView, viewHolder.getAdapterPosition());
                }
            });
        }
        return viewHolder;
    }

    /**
     * 点击事件
     */
    protected void onItemClick(View view, int position) {
        if (isPositionClickable(position)) {
            // The listener is non-null here because isPositionClickable checks it first.
            itemClickListener.onItemClick(view, position, getItem(position));
        }
    }

    /**
     * 长按事件
     */
    protected boolean onItemLongClick(View view, int position) {
        if (isPositionClickable(position)) {
            return itemClickListener.onItemLongClick(view, position, getItem(position));
        }
        return false;
    }

    /**
     * 设置点击
     */
    public void setItemClickListener(OnItemClickListener<M> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    protected boolean isValidPosition(int position) {
        List<M> items = listManager.getItems();
        // Example: with 3 items, positions 0 to 2 are valid, while -1 and 3 are not; a null list
        // makes every position invalid.
        return items != null && position >= 0 && position < items.size();
    }

    protected boolean isPositionClickable(int position) {
        return itemClickListener != null && isValidPosition(position);
    }

    /**
     * 创建子控件ViewHolder
     */
    @NonNull
    protected abstract V createItemViewHolder(@NonNull ViewGroup parent, int type);

    protected boolean isClickable() {
        return true;
    }

    /**
     * 获取item对应的数据
     *
     * @param position 位置
     * @return 数据 items's data
     */
    @Nullable
    public M getItem(int position) {
        // Returns null for an out-of-range position instead of throwing.
        return listManager.getItem(position);
    }

    @Override
    public int getItemCount() {
        return listManager.getItemCount();
    }
}
