/*
 * Stateless filter shared through INSTANCE; test casts each value to TableResult and keeps it only
 * when TableOperationProcessor.hasResult returns true.
 */
package com.sankuai.ng.mobile.table.operationtable;

import com.sankuai.ng.business.table.common.bean.TableResult;

import io.reactivex.functions.Predicate;

class TableResultPredicate implements Predicate {
    public static final TableResultPredicate INSTANCE = new TableResultPredicate();

    public TableResultPredicate() {}

    @Override
    public boolean test(Object value) {
        return TableOperationProcessor.hasResult((TableResult) value);
    }
}
