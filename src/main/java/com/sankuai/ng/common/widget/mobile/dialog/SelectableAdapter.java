/*
 * Shows a list in a RecyclerView with one layout for every row and remembers which rows are
 * selected as a list of positions. Subclasses draw each row through bindItem, which is given the
 * row's selected flag. A tap changes the selection: in multi-select mode it adds or removes that
 * row, in single-select mode it makes that row the only one. All rows are then redrawn and the tap
 * is forwarded to the ItemClickListener. getSelectedItems maps the positions back to items in
 * ascending order.
 */
package com.sankuai.ng.common.widget.mobile.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ng.common.widget.mobile.ItemClickListener;
import com.sankuai.ng.commonutils.CollectionUtils3;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 支持选中状态的adapter
 */
public abstract class SelectableAdapter<T> extends RecyclerView.Adapter {

    private List<T> items;
    /**
     * Positions, not items, so they stay meaningful only while the items list keeps its order and
     * size.
     */
    private List<Integer> selectedPositions = new ArrayList<>();
    private boolean multiSelect;
    private int layoutRes;
    private ItemClickListener listener;

    public SelectableAdapter(@LayoutRes int layoutRes, @Nullable List<T> items, boolean multiSelect) {
        this.layoutRes = layoutRes;
        // The list is kept as given; a null list yields zero rows.
        this.items = items;
        this.multiSelect = multiSelect;
    }

    /**
     * 默认为单个选的
     */
    public SelectableAdapter(@LayoutRes int layoutRes, @Nullable List<T> items) {
        this(layoutRes, items, false);
    }

    @SuppressLint("WrongConstant")
    @NonNull
    public ItemViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ItemViewHolder(inflater.inflate(layoutRes, parent, false));
    }

    @SuppressLint("WrongConstant")
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public void bindItemViewHolder(@NonNull ItemViewHolder holder, @SuppressLint("RecyclerView") int position) {
        T item = items.get(position);
        bindItem(holder, item, selectedPositions.contains(position));
        // The click handler captures the position at bind time; notifyDataSetChanged after every
        // toggle rebinds rows, so the captured positions are refreshed.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleSelection(SelectableAdapter.this, view, items.get(position), position);
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        bindItemViewHolder((ItemViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * A null item leaves the selection untouched. In single-select mode, tapping the selected row
     * keeps it selected. The adapter argument is passed on to the listener only.
     */
    public void toggleSelection(RecyclerView.Adapter<? extends ItemViewHolder> adaper, View view, T item, int position) {
        if (null == item) return;
        if (multiSelect) {
            if (selectedPositions.contains(position)) {
                selectedPositions.remove(Integer.valueOf(position));
            } else {
                selectedPositions.add(position);
            }
        } else {
            selectedPositions.clear();
            selectedPositions.add(position);
        }

        // A full redraw is needed because in single-select mode the previously selected row also
        // changes.
        notifyDataSetChanged();
        if (null != listener) {
            listener.onItemClick(adaper, view, position);
        }
    }

    public void clearSelection() {
        // No redraw happens here; call notifyDataSetChanged to update visible rows.
        selectedPositions.clear();
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    public abstract void bindItem(RecyclerView.ViewHolder holder, T item, boolean selected);

    public ArrayList<T> getSelectedItems() {
        ArrayList<T> list;
        if (CollectionUtils3.isEmpty(items)) {
            list = new ArrayList<>();
        } else {
            list = new ArrayList<>();
            // Sorts the stored positions in place, so selected positions 3, 0 and 2 yield the
            // items at 0, 2 and 3. Every stored position must be below the items size.
            Collections.sort(selectedPositions, IntegerComparator.INSTANCE);
            for (Integer i : selectedPositions) {
                list.add(items.get(i));
            }
        }
        return list;
    }

    static int compareIntegers(Integer o1, Integer o2) {
        // Orders by subtraction; positions are non-negative, so the difference cannot overflow.
        return o1 - o2;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void setSelectedPositions(List<Integer> selectedPositions) {
        this.selectedPositions.clear();
        // Copies the given positions into the adapter's own list without redrawing; later changes
        // to the argument are not seen.
        this.selectedPositions.addAll(selectedPositions);
    }

    private boolean isSelected(int position) {
        return CollectionUtils3.isEmpty(selectedPositions) ? false : selectedPositions.contains(position);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
