/*
 * Carries the details of a permission approval on a delivery order: the order ids, platform type,
 * approving employee, and the permission code and name.
 */
package com.sankuai.ng.waimai.sdk.api.bean.request;

import com.sankuai.ng.common.annotation.Keep;
import com.sankuai.sjst.rms.ls.wm.model.enumeration.UnifiedWmPlatformTypeEnum;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

/**
 * Instances come from the builder or the all-arguments constructor.
 */
@Data
@Builder
@Keep
@AllArgsConstructor
public class WmPermissionLogParam {
    /**
     * 外卖单号
     */
    public Long orderId;

    /**
     * 外卖枚举类
     */
    public UnifiedWmPlatformTypeEnum wmPlatformType;

    /**
     * 外卖单标识
     */
    public String platformOrderId;

    /**
     * 审核人 员工ID
     */
    public int approveId;

    /**
     * 审核人 员工名
     */
    public String approveName;

    /**
     * 权限码
     */
    public int permissionCode;

    /**
     * 权限名称
     */
    public String permissionName;
}
