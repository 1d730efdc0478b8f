/*
 * 滚轮选择器的适配器：提供条目数量、条目数据、条目文字与条目视图（建、绑、清空复用），记下当前选中位置，
 * 数据变化时通知登记的 DataSetObserver。
 */
package com.sankuai.ng.common.posui.widgets.wheelpicker.wheelview.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public interface WheelAdapter<T> {

    int getItemCount();

    T getItem(int index);

    String getText(T item);

    /**
     * convertView lets an implementation reuse an existing item view instead of creating a new
     * one.
     */
    View getView(int index, View convertView, ViewGroup parent);

    View createItemView(Context context, ViewGroup parent);

    int getLayoutResId();

    void bindItemView(View itemView, int index, T item);

    /**
     * Takes a view built earlier and returns one ready to reuse within parent.
     */
    View resetItemView(View preloadItemView, ViewGroup parent);

    void setCurrentPosition(int position);

    /**
     * Observers registered here are the ones told when the data changes; unregister them to stop
     * the notifications.
     */
    void registerDataSetObserver(DataSetObserver observer);

    void unregisterDataSetObserver(DataSetObserver observer);
}
