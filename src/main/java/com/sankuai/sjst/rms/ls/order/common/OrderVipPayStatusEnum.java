/*
 * Ties each member-payment status code to an order payment status and a discount status, so one
 * received code yields both values. Each lookup scans values(), and an unknown code falls back to
 * HOLD's values instead of null.
 */
package com.sankuai.sjst.rms.ls.order.common;

public enum OrderVipPayStatusEnum {


    /**
     * HOLD and REFUND both map the discount status to STORAGE, while PAYED and REFUND_FAILED both
     * map it to PLACE.
     */
    HOLD(1,"待支付", OrderPayStatusEnum.UNPAID.getStatus(), OrderDiscountStatusEnum.STORAGE.getStatus()),
    PAYED(2,"已支付", OrderPayStatusEnum.PAID.getStatus(), OrderDiscountStatusEnum.PLACE.getStatus()),
    FAILED(3,"支付失败", OrderPayStatusEnum.PAY_FAIL.getStatus(), OrderDiscountStatusEnum.PLACE_INVALID.getStatus()),
    REFUND(4,"退款成功", OrderPayStatusEnum.CANCEL.getStatus(), OrderDiscountStatusEnum.STORAGE.getStatus()),
    REFUND_FAILED(5,"退款失败", OrderPayStatusEnum.REFUND_FAIL.getStatus(), OrderDiscountStatusEnum.PLACE.getStatus());


    private final int code;
    private final String description;
    private final int payStatus;
    private final int discountStatus;

    OrderVipPayStatusEnum(int code, String description, int payStatus, int discountStatus) {
        this.code = code;
        this.description = description;
        this.payStatus = payStatus;
        this.discountStatus = discountStatus;
    }

    public static OrderVipPayStatusEnum getByCode(int code) {
        for (OrderVipPayStatusEnum value : OrderVipPayStatusEnum.values()) {
            if (code == value.getCode()) {
                return value;
            }
        }
        // Any unmatched code, for example 0 or 6, yields HOLD, never null.
        return HOLD;
    }
    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public static int getPayStatusByCode(int code) {
        for (OrderVipPayStatusEnum value : OrderVipPayStatusEnum.values()) {
            if (code == value.getCode()) {
                return value.payStatus;
            }
        }
        // This fallback and the one in getDiscountStatusByCode equal HOLD's own pair, so an
        // unknown code behaves like code 1 in all three lookups.
        return OrderPayStatusEnum.UNPAID.getStatus();
    }

    public static int getDiscountStatusByCode(int code) {
        for (OrderVipPayStatusEnum value : OrderVipPayStatusEnum.values()) {
            if (code == value.getCode()) {
                return value.discountStatus;
            }
        }
        return OrderDiscountStatusEnum.STORAGE.getStatus();
    }

}
