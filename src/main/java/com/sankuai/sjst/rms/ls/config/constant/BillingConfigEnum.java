/*
 * Fixed billing configuration entries, each holding a message plus some mix of type, model,
 * payment type and settlement mode code. Three constructors fill different subsets of these
 * fields, and any int field a constant's constructor skips stays at 0.
 */
package com.sankuai.sjst.rms.ls.config.constant;

/**
 * @description : 结算配置一些常量
 */
public enum BillingConfigEnum {
    KEEP_CHANGE(2, 0, 2016000, "免找"),
    MANUAL_WIPE(2, 0, 2015001, "手动抹零"),
    AUTO_WIPE(2, 0, 2015000, "系统抹零"),
    MEMBER_STORED_BALANCE(1, 0, 20, 1003000, "会员储值余额"),
    MEMBER_GIVED_BALANCE(1, 0, 20, 1003001, "会员赠送余额"),
    TUANGOU_NEW(1, 0, 99, 1006001, "团购新规则"),
    VOUCHER_CASH(2018000, "代金券"),
    VOUCHER_DISH(2019000, "菜品券");

    private int type;
    private int model;
    private int paymentType;
    private String msg;
    private int settlementModeCode;

    /**
     * Used by the first three constants, so KEEP_CHANGE reports paymentType 2016000 and settlement
     * mode code 0.
     */
    BillingConfigEnum(int type, int model, int paymentType, String msg) {
        this.type = type;
        this.model = model;
        this.paymentType = paymentType;
        this.msg = msg;
    }

    BillingConfigEnum(int type, int model, int paymentType, int settlementModeCode, String msg) {
        this.type = type;
        this.model = model;
        this.paymentType = paymentType;
        this.settlementModeCode = settlementModeCode;
        this.msg = msg;
    }

    /**
     * Used by the voucher constants: type, model and paymentType stay 0, so VOUCHER_CASH carries
     * only code 2018000 and its message.
     */
    BillingConfigEnum(int settlementModeCode, String msg) {
        this.settlementModeCode = settlementModeCode;
        this.msg = msg;
    }

    public int getType() {
        return type;
    }

    public int getModel() {
        return model;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public String getMsg() {
        return msg;
    }

    public int getSettlementModeCode() {
        return settlementModeCode;
    }

}
