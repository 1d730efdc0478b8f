/*
 * Sub-types within each business system. The thousands digit of a code equals its
 * BusinessSystemEnum code: 1xxx is order, 2xxx member, 3xxx account and 7xxx deposit, so
 * DEPOSIT_REFUND 7002 falls under DEPOSIT 7. There is no code lookup here, so callers use the
 * constants or getCode directly.
 */
package com.sankuai.sjst.rms.ls.book.common;

/**
 * 业务类型枚举, 规定了code范围， 枚举不需要和订单，会员，挂账，订金枚举重合的子类型
 */
public enum BusinessTypeEnum {

    /**
     * 订单编码
     */
    ORDER_POI(1001, "堂食/外带"),
    ORDER_WAIMAI(1002,"外卖订单"),
    /**
     * 会员归口
     */
    MEMBER_OPEN_CARD(2001, "会员开卡"),
    MEMBER_CHANGE_CARD(2002, "会员换卡"),
    MEMBER_RETURN_CARD(2003, "会员退卡"),
    MEMBER_DEPOSIT(2004, "会员储值"),
    MEMBER_CANCEL_DEPOSIT(2005, "会员撤销储值"),
    MEMBER_CONSUME(2006, "会员消费"),
    MEMBER_CANCEL_CONSUME(2007, "会员撤销消费"),
    /**
     * 挂账归口
     */
    ACCOUNT_CONSUME(3001, "挂帐消费"),
    ACCOUNT_PAY_BACK(3002, "挂帐还款"),
    ACCOUNT_CANCEL_PAY(3003, "撤销挂账"),
    /**
     * 订金
     */
    DEPOSIT_INCOME(7001, "订金收款"),
    DEPOSIT_REFUND(7002, "订金退款"),
    DEPOSIT_CONSUME(7003, "订金消费"),
    DEPOSIT_CONSUME_REFUND(7004, "订金消费退款");

    private int code;

    private String msg;

    BusinessTypeEnum(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
