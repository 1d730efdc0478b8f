/*
 * Casts each incoming value to a List and returns processor.confirmReservationOpen for it.
 */
package com.sankuai.ng.mobile.table.operationtable;

import java.util.List;

import io.reactivex.functions.Function;

class TableListMapper implements Function {
    private final TableOperationProcessor processor;

    public TableListMapper(TableOperationProcessor processor) {
        this.processor = processor;
    }

    @Override
    public Object apply(Object value) {
        return processor.confirmReservationOpen((List) value);
    }
}
