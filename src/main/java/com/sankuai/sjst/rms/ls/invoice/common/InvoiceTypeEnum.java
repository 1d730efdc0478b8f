/*
 * Lists the invoice kinds, paper with code 1 and electronic with code 2, and offers code
 * validation and lookup.
 */
package com.sankuai.sjst.rms.ls.invoice.common;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 功能：发票类型
 */
@AllArgsConstructor
@Getter
public enum InvoiceTypeEnum {
    PAPER_INVOICE(1, "纸质发票"),

    ELEC_INVOICE(2, "电子发票");

    private Integer code;

    private String desc;

    /**
     * Builds a new list on each call, in declaration order, giving [1, 2].
     */
    public static List<Integer> getCodes(){
        List<Integer> list = new ArrayList<Integer>();
        for(InvoiceTypeEnum invoiceTypeEnum : InvoiceTypeEnum.values()){
            list.add(invoiceTypeEnum.getCode());
        }
        return list;
    }

    /**
     * A null or unlisted code gives false.
     */
    public static boolean checkCodeValid(Integer code){
        List<Integer> list = getCodes();
        return list.contains(code);
    }

    /**
     * Returns null when no constant has the given code.
     */
    public static InvoiceTypeEnum getByCode(Integer code){
        for(InvoiceTypeEnum invoiceTypeEnum : InvoiceTypeEnum.values()){
            if(invoiceTypeEnum.getCode().equals(code)){
                return invoiceTypeEnum;
            }
        }
        return null;
    }
}
