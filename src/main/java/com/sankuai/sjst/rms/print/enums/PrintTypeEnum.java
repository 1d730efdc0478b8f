/*
 * Two print categories; ReceiptEnum.getPrintType assigns each receipt type to one of them.
 */
package com.sankuai.sjst.rms.print.enums;

/**
 * 票据的打印类别：收银类票据（印菜价，在收银或其绑定的打印机出）与后厨类票据（不印菜价，按打印方案出到档口）
 */
public enum PrintTypeEnum {
    CASHIER,
    KITCHEN
}
