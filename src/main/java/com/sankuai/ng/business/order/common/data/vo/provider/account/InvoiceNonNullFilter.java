/*
 * Stateless predicate, shared through one instance, that keeps only the non-null invoice items in
 * a Stream.
 */
package com.sankuai.ng.business.order.common.data.vo.provider.account;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.business.order.common.data.vo.instore.InvoiceInfoVO;

final class InvoiceNonNullFilter implements Predicate {

    private static final InvoiceNonNullFilter INSTANCE = new InvoiceNonNullFilter();

    private InvoiceNonNullFilter() {
    }

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object param) {
        // Casting null succeeds, so a null element yields false instead of an exception.
        InvoiceInfoVO invoice = (InvoiceInfoVO)param;
        return invoice != null;
    }
}
