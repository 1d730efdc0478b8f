/*
 * RxJava Predicate over PaymentGroup items: an item passes exactly when
 * OrderDetailVoMapper.isPaymentItem returns true, and an exception from that check reaches the
 * stream as an error.
 */
package com.sankuai.ng.waimai.sdk.vo.mapper;

import com.sankuai.ng.waimai.sdk.api.bean.result.WmOrderDetailV2TO;

import io.reactivex.functions.Predicate;

class PaymentItemFilter implements Predicate<WmOrderDetailV2TO.PaymentGroup.Item> {
    public static final PaymentItemFilter INSTANCE = new PaymentItemFilter();

    public PaymentItemFilter() {
    }

    @Override
    public boolean test(WmOrderDetailV2TO.PaymentGroup.Item item) throws Exception {
        return OrderDetailVoMapper.isPaymentItem(item);
    }
}
