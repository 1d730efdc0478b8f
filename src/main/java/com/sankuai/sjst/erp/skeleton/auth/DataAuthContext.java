package com.sankuai.sjst.erp.skeleton.auth;

import java.util.List;

import lombok.Data;

/**
 * <p>
 * 认证上下文
 */

@Data
public class DataAuthContext {

    /**
     * 业务线
     */
    private Integer  businessLine;

    /**
     * 租户id
     */
    private Integer  tenantId;

    /**
     * 组织id
     */
    private Integer  orgId;

    /**
     * 门店id
     */
    private Integer  poiId;

    /**
     * 用户id
     */
    private Integer  accId;

    /**
     * 资源类型
     */
    private String resourceType;

    /**
     * 资源
     */
    private List<String> resourceIds;

    /**
     * 附加属性
     */
    private String attrs;
}
