/*
 * 用户取消支付流程。
 */
package com.sankuai.ng.checkout.service.common.exception.pay;

import com.sankuai.ng.checkout.service.common.exception.PayBaseException;

public class PayFlowCancelException extends PayBaseException {

    /**
     * Both flags are false, so the cancel is not marked as handled.
     */
    public PayFlowCancelException(String message) {
        super(message);
    }
}
