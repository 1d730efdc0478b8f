/*
 * 活动的角色限制：范围类型与角色 id。
 */
package com.sankuai.ng.config.sdk.campaign;

import lombok.Data;

import java.util.List;

@Data
public class RoleLimitConfig {
    /**
     * scope is boxed and may be null; roleIds may be null too.
     */
    private Integer scope;
    private List<Long> roleIds;
}
