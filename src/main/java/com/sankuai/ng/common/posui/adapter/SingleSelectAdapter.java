/*
 * Adds a single selection to the list adapter, tracked both by item and by position. Every list
 * update first looks for the selection in the new list with the ItemMatcher and falls back to the
 * first item. A click on a selectable view type moves the selection. Binding marks a row selected
 * when the matcher pairs it with the stored item. Clicks on non-selectable types go straight to
 * the listener.
 */
package com.sankuai.ng.common.posui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sankuai.ng.commonutils.ObjectUtils2;

import java.util.List;

/**
 * 选择列表adapter
 *
 * @param <M> 模型
 * @param <V> item对应的viewHolder
 */

public abstract class SingleSelectAdapter<M, V extends RecyclerView.ViewHolder> extends BaseListAdapter<M, V> {

    public interface ItemMatcher<M> {
        /**
         * 判断 item 是否与选中项匹配
         */
        boolean matches(@NonNull M selected, @NonNull M item);
    }

    private M selectedItem;

    /**
     * NO_POSITION (-1) until a non-empty list arrives; updated together with selectedItem.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;

    private ItemMatcher<M> comparator;

    public SingleSelectAdapter(@NonNull DiffUtil.ItemCallback<M> diffCallback, @NonNull ItemMatcher<M> comparator) {
        super(diffCallback);
        this.comparator = comparator;
    }

    @Override
    public void onBindViewHolder(@NonNull final V holder, int position, @NonNull List<Object> payloads) {
        // The library's default forwards to the two-argument bind, so subclass binding runs before
        // the selected flag is set.
        super.onBindViewHolder(holder, position, payloads);
        M item = getItem(position);
        // 判断是否为选中项
        boolean isSelected = item != null && selectedItem != null && comparator.matches(selectedItem, item);
        // Shown through the view's selected state, so backgrounds or text colours with a selected
        // state change their look.
        holder.itemView.setSelected(isSelected);
    }

    @Override
    public void updateItems(List<M> items, boolean animation) {
        // Runs before the list is swapped, so refreshItem checks the new selected position against
        // the old list's size.
        updateSelection(items);
        super.updateItems(items, animation);
    }

    protected int getSelectedPosition() {
        return selectedPosition;
    }

    @Nullable
    public M getSelectedItem() {
        return selectedItem;
    }

    private void updateSelection(List<M> newItems) {
        boolean exist = false;
        int oldPosition = selectedPosition;
        if (ObjectUtils2.isEmpty(newItems)) {
            selectedPosition = RecyclerView.NO_POSITION;
            selectedItem = null;
        } else {
            int size = newItems.size();
            for (int position = 0; position < size; ++position) {
                M newItem = newItems.get(position);
                // Example: if the stored item matches the new list's entry at index 2, the
                // position becomes 2 and the stored item becomes that new instance.
                if (selectedItem != null && newItem != null && comparator.matches(selectedItem, newItem)) {
                    selectedPosition = position;
                    selectedItem = newItem;
                    exist = true;
                    break;
                }
            }
            if (!exist) {
                // With no match, or no earlier selection, the first item becomes selected, even if
                // that entry is null.
                selectedPosition = 0;
                selectedItem = newItems.get(selectedPosition);
            }
        }
        // Only a change of position triggers a refresh here.
        if (oldPosition != selectedPosition) {
            refreshItem(selectedPosition);
        }
    }

    @Override
    protected void onItemClick(View view, int position) {
        if (!isSelectable(getItemViewType(position))) {
            super.onItemClick(view, position);
        } else {
            // Clicking the row that is already selected does nothing, not even the listener
            // callback.
            if (isValidPosition(position) && position != selectedPosition) {
                int oldSelectedPosition = selectedPosition;
                selectedPosition = position;
                selectedItem = getItem(selectedPosition);
                // Both rows are rebound: the old one to clear its selected look, the new one to
                // show it. refreshItem skips NO_POSITION.
                refreshItem(oldSelectedPosition);
                refreshItem(selectedPosition);
                super.onItemClick(view, position);
            }
        }
    }

    protected void refreshItem(int position) {
        if (isValidPosition(position)) {
            notifyItemChanged(position);
        }
    }

    protected boolean isSelectable(int type) {
        return true;
    }

}
