/*
 * 支付方式包装上显示在顶部的一条提示：系统支付属性的标签与提示语。
 */
package com.sankuai.ng.deal.data.sdk.converter.pay;

/**
 * Both fields are final and are assigned once in the constructor; the constructor does not check
 * either argument, so a label or hint may be null.
 */
public class TopPayInfo {

    private final String label;

    private final String hint;

    public TopPayInfo(String label, String hint) {
        this.label = label;
        this.hint = hint;
    }
}
