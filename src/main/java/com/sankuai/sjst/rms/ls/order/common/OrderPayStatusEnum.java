/*
 * 订单支付记录的状态：未支付、支付中、已支付、支付失败、已撤销、退款中、退款失败。
 * getByStatus / getName 按状态码取值，未知码返回 null。
 */
package com.sankuai.sjst.rms.ls.order.common;

/**
 * Pay record statuses are coded in steps of 100, with lookups from a boxed status to either the
 * constant or its name.
 */
public enum OrderPayStatusEnum {
    UNPAID(100, "未支付"),
    PAYING(200, "支付中"),
    PAID(300, "已支付"),
    PAY_FAIL(400, "支付失败"),
    CANCEL(500, "已撤销"),
    REFUNDING(600, "退款中"),
    REFUND_FAIL(700, "退款失败");

    private Integer status;
    private String name;

    OrderPayStatusEnum(Integer status, String name) {
        this.status = status;
        this.name = name;
    }

    public static OrderPayStatusEnum getByStatus(Integer status) {
        for (OrderPayStatusEnum statusEnum : values()) {
            // The receiver of equals is the constant's boxed status, so a null argument never
            // matches and yields null.
            if (statusEnum.status.equals(status)) {
                return statusEnum;
            }
        }
        return null;
    }

    public static String getName(Integer status) {
        OrderPayStatusEnum statusEnum = getByStatus(status);
        // Reuses getByStatus so both lookups agree; for example, 300 yields the paid name and 800
        // yields null.
        return statusEnum == null ? null : statusEnum.name;
    }

    public Integer getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }
}
