/*
 * Invoice record states stored as the one-letter codes P, S and F, with a reverse lookup from the
 * letter.
 */
package com.sankuai.sjst.rms.ls.order.common;

/**
 * 用于发票创建记录的状态描述
 *
 */
public enum InvoiceStatusEnum {
    ING("P", "开票中"),
    SUCCESS("S", "开票成功"),
    FAILURE("F", "开票失败");
    private String status;
    private String desc;

    InvoiceStatusEnum(String status, String desc) {
        this.status = status;
        this.desc = desc;
    }

    public static boolean isValid(String status) {

        return getByStatus(status) != null;
    }

    /**
     * getName exposes desc; there is no field called name.
     */
    public String getName() {
        return desc;
    }

    public String getStatus() {
        return status;
    }


    /**
     * Matching is exact and case-sensitive: "s" or null gives null, so isValid is false for both.
     */
    public static InvoiceStatusEnum getByStatus(String status) {
        for (InvoiceStatusEnum invoiceStatusEnum : InvoiceStatusEnum.values()) {
            if (invoiceStatusEnum.getStatus().equals(status)) {
                return invoiceStatusEnum;
            }
        }
        return null;
    }
}
