/*
 * 支付流程异常的基类：带提示文字，以及两个开关——错误是否已经处理过（已弹过提示，不再 toast），
 * 是否需要刷新结账页。各具体异常只区分种类，开关由构造参数给出。
 */
package com.sankuai.ng.checkout.service.common.exception;

public class PayBaseException extends RuntimeException {

    /**
     * Settable after construction, unlike needRefreshCheckoutPage, which only a constructor sets.
     */
    private boolean hasBeenHandle;

    private boolean needRefreshCheckoutPage;

    /**
     * Leaves the message null and both flags false.
     */
    public PayBaseException() {
        super();
    }

    /**
     * Same as passing false for both flags.
     */
    public PayBaseException(String message) {
        this(message, false, false);
    }

    public PayBaseException(String message, boolean hasBeenHandle, boolean needRefreshCheckoutPage) {
        super(message);
        this.hasBeenHandle = hasBeenHandle;
        this.needRefreshCheckoutPage = needRefreshCheckoutPage;
    }

    public boolean isHasBeenHandle() {
        return hasBeenHandle;
    }

    /**
     * Lets code that catches the exception flip the flag after creation.
     */
    public void setHasBeenHandle(boolean hasBeenHandle) {
        this.hasBeenHandle = hasBeenHandle;
    }

    public boolean isNeedRefreshCheckoutPage() {
        return needRefreshCheckoutPage;
    }
}
