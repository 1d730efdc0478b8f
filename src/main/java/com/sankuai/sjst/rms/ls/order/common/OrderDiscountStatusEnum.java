/*
 * 订单优惠的状态：暂存（未下单）、已下单、下单支付中、已失效、退款中。getByStatus 未知码返回 null。
 */
package com.sankuai.sjst.rms.ls.order.common;

/**
 * Discount status codes, with a lookup from a boxed status to its constant.
 */
public enum OrderDiscountStatusEnum {
    STORAGE(1, "暂存"),
    PLACE(2, "已下单"),
    PLACE_PAYING(3, "下单支付中"),
    PLACE_INVALID(4, "已失效"),
    REFUNDING(5, "退款中");

    /**
     * Boxed Integer, so callers should compare getStatus() results using equals.
     */
    private Integer status;
    private String name;

    OrderDiscountStatusEnum(Integer status, String name) {
        this.status = status;
        this.name = name;
    }

    public static OrderDiscountStatusEnum getByStatus(Integer status) {
        for (OrderDiscountStatusEnum statusEnum : values()) {
            // Uses the constant as the receiver of equals, so a null status never matches and the
            // method returns null.
            if (statusEnum.status.equals(status)) {
                return statusEnum;
            }
        }
        return null;
    }

    public Integer getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }
}
