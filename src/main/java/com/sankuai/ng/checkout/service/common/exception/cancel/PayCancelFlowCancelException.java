/*
 * 用户放弃撤销支付。
 */
package com.sankuai.ng.checkout.service.common.exception.cancel;

import com.sankuai.ng.checkout.service.common.exception.PayBaseException;

public class PayCancelFlowCancelException extends PayBaseException {

    /**
     * Every flag is chosen by the caller; PayBaseException stores them without change, and the
     * message is kept as given.
     */
    public PayCancelFlowCancelException(String message, boolean hasBeenHandle, boolean needRefreshCheckoutPage) {
        super(message, hasBeenHandle, needRefreshCheckoutPage);
    }
}
