/*
 * Maps each print type between its invoice code and its order code. The two numberings differ:
 * CHECKOUT_PRINT has invoice code 1 and order code 3, while PRINT_LATER has invoice code 2 and
 * order code 1.
 */
package com.sankuai.sjst.rms.ls.invoice.common;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 功能：发票打印类型
 */
@AllArgsConstructor
@Getter
public enum PrintTypeEnum {

    CHECKOUT_PRINT(1, 3, "结账开发票"),

    PRINT_LATER(2, 1, "补打");

    /**
     * 发票中的编码，1-结账开发票，2-补打
     */
    private Integer invoiceCode;

    /**
     * 账单中对应的编码
     */
    private Integer orderCode;

    private String desc;

    /**
     * Checks invoice codes only, so validCode(3) is false even though 3 is an order code.
     */
    public static boolean validCode(Integer code) {
        return getCodes().contains(code);
    }

    public static List<Integer> getCodes() {
        List<Integer> list = new ArrayList<Integer>();
        for (PrintTypeEnum printTypeEnum : PrintTypeEnum.values()) {
            list.add(printTypeEnum.getInvoiceCode());
        }
        return list;
    }

    public static PrintTypeEnum getByInvoiceCode(Integer invoiceCode) {
        for (PrintTypeEnum printTypeEnum : PrintTypeEnum.values()) {
            if (printTypeEnum.getInvoiceCode().equals(invoiceCode)) {
                return printTypeEnum;
            }
        }
        return null;
    }

    /**
     * Converts an invoice code to its order code, so 1 gives 3 and 2 gives 1; any other code gives
     * null.
     */
    public static Integer getOrderCodeByInvoiceCode(Integer invoiceCode) {
        for (PrintTypeEnum printTypeEnum : PrintTypeEnum.values()) {
            if (printTypeEnum.getInvoiceCode().equals(invoiceCode)) {
                return printTypeEnum.getOrderCode();
            }
        }
        return null;
    }

}
