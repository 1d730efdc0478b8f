/*
 * Holds tag data and asks the subclass to build one view per position. A null list becomes an
 * empty one, so getCount returns zero instead of throwing.
 */
package com.sankuai.erp.waiter.widget.flowlayout;

import android.view.View;

import com.sankuai.erp.waiter.widget.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签流式布局的适配器：持有标签数据，按位置为 TagFlowLayout 生成每个标签的视图。
 */
public abstract class TagAdapter<T> {
    private final List<T> datas;

    public TagAdapter(List<T> datas) {
        this.datas = datas == null ? new ArrayList<T>() : datas;
    }

    public int getCount() {
        return datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
