/*
 * Provides the items of a flow layout as clickable text tags, with the selection held in
 * selectedItems. Subclasses supply each tag's text and react to selection changes. The setters for
 * width, single-select and deselect must run before the layout binds its views, because getView
 * and onItemClick read those fields when they run. Each click updates the set, redraws through
 * notifyDataSetChanged, and then calls exactly one of the two callbacks.
 */
package com.sankuai.erp.waiter.ng.dish.menu.view.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.widget.mobile.view.BaseFlowAdapter;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 流式布局里可点选的规格/属性标签：每项显示 getSpec 的文字，选中项处于 selected 状态。点击时单选模式下换成
 * 该项（不允许取消时再点已选项不变），多选模式下切换该项；点选后回调 onItemSelected，取消选中回调 onItemChanged。
 */
public abstract class AttrFlowAdapter extends BaseFlowAdapter {

    /**
     * A null list is replaced with an empty one, so getCount returns 0 instead of throwing.
     */
    protected List<?> data;
    /**
     * Items are kept in insertion order and compared with equals. Subclasses read this set
     * directly to learn the current choice.
     */
    protected Set<Object> selectedItems = new LinkedHashSet<>();
    /**
     * Any value of 0 or less leaves each tag's width as the layout gives it.
     */
    private int itemWidth = -1;
    private boolean singleSelect;
    /**
     * Defaults to true, so tapping an already selected item clears it.
     */
    private boolean allowDeselect = true;

    public AttrFlowAdapter(List<?> data) {
        this.data = data == null ? new ArrayList<>() : data;
    }

    public abstract String getSpec(int position);

    public abstract void onItemSelected(Object data, int position);

    public abstract void onItemChanged(Object data, int position);

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    public void setSingleSelect(boolean singleSelect) {
        this.singleSelect = singleSelect;
    }

    public void setAllowDeselect(boolean allowDeselect) {
        this.allowDeselect = allowDeselect;
    }

    /**
     * 设定选中项（不回调）
     */
    public void setInitialItem(Object item) {
        // In single-select mode the new item replaces any earlier one, and otherwise it is added
        // to the selection.
        if (singleSelect) {
            selectedItems.clear();
        }
        selectedItems.add(item);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        // A position out of range yields null instead of throwing.
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only when it is a TextView, and otherwise a new tag is
        // inflated without being attached to the parent.
        TextView view = convertView instanceof TextView ? (TextView) convertView
                : (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.nw_attr_flow_item, parent, false);
        Object item = getItem(position);
        view.setText(getSpec(position));
        view.setSelected(selectedItems.contains(item));
        if (itemWidth > 0) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params == null) {
                params = new ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            // Only the width is forced. A new params object gets wrap-content height.
            params.width = itemWidth;
            view.setLayoutParams(params);
        }
        // The listener is replaced on every bind, so it always carries this position's current
        // item.
        view.setOnClickListener(v -> onItemClick(item, position));
        return view;
    }

    private void onItemClick(Object item, int position) {
        // Tapping a selected item clears it unless deselect is turned off, in which case nothing
        // changes and no callback runs.
        if (selectedItems.contains(item)) {
            if (!allowDeselect) {
                return;
            }
            selectedItems.remove(item);
            notifyDataSetChanged();
            onItemChanged(item, position);
            return;
        }
        // For example, in single-select mode with A chosen, tapping B leaves the set as {B} and
        // calls only onItemSelected for B. No onItemChanged is sent for A.
        if (singleSelect) {
            selectedItems.clear();
        }
        selectedItems.add(item);
        notifyDataSetChanged();
        onItemSelected(item, position);
    }
}
