/*
 * 撤销支付的业务错误（非该支付方式、网络不可用等）。
 */
package com.sankuai.ng.checkout.service.common.exception.cancel;

import com.sankuai.ng.checkout.service.common.exception.PayBaseException;

public class PayCancelBizException extends PayBaseException {

    /**
     * Leaves both flags false.
     */
    public PayCancelBizException(String message) {
        super(message);
    }

    /**
     * Use this form when the error was already shown or the checkout page must refresh.
     */
    public PayCancelBizException(String message, boolean hasBeenHandle, boolean needRefreshCheckoutPage) {
        super(message, hasBeenHandle, needRefreshCheckoutPage);
    }
}
