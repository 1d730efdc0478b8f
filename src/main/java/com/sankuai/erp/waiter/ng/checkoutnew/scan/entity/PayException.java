/*
 * Unchecked exception for a failed payment step that carries a numeric error code and an error
 * message. Both are set once by the constructor and read through getters and toString.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.scan.entity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Description：支付异常类<br>
 */
public final class PayException extends RuntimeException {

    /**
     * Robust patch hook checked by the constructor and toString; the getters do not consult it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 错误码
     */
    private int errorCode;
    /**
     * 错误信息
     */
    private String errorMsg;

    public PayException(final int errorCode, final String errorMsg) {
        // A patch for this constructor skips the assignments, so errorCode stays 0 and errorMsg
        // stays null unless the patch sets them.
        if (PatchProxy.isSupport(new Object[]{errorCode, errorMsg}, this, changeQuickRedirect, false, "cde5d6161b269efb64bbd6898520e25e", 4611686018427387904L, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{errorCode, errorMsg}, this, changeQuickRedirect, false, "cde5d6161b269efb64bbd6898520e25e", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        // Read the text through getErrorMsg. It is stored only in this field, because the implicit
        // super() call gives RuntimeException no message.
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    /**
     * The getters have no PatchProxy check, so they return the stored fields directly.
     */
    public int getErrorCode() {
        return this.errorCode;
    }

    public String getErrorMsg() {
        return this.errorMsg;
    }

    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4fe990396849f660d45c5981094fe946", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4fe990396849f660d45c5981094fe946", new Class[0], String.class);
        }
        // Example: code 1001 with message "timeout" gives PayException{errorCode=1001,
        // errorMsg='timeout'}. A null message prints as null inside the quotes.
        return "PayException{" +
                "errorCode=" + this.errorCode +
                ", errorMsg='" + this.errorMsg + '\'' +
                '}';
    }
}
