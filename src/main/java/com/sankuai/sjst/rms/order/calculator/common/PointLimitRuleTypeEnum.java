/*
 * 会员积分抵扣的限制规则类型（会员卡积分规则 PointsPayRule.pointLimitRuleType）：1 最多抵扣应收的一定比例，2 最多使用一定积分。
 */
package com.sankuai.sjst.rms.order.calculator.common;

public enum PointLimitRuleTypeEnum {
    RECEIVABLE_PERCENTAGE(1),
    MAX_POINT(2);

    /**
     * Final and set once per constant. There is no lookup from a code back to its constant, so
     * callers compare getCode values.
     */
    private final int code;

    PointLimitRuleTypeEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
