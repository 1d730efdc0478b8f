/*
 * RxJava mapping step that turns one delivery config entry into a service VO by delegating to
 * DeliveryMethodMapper.toDeliveryVo. The shared INSTANCE holds no state, so it can be reused
 * across streams.
 */
package com.sankuai.ng.waimai.sdk.vo.mapper;

import com.sankuai.ng.config.sdk.delivery.DeliveryInfo;
import com.sankuai.ng.waimai.sdk.vo.DeliveryThirdServiceVO;

import io.reactivex.functions.Function;

/**
 * 快递方式转化为vo
 */
class DeliveryConvertFunction implements Function<DeliveryInfo, DeliveryThirdServiceVO> {

    public static final DeliveryConvertFunction INSTANCE = new DeliveryConvertFunction();

    public DeliveryConvertFunction() {
    }

    @Override
    public DeliveryThirdServiceVO apply(DeliveryInfo info) throws Exception {
        return DeliveryMethodMapper.toDeliveryVo(info);
    }

}
