/*
 * Gives a quick-adapter list a single- or multi-select mode by keeping the selected row positions
 * in a list that the adapter itself owns. The adapter registers itself as its own item-click
 * listener, and each tap updates that list and rebinds every row. During rebinding, convert checks
 * whether the row's position is in the list and passes that flag to the subclass's bindItem.
 * getSelectedItems maps the stored positions back to data items.
 */
package com.sankuai.erp.waiter.ng.widget.dialog;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.sankuai.erp.widget.recyclerviewadapter.BaseQuickAdapter;
import com.sankuai.erp.widget.recyclerviewadapter.BaseViewHolder;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @Description: 用于多选和单选的抽象类适配器
 */

public abstract class AbstractSelectAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder>
        implements BaseQuickAdapter.OnItemClickListener {
    /**
     * 选择的item下标按照点击选择先后进行排列
     */
    private List<Integer> selectedPositions = new ArrayList<>();
    /**
     * 是否支持多选
     */
    private boolean multiSelect;

    /**
     * Defaults to single-select mode.
     */
    public AbstractSelectAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        this(layoutResId, data, false);
    }

    public AbstractSelectAdapter(@LayoutRes int layoutResId, @Nullable List<T> data, boolean multiSelect) {
        super(layoutResId, data);
        this.multiSelect = multiSelect;
        // Registering itself is what routes taps into onItemClick below, so no outside listener is
        // needed for selection to work.
        setOnItemClickListener(this);
    }

    @Override
    public void convert(BaseViewHolder helper, T item) {
        // Null items are not bound at all, so bindItem never receives null.
        if (item == null) {
            return;
        }
        bindItem(helper, item, isPositionSelected(helper.getLayoutPosition()));
    }

    public abstract void bindItem(BaseViewHolder helper, T item, boolean isSelected);

    /**
     * 根据下标判断 item 是否选中
     *
     * @param position 位置
     * @return true 表示选中 否则未选中
     */
    private boolean isPositionSelected(int position) {
        if (CollectionUtils2.isEmpty(selectedPositions)) {
            return false;
        }

        return selectedPositions.contains(position);
    }

    /**
     * There is no notify call here, so visible rows keep showing their old selected state until
     * the adapter next rebinds.
     */
    public void clearSelection() {
        selectedPositions.clear();
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    /**
     * 获取选择的 item 所代表的数据列表，按下标升序排列
     *
     * @return 选中的数据列表
     */
    public ArrayList<T> getSelectedItems() {
        ArrayList<T> selectedItems = new ArrayList<>();
        // The sort reorders the stored list itself, so after this call selectedPositions is no
        // longer in click order.
        Collections.sort(selectedPositions, IntegerComparator.INSTANCE);
        for (Integer selectedPosition : selectedPositions) {
            selectedItems.add(mData.get(selectedPosition));
        }
        return selectedItems;
    }

    static int compareIntegers(Integer lhs, Integer rhs) {
        return lhs - rhs;
    }

    /**
     * Copies the given positions into the adapter's own list rather than keeping the caller's
     * list.
     */
    public void setSelectedPositions(List<Integer> selectedPositions) {
        this.selectedPositions.clear();
        this.selectedPositions.addAll(selectedPositions);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter.getItem(position) == null) {
            return;
        }
        if (multiSelect) {
            if (selectedPositions.contains(position)) {
                // Boxing with Integer.valueOf makes remove work by value, not by index: with [3,
                // 1] selected, clicking row 1 removes the value 1 and leaves [3].
                selectedPositions.remove(Integer.valueOf(position));
            } else {
                selectedPositions.add(position);
            }
        } else {
            // In single mode, tapping the already selected row clears it and adds it back, so it
            // stays selected.
            selectedPositions.clear();
            selectedPositions.add(position);
        }
        // A full rebind is needed because in single mode the previously selected row also has to
        // be redrawn as unselected.
        notifyDataSetChanged();
    }
}
