/*
 * Builder-made request to start a third-party delivery for an order, with the chosen platform
 * service, shipping fee and tip. The shipping type is computed from deliveryType and
 * deliveryPlatformType on each call, not stored.
 */
package com.sankuai.ng.waimai.sdk.api.bean.request;

import com.sankuai.ng.common.annotation.Keep;
import com.sankuai.ng.waimai.sdk.api.bean.enumeration.UnifiedDeliveryPlatformTypeEnum;
import com.sankuai.ng.waimai.sdk.constant.WmDeliveryPlatformServiceEnum;
import com.sankuai.ng.waimai.sdk.constant.WmShippingTypeEnum;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.NonNull;
import lombok.ToString;

@Builder
@Keep
@ToString
@EqualsAndHashCode
public class DeliveryThirdStartParam {
    public String orderId;
    public int deliveryType;
    public UnifiedDeliveryPlatformTypeEnum deliveryPlatformType;

    /**
     * Returned as-is by its getter; the builder leaves it null when not set.
     */
    public WmDeliveryPlatformServiceEnum deliveryPlatformService;
    public long shippingFee;
    public long tipAmount;


    @NonNull
    public WmShippingTypeEnum getShippingType() {
        return WmShippingTypeEnum.getType(deliveryType, deliveryPlatformType);
    }

    @NonNull
    public WmDeliveryPlatformServiceEnum getDeliveryPlatformService() {
        return deliveryPlatformService;
    }
}
