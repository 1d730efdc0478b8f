/*
 * Lists the three kinds of rule change, update, bind and unbind, each with a numeric code and a
 * description.
 */
package com.sankuai.sjst.rms.ls.devicerule.enums;

import lombok.Getter;

/**
 * 规则操作类型
 */
@Getter
public enum RuleOperationType {
    /**
     * 操作类型
     */
    UPDATE(1, "更新操作"),
    BIND(2, "绑定操作"),
    UNBIND(3, "解绑操作");
    private final int code;

    private final String desc;

    RuleOperationType(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }
}
