/*
 * 服务费收费方式。编码与门店服务费配置（config.sdk.serviceFee.ServiceFeeType）一致：1 按用餐人数，2 桌位费（固定金额），
 * 3 就餐金额按比例（实收，折后），4 就餐金额按比例（原价），5 最低消费（补齐），6 按计时收费。
 */
package com.sankuai.sjst.rms.order.calculator.common;

public enum ServiceFeeTypeEnum {
    NUM_OF_CUSTOMER(1),
    FIXED_AMOUNT(2),
    PERCENTAGE_DISCOUNT(3),
    PERCENTAGE_ORI(4),
    MAKE_UP_AMOUNT(5),
    TIME_BASED(6);

    /**
     * Fixed per constant; getByType maps a code back to its constant.
     */
    private final int type;

    ServiceFeeTypeEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /** 未知编码返回 null */
    public static ServiceFeeTypeEnum getByType(int type) {
        // A linear scan over the six constants in declaration order: 4 gives PERCENTAGE_ORI and 6
        // gives TIME_BASED. The codes are unique, so the first match is the only match.
        for (ServiceFeeTypeEnum value : values()) {
            if (value.type == type) {
                return value;
            }
        }
        return null;
    }
}
