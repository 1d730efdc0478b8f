/*
 * Maps a refund result response to a RefundResultVO. It is a lazily created singleton whose map2
 * is the untyped Mapper entry and casts its argument to WmRefundResultTO.
 */
package com.sankuai.ng.waimai.sdk.vo.mapper;

import com.sankuai.ng.waimai.sdk.api.bean.result.WmRefundResultTO;
import com.sankuai.ng.waimai.sdk.constant.WmRefundStatusEnum;
import com.sankuai.ng.waimai.sdk.vo.RefundResultVO;

import io.reactivex.annotations.NonNull;

public final class RefundResultMapper implements Mapper {
    private static final String LOG_TAG = "WM_LOG_" + "WmRefundResultMapper";

    @Override
    @NonNull
    public Object map2(@NonNull Object to) {
        return toRefundResultVO((WmRefundResultTO) to);
    }

    @NonNull
    public RefundResultVO toRefundResultVO(@NonNull WmRefundResultTO to) {
        // A missing refundTradeNo becomes an empty string, so that field is never null. The status
        // is resolved through WmRefundStatusEnum.getStatus, and refundMsg passes through
        // unchanged.
        return RefundResultVO.builder()
                .orderId(String.valueOf(to.orderId))
                .refundTradeNo(to.refundTradeNo != null ? to.refundTradeNo : "")
                .refundStatus(WmRefundStatusEnum.getStatus(to.refundStatus))
                .refundMsg(to.refundMsg)
                .build();
    }

    private RefundResultMapper() {
    }

    private static class InstanceHolder {
        static final RefundResultMapper INSTANCE = new RefundResultMapper();
    }

    public static RefundResultMapper getInstance() {
        return InstanceHolder.INSTANCE;
    }
}
