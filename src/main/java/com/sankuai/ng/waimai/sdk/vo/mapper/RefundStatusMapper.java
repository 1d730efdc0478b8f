/*
 * RxJava Function that converts the UnifiedWmOrderCancelStatusEnum produced after
 * CancelStatusMapper into a WmRefundStatusEnum through WmRefundStatusEnum.getStatus; any other
 * input type fails the cast.
 */
package com.sankuai.ng.waimai.sdk.vo.mapper;

import com.sankuai.ng.waimai.sdk.api.bean.enumeration.UnifiedWmOrderCancelStatusEnum;
import com.sankuai.ng.waimai.sdk.constant.WmRefundStatusEnum;

import io.reactivex.functions.Function;

class RefundStatusMapper implements Function {

    public static final RefundStatusMapper INSTANCE = new RefundStatusMapper();

    public RefundStatusMapper() {
    }

    @Override
    public Object apply(Object o) {
        return WmRefundStatusEnum.getStatus((UnifiedWmOrderCancelStatusEnum) o);
    }
}
