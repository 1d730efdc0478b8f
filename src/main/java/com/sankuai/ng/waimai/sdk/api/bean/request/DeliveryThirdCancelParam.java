/*
 * Builder-made request to cancel a third-party delivery for an order, carrying a reason code and a
 * free-text reason.
 */
package com.sankuai.ng.waimai.sdk.api.bean.request;

import com.sankuai.ng.common.annotation.Keep;
import com.sankuai.ng.waimai.sdk.api.bean.enumeration.UnifiedDeliveryPlatformTypeEnum;
import com.sankuai.ng.waimai.sdk.constant.WmShippingTypeEnum;

import lombok.Builder;
import lombok.NonNull;
import lombok.ToString;

@Builder
@Keep
@ToString
public class DeliveryThirdCancelParam {
    public String orderId;
    public int deliveryType;
    public UnifiedDeliveryPlatformTypeEnum deliveryPlatformType;
    public int reasonCode;
    public String replenishmentReason;

    @NonNull
    public WmShippingTypeEnum getShippingType() {
        return WmShippingTypeEnum.getType(deliveryType, deliveryPlatformType);
    }
}
