/*
 * Maps a third-party delivery fee response into a DeliveryThirdFeeVO, taking the shipping type
 * from the caller rather than from the response.
 */
package com.sankuai.ng.waimai.sdk.vo.mapper;

import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.waimai.sdk.api.bean.result.DeliveryThirdFeeTO;
import com.sankuai.ng.waimai.sdk.constant.WmShippingTypeEnum;
import com.sankuai.ng.waimai.sdk.vo.DeliveryThirdFeeVO;

import io.reactivex.annotations.NonNull;

public final class DeliveryThirdFeeMapper {
    private DeliveryThirdFeeMapper() {
        throw new UnsupportedOperationException("u can't instance me");
    }

    @NonNull
    public static DeliveryThirdFeeVO mapDeliveryFee(@NonNull WmShippingTypeEnum shippingType, @NonNull DeliveryThirdFeeTO to) {
        // The fee arrives in cents and is formatted into display text first; code is always set to
        // 0.
        String shippingFee = MoneyUtils.formatCents(to.shippingFee);
        return DeliveryThirdFeeVO.builder()
                .shippingType(shippingType)
                .code(0)
                .orderId(to.orderId)
                .shippingFee(shippingFee)
                .build();
    }
}
