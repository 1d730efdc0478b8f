/*
 * 功能：订单的纸质发票标记（结账选择纸票 / 取消标记纸票）；取值同订单的开票状态：0 未标记，1 纸质发票
 */
package com.sankuai.sjst.rms.ls.invoice.common;

import lombok.AllArgsConstructor;
import lombok.Getter;

@AllArgsConstructor
@Getter
public enum InvoiceQrCodeStatusEnum {
    NO_TAG(0, "未标记"),

    PAPER_TAG(1, "纸质发票");

    private Integer code;

    private String desc;

    /**
     * Each constant's code is a non-null literal, so equals is called on it, and a null or unknown
     * code such as 2 simply returns false.
     */
    public static boolean checkCodeValid(Integer code) {
        for (InvoiceQrCodeStatusEnum status : InvoiceQrCodeStatusEnum.values()) {
            if (status.getCode().equals(code)) {
                return true;
            }
        }
        return false;
    }
}
