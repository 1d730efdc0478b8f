/*
 * Backs a flow layout of tags with a list of items and a set of selected positions. getView binds
 * each tag's label and selected state and installs a toggle click handler. Each toggle reports to
 * the subclass through onItemSelected or onItemDeselected.
 */
package com.sankuai.erp.waiter.ng.widget.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.widget.mobile.view.BaseFlowAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 备注弹窗的标签适配器（流式布局）：每个标签显示 getItemLabel 的文字；点一下选中（onItemSelected），
 * 再点取消（onItemDeselected），选中的标签处于 selected 状态。setData 换数据时清空选中。
 */
public abstract class CommentAdapter extends BaseFlowAdapter {

    private final List<Object> data = new ArrayList<>();
    /**
     * Keyed by position rather than item, which is why setData clears it whenever the items
     * change.
     */
    private final Set<Integer> selectedPositions = new HashSet<>();

    public void setData(Collection<?> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        selectedPositions.clear();
        notifyDataSetChanged();
    }

    public Collection<Object> getData() {
        return data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    protected abstract View createItemView(Context context);

    public abstract String getItemLabel(int position);

    public abstract void onItemSelected(Object flowBean, int position);

    public abstract void onItemDeselected(Object flowBean, int position);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView is reused as is; only the label, selected state and click handler
        // are rebound.
        View view = convertView != null ? convertView : createItemView(parent.getContext());
        ((TextView) view.findViewById(R.id.pop_flow_item)).setText(getItemLabel(position));
        view.setSelected(selectedPositions.contains(position));
        view.setOnClickListener(v -> {
            // Set.remove returns true only when the position was selected, so one tap deselects
            // and the next selects again.
            if (selectedPositions.remove(position)) {
                onItemDeselected(getItem(position), position);
            } else {
                selectedPositions.add(position);
                onItemSelected(getItem(position), position);
            }
            v.setSelected(selectedPositions.contains(position));
        });
        return view;
    }
}
