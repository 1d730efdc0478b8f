/*
 * 支付前的金额检查开关：订单已付足额时不再发起支付（PayController.checkPayAmountBeforePay）。
 * 门店设置里没有跳过这项检查的开关，检查一直进行。
 */
package com.sankuai.ng.checkout.mobile.pay.helper;

public final class PayCheckHelper {

    private PayCheckHelper() {
    }

    public static boolean isPayCheckSkipped() {
        // Hard-coded false and read from nothing, so every call gives the same answer.
        return false;
    }
}
