/*
 * 桌台格子的点击与长按，交回格子在列表中的位置
 */
package com.sankuai.ng.mobile.table.listener;

public interface TableItemListener {

    void onItemClick(int position);

    void onItemLongClick(int position);
}
