/*
 * Receives two click events for a table entry: one with the clicked item view, and one with only
 * the table.
 */
package com.sankuai.erp.waiter.ng.table.base;

import android.view.View;

import com.sankuai.erp.waiter.ng.table.bean.NgTableVO;

public interface TableItemListener {

    void onItemClick(View itemView, NgTableVO tableEntity);

    void onTableClick(NgTableVO tableEntity);
}
