/*
 * Abstract holder of three toast-named string constants plus the static patchRedirect field; it
 * declares no methods.
 */
package com.sankuai.erp.waiter.ng.base;

import com.meituan.robust.ChangeQuickRedirect;

public abstract class ToastKeys {
    public static ChangeQuickRedirect patchRedirect;
    public static final String TOAST = "toast";
    public static final String TOAST_FAILED = "toast_failed";
    public static final String TOAST_SUCCEED = "toast_succeed";
}
