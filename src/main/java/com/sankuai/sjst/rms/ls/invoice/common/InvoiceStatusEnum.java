/*
 * Enumerates invoice status codes from 0 to 8 with labels and offers lookups by integer code.
 */
package com.sankuai.sjst.rms.ls.invoice.common;

import java.util.Arrays;
import java.util.List;

import lombok.AllArgsConstructor;

/**
 * 功能：开票状态
 */
@AllArgsConstructor
public enum InvoiceStatusEnum {

    CANCEL_TAG(0, "取消标记"),

    DO_TAG(1, "打标记"),

    QRCODE_ABANDON(2, "废弃二维码url"),

    INVOICE_APPLYING(3, "开票中"),

    INVOICE_SUCCESS(4, "开票成功"),

    INVOICE_FAIL(5, "开票失败"),

    SLASH_APPLYING(6, "红冲中"),

    SLASH_SUCCESS(7, "红冲成功"),

    SLASH_FAIL(8, "红冲失败");


    private Integer code;

    private String name;

    public Integer getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * Scans the constants in order and returns null for a null or unknown code.
     */
    public static InvoiceStatusEnum getByCode(Integer code){
        for(InvoiceStatusEnum status : InvoiceStatusEnum.values()){
            if(status.getCode().equals(code)){
                return status;
            }
        }
        return null;
    }

    /**
     * Applies the same equality test as getByCode but only reports whether a match exists.
     */
    public static boolean checkCodeValid(Integer invoiceStatus){
        boolean isValid = false;
        for(InvoiceStatusEnum status : InvoiceStatusEnum.values()){
            if(status.getCode().equals(invoiceStatus)){
                isValid = true;
                break;
            }
        }
        return isValid;
    }

    /**
     * True only for codes 0, 1, 2 and 7. An unknown code maps to null, which the list lacks, so it
     * gives false; for example, code 4 gives false.
     */
    public static boolean containsCanApplyQrcode(Integer invoiceStatusCode){
        List<InvoiceStatusEnum> canApplyQrcodeStatus = Arrays.
                asList(CANCEL_TAG, DO_TAG, QRCODE_ABANDON, SLASH_SUCCESS);
        return canApplyQrcodeStatus.contains(getByCode(invoiceStatusCode));
    }

}
