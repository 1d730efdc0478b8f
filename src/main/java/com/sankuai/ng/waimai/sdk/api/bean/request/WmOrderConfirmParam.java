/*
 * Input for confirming a delivery order: the order id, the platform as a String, whether
 * overselling is allowed, and a service provider code.
 */
package com.sankuai.ng.waimai.sdk.api.bean.request;

import com.sankuai.ng.common.annotation.Keep;

import java.beans.ConstructorProperties;

import lombok.Builder;
import lombok.Data;

@Keep
@Data
@Builder
public class WmOrderConfirmParam {

    private Long orderId;

    /**
     * A plain String, unlike the enum used by WmOperateAllIdParam, so any value passes through
     * unchecked.
     */
    private String wmPlatformType;

    private boolean isCanOversold;

    /**
     * 服务商标识
     */
    private int serviceProvider;

    /**
     * Assigns all four fields directly; a null orderId is kept as null.
     */
    @ConstructorProperties({"orderId", "wmPlatformType", "isCanOversold", "serviceProvider"})
    public WmOrderConfirmParam(Long orderId, String wmPlatformType, boolean isCanOversold, int serviceProvider) {
        this.orderId = orderId;
        this.wmPlatformType = wmPlatformType;
        this.isCanOversold = isCanOversold;
        this.serviceProvider = serviceProvider;
    }
}
