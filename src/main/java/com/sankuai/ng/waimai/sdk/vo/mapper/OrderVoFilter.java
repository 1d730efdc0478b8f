/*
 * Raw Predicate for PageV2Mapper.mapOrders that casts each element to OrderLiteVO and keeps it
 * only when PageV2Mapper.hasOrderId returns true.
 */
package com.sankuai.ng.waimai.sdk.vo.mapper;

import com.sankuai.ng.waimai.sdk.vo.OrderLiteVO;

class OrderVoFilter implements io.reactivex.functions.Predicate {
    public static final OrderVoFilter INSTANCE = new OrderVoFilter();

    public OrderVoFilter() {
    }

    @Override
    public boolean test(Object o) throws Exception {
        return PageV2Mapper.hasOrderId((OrderLiteVO) o);
    }
}
