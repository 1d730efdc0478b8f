/*
 * Holds an adapter's item list and turns each replacement into the matching RecyclerView
 * notifications. The list is kept by reference and never copied. Callers must pass a new list, not
 * mutate the current one. setItems takes one of four paths: clear, first fill, a DiffUtil diff, or
 * plain range notifications. getItem and getItemCount treat a null list as empty.
 */
package com.sankuai.ng.common.posui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;

import java.util.List;

/**
 * 更新列表
 */

public class ListUpdater<M> {

    private final RecyclerView.Adapter adapter;

    /**
     * Null until the first non-null list is set, and again after setItems(null).
     */
    private List<M> items;

    private DiffUtil.ItemCallback<M> diffCallback;

    public ListUpdater(RecyclerView.Adapter adapter, DiffUtil.ItemCallback<M> diffCallback) {
        this.diffCallback = diffCallback;
        this.adapter = adapter;
    }

    public List<M> getItems() {
        return items;
    }

    public M getItem(int position) {
        return items != null && position >= 0 && position < items.size() ? items.get(position) : null;
    }

    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @UiThread
    public void setItems(List<M> list, boolean withAnimation) {
        // The same reference is ignored, so edits made in place to the current list trigger no
        // notification.
        if (list == items) {
            return;
        }
        if (list == null) {
            // items cannot be null here, because a null list equal to a null items has already
            // returned.
            int count = items.size();
            items = null;
            adapter.notifyItemRangeRemoved(0, count);
        } else if (items == null) {
            items = list;
            adapter.notifyItemRangeInserted(0, list.size());
        } else if (withAnimation) {
            // The diff is computed while items still holds the old list. items is swapped before
            // dispatch so the adapter reads the new data when it rebinds.
            DiffUtil.DiffResult calculateDiff = calculateDiff(list);
            items = list;
            calculateDiff.dispatchUpdatesTo(adapter);
        } else {
            replaceItems(list);
        }
    }

    private void replaceItems(final List<M> list) {
        int oldCount = items.size();
        int newCount = list.size();
        items = list;
        // Example: old 5 and new 3 removes positions 3 to 4, then marks 0 to 2 changed; old 3 and
        // new 5 marks 0 to 2 changed, then inserts at 3 and 4.
        if (oldCount == newCount) {
            adapter.notifyItemRangeChanged(0, oldCount, null);
        } else if (oldCount < newCount) {
            adapter.notifyItemRangeChanged(0, oldCount, null);
            adapter.notifyItemRangeInserted(oldCount, newCount - oldCount);
        } else {
            adapter.notifyItemRangeRemoved(newCount, oldCount - newCount);
            adapter.notifyItemRangeChanged(0, newCount, null);
        }
    }

    @NonNull
    private DiffUtil.DiffResult calculateDiff(final List<M> newList) {
        final List<M> oldList = this.items;
        // true asks DiffUtil to detect moves. The diff runs synchronously on the calling UI
        // thread, and its cost grows with the list sizes.
        return DiffUtil.calculateDiff(new DiffUtil.Callback() {

            @Override
            public int getOldListSize() {
                return oldList.size();
            }

            @Override
            public int getNewListSize() {
                return newList.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                return diffCallback.areItemsTheSame(oldList.get(oldItemPosition), newList.get(newItemPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                return diffCallback.areContentsTheSame(oldList.get(oldItemPosition), newList.get(newItemPosition));
            }

            @Nullable
            @Override
            public Object getChangePayload(int oldItemPosition, int newItemPosition) {
                // The payload from the caller's ItemCallback reaches onBindViewHolder's payloads
                // for a partial rebind.
                return diffCallback.getChangePayload(oldList.get(oldItemPosition), newList.get(newItemPosition));
            }

        }, true);
    }
}
