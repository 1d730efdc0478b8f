/*
 * RxJava Function used in PageV2Mapper.mapOrders that casts each element to WmOrderDetailV2TO and
 * returns PageV2Mapper.toOrderVo for it, letting exceptions escape.
 */
package com.sankuai.ng.waimai.sdk.vo.mapper;

import com.sankuai.ng.waimai.sdk.api.bean.result.WmOrderDetailV2TO;

class OrderDetailToOrderVoMapper implements io.reactivex.functions.Function {
    public static final OrderDetailToOrderVoMapper INSTANCE = new OrderDetailToOrderVoMapper();

    public OrderDetailToOrderVoMapper() {
    }

    @Override
    public Object apply(Object o) throws Exception {
        return PageV2Mapper.toOrderVo((WmOrderDetailV2TO) o);
    }
}
