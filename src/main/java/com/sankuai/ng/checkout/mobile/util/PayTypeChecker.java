/*
 * Groups the type-id checks that mark a pay type as special; true if any PayHelper check matches.
 * isSpecialPayMethod applies the same test to a config's sequence and returns false for null.
 */
package com.sankuai.ng.checkout.mobile.util;

import com.sankuai.ng.config.sdk.pay.PaymentConfig;
import com.sankuai.ng.deal.data.sdk.transfer.PayHelper;

/**
 * 特殊支付类型判断
 */
public final class PayTypeChecker {
    public static boolean isSpecialPayType(final int payTypeId) {
        return PayHelper.isChargeAliPayType(payTypeId)
                || PayHelper.isChargeWechatType(payTypeId)
                || PayHelper.isPayTypeIdAboveLimit(payTypeId)
                || PayHelper.isFrontDeskCodeType(payTypeId)
                || PayHelper.isSmartPosReceiptType(payTypeId);
    }

    public static boolean isSpecialPayMethod(PaymentConfig config) {
        return config != null && isSpecialPayType(config.getSequence());
    }
}
