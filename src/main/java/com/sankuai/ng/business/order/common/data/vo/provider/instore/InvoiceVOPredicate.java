/*
 * Single shared predicate that keeps only non-null InvoiceInfoVO results, dropping the records
 * that buildInvoiceInfo rejected.
 */
package com.sankuai.ng.business.order.common.data.vo.provider.instore;

import com.annimon.stream.function.Predicate;

/**
 * 判断InvoiceVO是否存在
 */
final class InvoiceVOPredicate implements Predicate {
    private static final InvoiceVOPredicate INSTANCE = new InvoiceVOPredicate();

    private InvoiceVOPredicate() {
    }

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object value) {
        return value != null;
    }
}
