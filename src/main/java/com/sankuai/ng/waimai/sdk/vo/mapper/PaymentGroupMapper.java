/*
 * RxJava Function that casts each element to a PaymentGroup and returns
 * OrderDetailVoMapper.getPaymentItems for it; a wrongly typed element throws ClassCastException.
 */
package com.sankuai.ng.waimai.sdk.vo.mapper;

import com.sankuai.ng.waimai.sdk.api.bean.result.WmOrderDetailV2TO;

class PaymentGroupMapper implements io.reactivex.functions.Function {
    public static final PaymentGroupMapper INSTANCE = new PaymentGroupMapper();

    public PaymentGroupMapper() {
    }

    @Override
    public Object apply(Object o) throws Exception {
        return OrderDetailVoMapper.getPaymentItems((WmOrderDetailV2TO.PaymentGroup) o);
    }
}
