/*
 * Items that make up a settlement mode, each an int code with a message; the codes are not
 * contiguous, since no constant has code 4.
 */
package com.sankuai.sjst.rms.ls.config.constant;

/**
 * @Description 结算模式条目枚举
 */
public enum SettlementsModeItemEnum {

    NO_ITEM(0,"无构成项"),

    REAL_INCOME_EXPECTE(1,"预计结算金额"),

    PLATFORM_SERVICE_FEE(2,"平台服务费"),

    POI_ACTIVITY(3,"商家活动支出"),

    DONATION(5,"公益捐款"),

    TUAN_DISCOUNT(6,"团购折扣"),

    PLATFORM_COMMISSION(7,"平台服务费"),

    POI__PROMOTION(8,"商家促销活动"),

    PURCHASE_AMOUNT(9,"按顾客购券金额记收入"),

    AIM_AMOUNT(10,"按团购券抵扣金额记收入");

    private int code;

    private String message;

    SettlementsModeItemEnum(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Compares each int code against the unboxed argument, so a null code throws
     * NullPointerException rather than returning null; 7 gives PLATFORM_COMMISSION, while 4 or 11
     * give null.
     */
    public static SettlementsModeItemEnum getEnumFromCode(Integer code){
        for (SettlementsModeItemEnum value : values()) {
            if(value.getCode() == code){
                return value;
            }
        }
        return null;
    }
}
