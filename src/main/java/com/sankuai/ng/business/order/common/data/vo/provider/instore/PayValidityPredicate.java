/*
 * A stateless, shared Guava Predicate that keeps an OrderPay only when
 * PayInfoVOProvider.isValidPay accepts it, for filter steps over payment collections.
 */
package com.sankuai.ng.business.order.common.data.vo.provider.instore;

import com.google.common.base.Predicate;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;

/**
 * 收款有效性过滤 Predicate。
 */
final class PayValidityPredicate implements Predicate {

    private static final PayValidityPredicate INSTANCE = new PayValidityPredicate();

    private PayValidityPredicate() {
    }

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean apply(Object arg) {
        return PayInfoVOProvider.isValidPay((OrderPay) arg);
    }
}
