/*
 * RxJava Function that takes a whole WmOrderDetailV2TO and returns
 * OrderDetailVoMapper.getRefundingHistories for it; INSTANCE holds no state, so one copy serves
 * every stream.
 */
package com.sankuai.ng.waimai.sdk.vo.mapper;

import com.sankuai.ng.waimai.sdk.api.bean.result.WmOrderDetailV2TO;

class OrderDetailToVoMapper implements io.reactivex.functions.Function {
    public static final OrderDetailToVoMapper INSTANCE = new OrderDetailToVoMapper();

    public OrderDetailToVoMapper() {
    }

    @Override
    public Object apply(Object o) throws Exception {
        return OrderDetailVoMapper.getRefundingHistories((WmOrderDetailV2TO) o);
    }
}
