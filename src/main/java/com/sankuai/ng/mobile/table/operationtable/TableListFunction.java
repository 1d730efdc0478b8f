/*
 * Binds a table; apply casts the incoming value to a List and returns
 * processor.confirmDiscountLoss for that table and list.
 */
package com.sankuai.ng.mobile.table.operationtable;

import com.sankuai.ng.business.table.common.bean.TableTO;

import java.util.List;

import io.reactivex.functions.Function;

class TableListFunction implements Function {
    private final TableOperationProcessor processor;
    private final TableTO table;

    public TableListFunction(TableOperationProcessor processor, TableTO table) {
        this.processor = processor;
        this.table = table;
    }

    @Override
    public Object apply(Object value) {
        return processor.confirmDiscountLoss(this.table, (List) value);
    }
}
