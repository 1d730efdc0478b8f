/*
 * Payment types coded 1 to 7, each with a description, plus a lookup from code back to constant.
 * Code 4 describes the combination of the types coded 2 and 3.
 */
package com.sankuai.sjst.rms.ls.order.common;

public enum OrderChangeCheckBlockPayTypeEnum {
    DEBTOR_PAY(1, "挂账"),
    CRM_STORE_PAY(2, "会员储值"),
    CRM_POINT_PAY(3, "积分抵现"),
    CRM_STORE_POINT_PAY(4, "会员储值、积分抵现"),
    GIFT_CARD_PAY(5, "储值卡"),
    MERCHANT_OWN_PAY(6, "商户自有支付"),
    CUSTOM_PAY(7, "自定义结账");

    private int code;
    private String desc;

    private OrderChangeCheckBlockPayTypeEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Uses a primitive int comparison, so no null handling is needed; codes outside 1 to 7 return
     * null.
     */
    public static OrderChangeCheckBlockPayTypeEnum getByCode(int code) {
        OrderChangeCheckBlockPayTypeEnum[] orderTypeEnumArr = values();
        for (OrderChangeCheckBlockPayTypeEnum orderTypeEnum : orderTypeEnumArr) {
            if (orderTypeEnum.code == code) {
                return orderTypeEnum;
            }
        }
        return null;
    }

    public int getCode() {
        return this.code;
    }

    public String getDesc() {
        return this.desc;
    }


}
