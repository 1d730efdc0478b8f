/*
 * Typed RxJava Function that converts a UnifiedWmOrderRefundStatusEnum into the SDK's
 * WmRefundStatusEnum by delegating to WmRefundStatusEnum.getStatus, so the conversion rules live
 * in that enum rather than here.
 */
package com.sankuai.ng.waimai.sdk.vo.mapper;

import com.sankuai.ng.waimai.sdk.api.bean.enumeration.UnifiedWmOrderRefundStatusEnum;
import com.sankuai.ng.waimai.sdk.constant.WmRefundStatusEnum;

import io.reactivex.functions.Function;

class RefundStatusMapper2 implements Function<UnifiedWmOrderRefundStatusEnum, WmRefundStatusEnum> {
    public static final RefundStatusMapper2 INSTANCE = new RefundStatusMapper2();

    public RefundStatusMapper2() {
    }

    @Override
    public WmRefundStatusEnum apply(UnifiedWmOrderRefundStatusEnum unified) throws Exception {
        return WmRefundStatusEnum.getStatus(unified);
    }
}
