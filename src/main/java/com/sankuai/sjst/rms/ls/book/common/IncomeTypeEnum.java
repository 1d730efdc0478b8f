/*
 * Income types for account flow records, each with a sign in operator. PAY_IN and PAY_ACCOUNT
 * carry 1, while PAY_BACK and PAY_CANCEL_ACCOUNT carry -1.
 */
package com.sankuai.sjst.rms.ls.book.common;

/**
 * 账户流水收入类型枚举
 */
public enum IncomeTypeEnum {
    /**
     * 收款
     */
    PAY_IN(1 , "收款", 1),
    /**
     * 退款
     */
    PAY_BACK(2,"退款", -1),

    /**
     * 挂账支付
     */
    PAY_ACCOUNT(3, "挂账支付", 1),

    /**
     * 撤销挂账
     */
    PAY_CANCEL_ACCOUNT(4, "撤销挂账", -1)
    ;

    private Integer code;

    private String msg;

    /**
     * 操作符号
     */
    private int operator;

    IncomeTypeEnum(int code, String msg, int operator) {
        this.code = code;
        this.msg = msg;
        this.operator = operator;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getOperator() {
        return operator;
    }

    /**
     * Returns true only for codes 1 through 4. For example, 3 matches PAY_ACCOUNT and stops the
     * loop early, while 5 checks every constant and returns false.
     */
    public static boolean isInComeEnum(int bizType) {
        boolean isInComeType = false;
        IncomeTypeEnum[] incomeTypeEnums = IncomeTypeEnum.values();
        for (IncomeTypeEnum incomeTypeEnum : incomeTypeEnums) {
            if (incomeTypeEnum.getCode() == bizType) {
                isInComeType = true;
                break;
            }
        }
        return isInComeType;
    }
}
