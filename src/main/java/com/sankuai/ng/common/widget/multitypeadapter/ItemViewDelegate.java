/*
 * 多类型列表的一种条目：给出布局，判断某条数据是否归它显示，并把数据填进 ViewHolder。
 */
package com.sankuai.ng.common.widget.multitypeadapter;

public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();

    /**
     * Returning true claims the item; MultiItemTypeAdapter asks delegates in ascending viewType
     * order, and the first claim wins.
     */
    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T item, int position);
}
