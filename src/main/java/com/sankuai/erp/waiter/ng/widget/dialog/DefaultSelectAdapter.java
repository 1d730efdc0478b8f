/*
 * Shows each item's text with a check mark bound to the selection state kept by
 * AbstractSelectAdapter.
 */
package com.sankuai.erp.waiter.ng.widget.dialog;

import android.support.annotation.Nullable;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.widget.recyclerviewadapter.BaseViewHolder;

import java.util.Collections;
import java.util.List;

/**
 * 选择弹窗的默认适配器：每行一个勾选标记和条目文字（条目的 toString）；initLast 时默认选中最后一项。
 */
public class DefaultSelectAdapter<T> extends AbstractSelectAdapter<T> {

    public DefaultSelectAdapter(@Nullable List<T> data) {
        this(data, false);
    }

    public DefaultSelectAdapter(@Nullable List<T> data, boolean initLast) {
        super(R.layout.nw_layout_select_item, data);
        // Example: three items with initLast give a selection of position 2; a null or empty list
        // selects nothing.
        if (initLast && data != null && !data.isEmpty()) {
            setSelectedPositions(Collections.singletonList(data.size() - 1));
        }
    }

    @Override
    public void bindItem(BaseViewHolder helper, T item, boolean isSelected) {
        helper.getView(R.id.viewCheck).setSelected(isSelected);
        // String.valueOf turns a null item into the text "null" instead of throwing.
        helper.setText(R.id.tvDishName, String.valueOf(item));
    }
}
