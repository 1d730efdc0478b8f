/*
 * Bean holding an internal order id, a platform type, oversell and goods-loss flags and a service
 * provider code.
 */
package com.sankuai.ng.waimai.sdk.api.bean.request;

import com.sankuai.ng.common.annotation.Keep;
import com.sankuai.sjst.rms.ls.wm.model.enumeration.UnifiedWmPlatformTypeEnum;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

/**
 * No no-argument constructor is generated. The builder leaves unset fields null, false or 0. The
 * boolean isCanOversold gets the accessors isCanOversold() and setCanOversold().
 */
@Data
@AllArgsConstructor
@Builder
@Keep
public class WmOrderOperateByIdV2Param {

    /**
     * 内部订单id
     */
    public Long orderId;

    /**
     * 外卖平台类型 {@link UnifiedWmPlatformTypeEnum}
     */
    public UnifiedWmPlatformTypeEnum wmPlatformType;

    /**
     * 是否允许超卖
     */
    private boolean isCanOversold;

    /**
     * 服务商类型
     */
    private int serviceProvider;

    /**
     * 是否全部触发报商品损耗
     */
    private boolean allReportGoodsLoss;
}
