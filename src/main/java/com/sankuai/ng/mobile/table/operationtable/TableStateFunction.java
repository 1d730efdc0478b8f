/*
 * Casts each incoming value to a TableTO and returns processor.cancelTable for it, so the table
 * comes from upstream.
 */
package com.sankuai.ng.mobile.table.operationtable;

import com.sankuai.ng.business.table.common.bean.TableTO;

import io.reactivex.functions.Function;

class TableStateFunction implements Function {
    private final TableOperationProcessor processor;

    public TableStateFunction(TableOperationProcessor processor) {
        this.processor = processor;
    }

    @Override
    public Object apply(Object value) {
        return processor.cancelTable((TableTO) value);
    }
}
