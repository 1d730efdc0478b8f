/*
 * Options for handling change at checkout: go back and modify, check out without giving change, or
 * give change in cash or by another payment method.
 */
package com.sankuai.sjst.rms.ls.order.common;

public enum OrderChangeCheckChooseEnum {

    MODIFY(1, "返回修改"),
    NO_CHANGE(2, "免找结账"),
    CASH_CHANGE(3, "现金找零"),
    OTHER_CHANGE(3, "其他支付方式找零");

    private Integer code;
    private String desc;

    private OrderChangeCheckChooseEnum(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Returns the first constant in declaration order whose code equals the argument; null for
     * unmatched or null codes.
     */
    public static OrderChangeCheckChooseEnum getByCode(Integer code) {
        OrderChangeCheckChooseEnum[] orderTypeEnumArr = values();
        for (OrderChangeCheckChooseEnum orderTypeEnum : orderTypeEnumArr) {
            if (orderTypeEnum.code.equals(code)) {
                return orderTypeEnum;
            }
        }
        return null;
    }

    public Integer getCode() {
        return this.code;
    }

    public String getDesc() {
        return this.desc;
    }

}
