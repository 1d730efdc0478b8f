/*
 * Caps an automatic deposit payment at the balance stored in the payment's extra JSON, and takes
 * its auto-pay config through a chainable setter.
 */
package com.sankuai.sjst.rms.order.calculator.calculate.autopay;

import com.sankuai.sjst.rms.ls.order.bo.OrderPay;
import com.sankuai.sjst.rms.ls.order.util.FieldSetUtil;
import com.sankuai.sjst.rms.order.calculator.util.CalculateGsonUtil;

/**
 * 押金自动支付：未支付的押金支付最多抵扣押金余额（预支付时写入支付 extra 的 balance）
 */
public class DepositPayCalculator extends BaseAutoPayCalculator {

    @Override
    public long getMaxDeduceAmount(OrderPay pay) {
        // Parses extra into a map and reads its balance entry; FieldSetUtil.getDefaultAmt turns
        // that value into the long cap.
        return FieldSetUtil.getDefaultAmt(CalculateGsonUtil.json2Map(pay.getExtra()).get("balance"));
    }

    @Override
    public BaseAutoPayCalculator setConfig(AutoPayConfig autoPayConfig) {
        setAutoPayConfig(autoPayConfig);
        // Returning this lets callers build and configure the calculator in one expression.
        return this;
    }
}
