/*
 * Wraps one platform service enum in an immutable-reference holder, with builder, equality and
 * toString all based on that single field.
 */
package com.sankuai.ng.waimai.sdk.vo;

import com.sankuai.ng.waimai.sdk.constant.WmDeliveryPlatformServiceEnum;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@EqualsAndHashCode
@ToString
@Builder
public final class DeliveryThirdServiceVO {

    public WmDeliveryPlatformServiceEnum service;
}
