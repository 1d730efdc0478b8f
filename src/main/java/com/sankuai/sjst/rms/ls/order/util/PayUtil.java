/*
 * 支付记录的判断：是否在线支付（见 PayMethodTypeEnum）。
 */
package com.sankuai.sjst.rms.ls.order.util;

import com.sankuai.sjst.rms.ls.order.common.PayMethodTypeEnum;

public class PayUtil {

    /**
     * Delegates to PayMethodTypeEnum.isOnline, where the classification of each pay type lives.
     */
    public static boolean isOnlinePay(Integer payType) {
        return PayMethodTypeEnum.isOnline(payType);
    }
}
