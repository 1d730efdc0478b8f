/*
 * 选择框的列表：每行一个可勾选的文字项，文字由子类按条目给出；单选或多选，选中的条目由 getSelectedItems 取回。
 */
package com.sankuai.ng.common.widget.mobile;

import android.support.v7.widget.RecyclerView;
import android.widget.CheckedTextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.widget.mobile.dialog.SelectableAdapter;

import java.util.List;

/**
 * The layout passed to SelectableAdapter must have a CheckedTextView as its root, since bindItem
 * casts itemView to it.
 */
public abstract class ChoiceAdapter<T> extends SelectableAdapter<T> {

    public ChoiceAdapter(List<T> items, boolean multiSelect) {
        super(R.layout.widget_mobile_choice_item, items, multiSelect);
    }

    /**
     * Text shown for one item; it is called on each bind of that row.
     */
    protected abstract String getItemText(T item);

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, T item, boolean selected) {
        CheckedTextView textView = (CheckedTextView) holder.itemView;
        textView.setText(getItemText(item));
        textView.setChecked(selected);
    }
}
