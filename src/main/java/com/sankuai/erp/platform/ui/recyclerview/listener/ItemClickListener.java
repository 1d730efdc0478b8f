/*
 * Callback pair for a click and a long press; each receives the view, its position and the item of
 * type T.
 */
package com.sankuai.erp.platform.ui.recyclerview.listener;

import android.view.View;

/**
 * 列表项点击监听：点击、长按时回调被点的视图、位置和数据
 */
public interface ItemClickListener<T> {

    void onItemClick(View view, int position, T data);

    void onLongItemClick(View view, int position, T data);
}
