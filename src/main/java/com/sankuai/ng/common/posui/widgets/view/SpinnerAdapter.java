/*
 * Base list adapter for CommonSpinnerView. It keeps one selected item and leaves item comparison,
 * label text and row height to subclasses. The caller sets the selection, and setting it rebinds
 * every row.
 */
package com.sankuai.ng.common.posui.widgets.view;

import android.content.Context;

import com.sankuai.ng.common.widget.multitypeadapter.CommonAdapter;
import com.sankuai.ng.common.widget.multitypeadapter.MultiTypeAdapter;

import java.util.List;

/**
 * Spinner列表适配器，选中状态由使用者设置
 *
 */

public abstract class SpinnerAdapter<T> extends CommonAdapter<T> {
    //当前选中
    protected T selectedItem;

    public SpinnerAdapter(Context context, int layoutId, List<T> objects) {
        super(context, layoutId, objects);
    }

    public T getSelectedItem() {
        return selectedItem;
    }

    public void setSelectedItem(T selectedItem) {
        this.selectedItem = selectedItem;
        // A full rebind, so that both the previously selected row and the newly selected row
        // repaint.
        notifyDataSetChanged();
    }

    //判断是否是选中的item[同一个数据（多选）]
    public abstract boolean isSameItem(T item1, T t);

    /**
     * CommonSpinnerView shows this text in its label after an item is picked.
     */
    public abstract String getItemText(T item);

    public MultiTypeAdapter.OnItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public abstract int getItemHeight();
}
