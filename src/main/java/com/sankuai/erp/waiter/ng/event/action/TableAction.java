/*
 * RxEvent carrying one TableInfo; final fixes only the reference, not the contents of the
 * TableInfo.
 */
package com.sankuai.erp.waiter.ng.event.action;

import com.sankuai.erp.waiter.ng.bean.table.TableInfo;
import com.sankuai.ng.rxbus.RxEvent;

public class TableAction implements RxEvent {

    public final TableInfo table;

    public TableAction(TableInfo table) {
        this.table = table;
    }
}
