/*
 * Turns third-party delivery cancel-reason transfer objects into CancelReasonVO view objects for
 * one shipping type and one shipping status. The single static entry point walks the input list in
 * order, drops entries whose own status differs from the requested one when the shipping type is
 * CROWD, and stamps every kept VO with the requested status rather than the entry's own.
 */
package com.sankuai.ng.waimai.sdk.vo.mapper;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.waimai.sdk.api.bean.result.DeliveryThirdCancelReasonTO;
import com.sankuai.ng.waimai.sdk.constant.WmShippingStatusEnum;
import com.sankuai.ng.waimai.sdk.constant.WmShippingTypeEnum;
import com.sankuai.ng.waimai.sdk.vo.CancelReasonVO;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 三方配送 取消原因映射
 */
public final class ThirdCancelReasonMapper {
    private static final String logTag = "WM_LOG_ThirdCancelReasonMapper";

    /**
     * Throwing here means even a reflective call cannot create an instance; only the static method
     * is meant to be used.
     */
    private ThirdCancelReasonMapper() {
        throw new UnsupportedOperationException("u can't instance me");
    }

    @NonNull
    public static List<CancelReasonVO> mapCancelReasons(@NonNull WmShippingTypeEnum shippingType, @NonNull WmShippingStatusEnum wmShippingStatusEnum, @NonNull List<DeliveryThirdCancelReasonTO> reasonTOS) {
        List<CancelReasonVO> cancelReasonVOS;
        boolean empty = com.sankuai.ng.commonutils.CollectionUtils2.isEmpty(reasonTOS);
        if (empty) {
            Logger2.e(logTag, "map empty");
            // Empty input yields an immutable empty list, so callers must not add to the result.
            cancelReasonVOS = Collections.emptyList();
        } else {
            cancelReasonVOS = new ArrayList<>(reasonTOS.size());

            for (DeliveryThirdCancelReasonTO reasonTO : reasonTOS) {
                // Status filtering applies only to CROWD; for any other shipping type every reason
                // is kept.
                if (WmShippingTypeEnum.CROWD.equals(shippingType) && !WmShippingStatusEnum.getStatus(reasonTO.shippingStatus).equals(wmShippingStatusEnum)) {
                    continue;
                }
                CancelReasonVO vo = CancelReasonVO.builder().reasonCode(reasonTO.reasonCode).reason(reasonTO.reason).shippingStatus(wmShippingStatusEnum).build();
                cancelReasonVOS.add(vo);
            }
        }
        return cancelReasonVOS;
    }
}
