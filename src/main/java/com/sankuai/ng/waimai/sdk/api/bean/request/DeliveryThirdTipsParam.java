/*
 * Builder-made request to add a tip amount to an order's delivery.
 */
package com.sankuai.ng.waimai.sdk.api.bean.request;

import com.sankuai.ng.common.annotation.Keep;
import com.sankuai.ng.waimai.sdk.api.bean.enumeration.UnifiedDeliveryPlatformTypeEnum;
import com.sankuai.ng.waimai.sdk.constant.WmShippingTypeEnum;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.NonNull;
import lombok.ToString;

@Builder
@Keep
@ToString
@EqualsAndHashCode
public class DeliveryThirdTipsParam {
    public int deliveryType;
    public String orderId;
    public long amount;


    @NonNull
    public WmShippingTypeEnum getShippingType() {
        return WmShippingTypeEnum.getType(deliveryType, UnifiedDeliveryPlatformTypeEnum.DEFAULT);
    }
}
