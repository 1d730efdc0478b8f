/*
 * Identifies one delivery order for an operation by an internal id, the platform's own order id
 * and a unified platform type; any of them may be null.
 */
package com.sankuai.ng.waimai.sdk.api.bean.request;

import com.sankuai.ng.common.annotation.Keep;
import com.sankuai.sjst.rms.ls.wm.model.enumeration.UnifiedWmPlatformTypeEnum;

import java.beans.ConstructorProperties;

import lombok.Builder;
import lombok.Data;

/**
 * 外卖订单相关操作入参
 */
@Data
@Keep
@Builder
public class WmOperateAllIdParam {
    /**
     * A boxed Long rather than a primitive, so an unset id stays null instead of becoming 0.
     */
    public Long orderId;
    public String platformOrderId;
    public UnifiedWmPlatformTypeEnum wmPlatformType;

    @ConstructorProperties({"orderId", "platformOrderId", "wmPlatformType"})
    public WmOperateAllIdParam(Long orderId, String platformOrderId, UnifiedWmPlatformTypeEnum wmPlatformType) {
        this.orderId = orderId;
        this.platformOrderId = platformOrderId;
        this.wmPlatformType = wmPlatformType;
    }
}
