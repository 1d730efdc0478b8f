/*
 * Maps invoice order type codes 1 and 2 to enum constants through a linear lookup by code, a list
 * of all codes in declaration order, and a membership check built on that list.
 */
package com.sankuai.sjst.rms.ls.common.constant.invoice;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 类型
 */
@AllArgsConstructor
@Getter
public enum InvoiceOrderTypeEnum {
    /**
     * 堂食
     */
    DINE_IN_ORDER(1, "堂食订单"),
    WM_ORDER(2, "外卖订单");

    private Integer code;
    private String desc;


    public static InvoiceOrderTypeEnum getByInvoiceCode(Integer code) {
        for (InvoiceOrderTypeEnum iote : InvoiceOrderTypeEnum.values()) {
            // Equality is called on each constant's own code, so a null or unknown argument
            // matches nothing and the method falls through to return null.
            if (iote.getCode().equals(code)) {
                return iote;
            }
        }
        return null;
    }

    public static List<Integer> getCodes() {
        List<Integer> list = new ArrayList<>();
        InvoiceOrderTypeEnum[] iotes = InvoiceOrderTypeEnum.values();
        for (InvoiceOrderTypeEnum iote : iotes) {
            list.add(iote.getCode());
        }
        return list;
    }

    /**
     * 判断{@see #InvoiceOrderTypeEnum} 是否已经存在
     * @param code
     * @return
     */
    public static boolean isValid(Integer code){
        // Builds a fresh list on every call, then checks membership; for example 2 gives true and
        // 3 gives false.
        return getCodes().contains(code);
    }

}
