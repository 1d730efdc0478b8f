/*
 * 活动的角色限制：scope 为限制范围，roleIdList 为可使用该活动的角色 id；列表为空表示不限角色。
 */
package com.sankuai.rms.promotioncenter.calculatorv2.base.bo;

import java.util.List;

import lombok.Data;

/**
 * 角色限制
 */
@Data
public class RoleLimit {

    /**
     * Boxed types, so either field can be null when it is unset.
     */
    private Integer scope;

    /**
     * An empty list means every role may use the activity.
     */
    private List<Long> roleIdList;
}
