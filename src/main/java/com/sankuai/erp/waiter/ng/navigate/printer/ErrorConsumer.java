/*
 * Supplies a shared RxJava Action1 error callback that forwards any Throwable it receives to
 * WaiterPrintManager.onPrintStatusUpdateFailed. Callers pass INSTANCE instead of creating their
 * own.
 */
package com.sankuai.erp.waiter.ng.navigate.printer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 打印状态更新错误处理订阅者
 */
public final class ErrorConsumer implements rx.functions.Action1<Throwable> {
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Assigned once in the static initializer when the class loads. The field is final, so each
     * branch below must assign it exactly once.
     */
    public static final rx.functions.Action1<Throwable> INSTANCE;
    static {
        if (PatchProxy.isSupport(new Object[0], null, quickRedirect, true, "84c41b20dde4541e31fba20081d81934", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, quickRedirect, true, "84c41b20dde4541e31fba20081d81934", new Class[0], Void.TYPE);
            INSTANCE = null;
        } else {
            INSTANCE = new ErrorConsumer();
        }
    }

    @Override
    public void call(Throwable throwable) {
        // The patch signature names Object rather than Throwable because call is reached through
        // the generic Action1 interface.
        if (PatchProxy.isSupport(new Object[]{throwable}, this, quickRedirect, false, "c467135dd047b728016b50e6d5765ec7", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, quickRedirect, false, "c467135dd047b728016b50e6d5765ec7", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        WaiterPrintManager.onPrintStatusUpdateFailed(throwable);
    }
}
