/*
 * 条件的比较方式：等于、大于、大于等于、属于。
 */
package com.sankuai.sjst.rms.promotioncenter.calculator.enums;

public enum ConditionOperationTypeEnum {
    EQ(1, "等于"),
    GT(2, "大于"),
    GTE(3, "大于等于"),
    IN(4, "属于");

    /**
     * Not final, but nothing assigns them after construction, so each constant's code and
     * description stay fixed. There is no code-to-constant lookup here.
     */
    private int code;
    private String desc;

    ConditionOperationTypeEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
