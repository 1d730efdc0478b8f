/*
 * Settlement business types keyed by a one-byte code, with a lookup from that byte back to its
 * constant.
 */
package com.sankuai.sjst.rms.ls.config.constant;

/**
 * 结算业务类型
 *
 */
public enum BusinessSettlementType {
    /**
     * 使用支付
     */
    PAY((byte) 1, "使用支付"),
    /**
     * 优惠
     */
    DISCOUNT((byte) 2, "优惠"),
    /**
     * 外卖
     */
    WAIMAI_PAY((byte) 3, "美团外卖"),
    /**
     * 外卖
     */
    ELEME_PAY((byte) 4, "饿了么外卖"),
    /**
     * The lone semicolon closes the constant list after the trailing comma.
     */
    ;

    private byte code;
    private String message;

    BusinessSettlementType(byte code, String message) {
        this.code = code;
        this.message = message;
    }

    public byte getCode() {
        return code;
    }

    public void setCode(byte code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Linear search over all constants comparing byte codes; 3 yields WAIMAI_PAY and any code
     * outside 1 to 4 yields null.
     */
    public static BusinessSettlementType getEnumFromCode(byte code) {
        for (BusinessSettlementType item : BusinessSettlementType.values()) {
            if (item.getCode() == code) {
                return item;
            }
        }
        return null;
    }
}
