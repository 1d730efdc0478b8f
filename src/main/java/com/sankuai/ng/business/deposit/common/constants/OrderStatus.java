/*
 * Statuses of a payment order keyed by numeric codes, from NEW at 100 to CANCELED at 900.
 */
package com.sankuai.ng.business.deposit.common.constants;

public enum OrderStatus {

    /**
     * 收款订单状态
     */
    NEW(100, "新建"),

    PAY_SUCCESS(200, "已支付"),

    REFUNDING(350, "退款中"),

    REFUND_PART_SUCCESS(390, "部分退款成功"),

    REFUND_SUCCESS(400, "退款成功"),

    REFUND_FAILED(500, "退款失败"),

    CANCELED(900, "已取消");

    private int value;

    private String name;

    OrderStatus(int value, String name) {
        this.value = value;
        this.name = name;
    }

    public int getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    /**
     * Codes that are not listed return null. For example, 300 matches nothing, because refunding
     * uses 350 and a full refund uses 400.
     */
    public static OrderStatus fromValue(int value) {
        for (OrderStatus paymentStatus : values()) {
            if (paymentStatus.value == value) {
                return paymentStatus;
            }
        }
        return null;
    }
}
