/*
 * 桌台列表数据替换后、通知列表刷新之前的回调
 */
package com.sankuai.ng.mobile.table.base;

import com.sankuai.ng.mobile.table.TableAdapter;

public interface TableDataListener {

    /**
     * Passes the adapter instance whose data was just replaced.
     */
    void onTableAdapterChanged(TableAdapter target);
}
