/*
 * 现金支付金额输入框的参数：在标记类支付参数之外，带上自动抹零金额（分）与是否展示抹零。
 */
package com.sankuai.ng.checkout.bean;

/**
 * Inherits title, defaultPrice and receivablePrice; the amounts there are in fen as well.
 */
public class CashPayInputParams extends CommonMarkPayInputParams {
    /** 自动抹零金额，分 */
    public long autoOddment;
    /** 是否展示抹零 */
    public boolean showAutoOddment;
}
