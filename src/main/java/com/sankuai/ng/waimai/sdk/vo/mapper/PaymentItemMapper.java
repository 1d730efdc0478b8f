/*
 * RxJava Function that casts each element to a PaymentGroup item and returns
 * OrderDetailVoMapper.getPaymentItem for it, one result per item.
 */
package com.sankuai.ng.waimai.sdk.vo.mapper;

import com.sankuai.ng.waimai.sdk.api.bean.result.WmOrderDetailV2TO;

class PaymentItemMapper implements io.reactivex.functions.Function {
    public static final PaymentItemMapper INSTANCE = new PaymentItemMapper();

    public PaymentItemMapper() {
    }

    @Override
    public Object apply(Object o) throws Exception {
        return OrderDetailVoMapper.getPaymentItem((WmOrderDetailV2TO.PaymentGroup.Item) o);
    }
}
