/*
 * Main-thread callback that receives the table list adapter once its data is loaded.
 */
package com.sankuai.erp.waiter.ng.table.base;

import android.support.annotation.MainThread;

import com.sankuai.erp.waiter.ng.table.TableListAdapter;

public interface TableDataCallback {
    @MainThread
    void onDataLoaded(TableListAdapter tableAdapter);
}
