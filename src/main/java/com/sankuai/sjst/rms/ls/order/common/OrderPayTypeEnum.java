/*
 * 订单支付记录的类型：支付、退款、找零、撤销找零。getByCode 未知码返回 null。
 */
package com.sankuai.sjst.rms.ls.order.common;

/**
 * Pay record kinds keyed by boxed Integer codes 1 to 4, resolved by getByCode.
 */
public enum OrderPayTypeEnum {
    PAY(1, "支付"),
    REFUND(2, "退款"),
    CHANGE(3, "找零"),
    CHANGE_CANCEL(4, "撤销找零");

    /**
     * Boxed, so compare getCode() results using equals.
     */
    private Integer code;
    private String desc;

    OrderPayTypeEnum(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public static OrderPayTypeEnum getByCode(Integer code) {
        for (OrderPayTypeEnum typeEnum : values()) {
            // The constant is the receiver of equals, so a null code returns null; for example, 3
            // resolves to CHANGE.
            if (typeEnum.code.equals(code)) {
                return typeEnum;
            }
        }
        return null;
    }

    public Integer getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
