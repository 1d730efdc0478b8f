/*
 * Carries one rule change message for a store: ids, version and an operation code that isUnbindMsg
 * checks against RuleOperationType.
 */
package com.sankuai.sjst.rms.ls.devicerule.model;

import com.sankuai.sjst.rms.ls.devicerule.enums.RuleOperationType;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 规则变更MQ消息
 */
@Getter
@Setter
@Builder
@ToString
public class RuleChangeMsg {

    /**
     * 商家id
     */
    private Long tenantId;

    /**
     * 门店id
     */
    private Long poiId;

    /**
     * 规则操作类型 1:更新 2:绑定 3:解绑
     * {@link RuleOperationType}
     */
    private int ruleOperationType;
    /**
     * 操作业务ID
     */
    private Long operateBizId;

    /**
     * 设备规则id
     */
    private Long deviceRuleId;

    /**
     * 规则版本
     */
    private Long version;

    /**
     * 判断是否为解绑消息
     *
     * @return 是否是解绑消息
     */
    public boolean isUnbindMsg() {
        // A message built without a type keeps the int default 0, which matches no code, so this
        // returns false; only code 3 returns true.
        return RuleOperationType.UNBIND.getCode() == ruleOperationType;
    }
}
